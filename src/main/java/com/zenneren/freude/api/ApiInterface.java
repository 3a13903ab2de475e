/*
 * Declares the app's server calls as a Retrofit service interface. Each method takes the endpoint
 * path as its first argument, marked encoded so slashes in the path stay as written. Form-encoded
 * POST methods send their @Field values in the request body, while GET methods send @Query values
 * in the URL. All calls except getZipFile return an RxJava Observable that performs the request
 * when subscribed. getZipFile returns a raw Call whose body the caller must read and close.
 */
package com.zenneren.freude.api;

import com.zenneren.freude.entity.DeleteMessageResult;
import com.zenneren.freude.entity.GetLatestAppResult;
import com.zenneren.freude.entity.GetMessageResult;
import com.zenneren.freude.entity.GetPopUpAdResult;
import com.zenneren.freude.entity.GetSuggestionWifiResult;
import com.zenneren.freude.entity.GetTemplateResult;
import com.zenneren.freude.entity.GetUnreadMsgCntResult;
import com.zenneren.freude.entity.InitializeResult;
import com.zenneren.freude.entity.NoResponseDataResult;
import com.zenneren.freude.entity.SetPointDataResult;
import com.zenneren.freude.entity.ShopStatusResult;
import com.zenneren.freude.entity.UpdateMessageResult;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Sends the app and device description. device_notification is an int, which Retrofit sends as
     * its decimal text.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<InitializeResult> initialize(
            @Path(value = "api_url", encoded = true) String apiUrl,
            @Field("application_id") String applicationId,
            @Field("app_name") String application,
            @Field("app_version") String appVersion,
            @Field("app_updated_at") String appUpdatedAt,
            @Field("device_id") String deviceId,
            @Field("device_name") String deviceName,
            @Field("device_model") String deviceModel,
            @Field("device_version") String deviceVersion,
            @Field("device_notification") int device_notification);

    /**
     * opened is sent as a string, so the caller chooses its exact form value.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<UpdateMessageResult> updateMsgStatus(
            @Path(value = "api_url", encoded = true) String apiUrl,
            @Field("device_id") String deviceId,
            @Field("shop_id") String shopId,
            @Field("message_id") String messageId,
            @Field("opened") String opened);


    @FormUrlEncoded
    @POST("{api_url}")
    Observable<DeleteMessageResult> deleteMsg(
            @Path(value = "api_url", encoded = true) String apiUrl,
            @Field("device_id") String deviceId,
            @Field("message_id") String messageId);

    /**
     * Registers the device token; is_encrypted is passed as text.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<NoResponseDataResult> updateDeviceToken(
            @Path(value = "api_url", encoded = true) String apiUrl,
            @Field("application_id") String applicationId,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken,
            @Field("app_version") String appVersion,
            @Field("is_encrypted") String isEncrypted);

    /**
     * A plain GET with only shop_id as a query parameter.
     */
    @GET("{api_url}")
    Observable<GetLatestAppResult> getLatestAppVersion(
            @Path(value = "api_url", encoded = true) String apiUrl,
            @Query("shop_id") String shopId);

    /**
     * Sends three values as HTTP headers rather than query parameters; the int headers are sent as
     * decimal text.
     */
    @GET("{api_url}")
    Observable<GetTemplateResult> getTemplate(
            @Path(value = "api_url", encoded = true) String apiUrl,
            @Header("os_version") String osVersion,
            @Header("api_level") int apiLevel,
            @Header("design_version") int designVersion,
            @Query("shop_id") String shopId,
            @Query("txt_version") String txtVersion,
            @Query("img_version") String imgVersion,
            @Query("device_info") String deviceInfo,
            @Query("device_id") String deviceID,
            @Query("app_version") String appVersion);

    @GET("{api_url}")
    Observable<ShopStatusResult> getShopStatus(@Path(value = "api_url", encoded = true) String apiUrl,
                                               @Query("shop_id") String shopId);

    @FormUrlEncoded
    @POST("{api_url}")
    Observable<SetPointDataResult> setPoint(
            @Path(value = "api_url", encoded = true) String apiURL,
            @Field("beacon_major") String beaconMajor,
            @Field("beacon_minor") String beaconMinor,
            @Field("felicasound_no") String felicasoundNo,
            @Field("device_id") String deviceID,
            @Field("ext") String ext,
            @Field("url") String url,
            @Field("shop_id") Integer shopID,
            @Field("stat") String status);

    @GET("{api_url}")
    Observable<GetPopUpAdResult> getPopUpAdInfo(@Path(value = "api_url", encoded = true) String apiUrl,
                                                @Query("device_id") String deviceID,
                                                @Query("shop_id") String shopId);

    /**
     * last_message_id is sent together with device_id and shop_id in the form body.
     */
    @FormUrlEncoded
    @POST("{api_url}")
    Observable<GetMessageResult> findMessage(@Path(value = "api_url", encoded = true) String apiUrl,
                                             @Field("device_id") String deviceId,
                                             @Field("last_message_id") String lastMessageId,
                                             @Field("shop_id") String shopId);


    @FormUrlEncoded
    @POST("{api_url}")
    Observable<GetUnreadMsgCntResult> getUnreadCnt(@Path(value = "api_url", encoded = true) String apiUrl,
                                                   @Field("device_id") String deviceId,
                                                   @Field("shop_id") String shopId);

    @GET("{api_url}")
    Observable<GetSuggestionWifiResult> getSuggestionWifiIsShow(@Path(value = "api_url", encoded = true) String apiUrl,
                                                                @Query("device_id") String deviceId,
                                                                @Query("shop_id") String shopId);

    /**
     * Returns the unparsed body, so a large file can be streamed instead of converted into an
     * object.
     */
    @GET("{api_url}")
    Call<ResponseBody> getZipFile(@Path(value = "api_url", encoded = true) String apiUrl);
}

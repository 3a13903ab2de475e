/*
 * Asks the server, by device id and shop id, whether a shop Wi-Fi suggestion should be shown. When
 * it should be shown and the context is an Activity, it downloads the suggestion's image before
 * passing the answer on. The request and any download run on an io thread, and the single
 * GetSuggestionWifiResult reaches the caller's observer on the main thread. The constructor only
 * stores its arguments; nothing is sent until connect is called.
 */
package com.zenneren.freude.api;

import android.app.Activity;
import android.content.Context;

import com.zenneren.freude.R;
import com.zenneren.freude.entity.GetSuggestionWifiResult;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.SuggestionWifiManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 店舗Wi-Fiの案内を表示するかを問い合わせるAPI（表示するなら案内の画像も保存する）
 */
public class GetSuggestionWifi {
    private static final String TAG = GetSuggestionWifi.class.getSimpleName();

    /**
     * The image download happens only when this is an Activity; with any other Context the result
     * is passed on without it.
     */
    private Context mContext;
    private DisposableObserver<GetSuggestionWifiResult> mObserver;
    private String mDeviceId;
    private String mShopId;

    public GetSuggestionWifi(Context context, DisposableObserver<GetSuggestionWifiResult> observer, String deviceId, String shopId) {
        mContext = context;
        mObserver = observer;
        mDeviceId = deviceId;
        mShopId = shopId;
    }

    public void connect() {
        LogUtil.d(TAG, "connect() device_id : " + mDeviceId + ", shop_id : " + mShopId);

        ApiInterface api = OkHttpClientHelper.createApi(mContext);
        api.getSuggestionWifiIsShow(mContext.getString(R.string.API_URL_GET_SUGGESTION_WIFI), mDeviceId, mShopId)
                .flatMap(new Function<GetSuggestionWifiResult, ObservableSource<GetSuggestionWifiResult>>() {
                    @Override
                    public ObservableSource<GetSuggestionWifiResult> apply(final GetSuggestionWifiResult result) {
                        // Shortcut path: a failed status, is_show false or a non-Activity context
                        // emits the result unchanged. For example, status true with is_show false
                        // skips the download.
                        if (!result.status || !result.data.is_show || !(mContext instanceof Activity)) {
                            return Observable.just(result);
                        }
                        // 案内を表示するなら、その画像（filesDir/wifi_image/image）を先に保存する
                        return new SuggestionWifiManager((Activity) mContext).downloadImage(result.data)
                                .map(new Function<GetSuggestionWifiResult.Data, GetSuggestionWifiResult>() {
                                    @Override
                                    public GetSuggestionWifiResult apply(GetSuggestionWifiResult.Data data) {
                                        // The downloaded Data is dropped and the original result
                                        // is emitted, so the observer gets the same type on both
                                        // paths. An error from downloadImage instead ends the
                                        // chain at the observer's onError.
                                        return result;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }
}

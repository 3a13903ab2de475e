/*
 * Requests the shop's template from the server, sending device and OS details along with text and
 * image versions read from shared preferences. When KEY_CHANGING_SHOP_ID holds a value, that shop
 * replaces the one given to the constructor. The result is delivered to the caller's observer on
 * an io thread, not the main thread.
 */
package com.zenneren.freude.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zenneren.freude.R;
import com.zenneren.freude.entity.GetTemplateResult;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.WrapperShared;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * テンプレート取得API
 * 店舗変更中（KEY_CHANGING_SHOP_ID）は変更先の店舗とバージョンで取得する
 */
public class GetTemplate {
    private static final String TAG = GetTemplate.class.getSimpleName();
    /**
     * Sent unchanged as design_version in every request.
     */
    private static final int DESIGN_VERSION = 1;

    private Context mContext;
    private DisposableObserver<GetTemplateResult> mObserver;
    private String mShopId;
    private String mDeviceId;

    public GetTemplate(Context context, DisposableObserver<GetTemplateResult> observer, String shopId, String deviceId) {
        mContext = context;
        mObserver = observer;
        mShopId = shopId;
        mDeviceId = deviceId;
    }

    public void connect() {
        WrapperShared wShare = new WrapperShared(mContext);
        String shopId = wShare.getString("KEY_CHANGING_SHOP_ID", "");
        // An unset or empty changing-shop id falls back to mShopId. The two version values below
        // are still read from the changing-shop keys in either case, and they default to empty
        // strings.
        if (TextUtils.isEmpty(shopId)) {
            shopId = mShopId;
        }
        String txtVersion = wShare.getString("KEY_CHANGING_SHOP_TXT_V", "");
        String imgVersion = wShare.getString("KEY_CHANGING_SHOP_IMG_V", "");
        LogUtil.d(TAG, "connect() shop_id : " + shopId + ", device_id : " + mDeviceId
                + ", txt_version : " + txtVersion + ", img_version : " + imgVersion);

        ApiInterface api = OkHttpClientHelper.createApi(mContext);
        // The observer is called on Schedulers.io(), so its callbacks must not touch views
        // directly.
        api.getTemplate(mContext.getString(R.string.API_URL_GET_TEMPLATE),
                Build.VERSION.RELEASE, //- os_version
                Build.VERSION.SDK_INT, //- api_level
                DESIGN_VERSION, //- design_version
                shopId, //- shop_id
                txtVersion, //- txt_version
                imgVersion, //- img_version
                Build.MODEL, //- device_info
                mDeviceId, //- device_id
                getAppVersion(mContext)) //- app_version
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(mObserver);
    }

    /**
     * Returns the installed versionName, or an empty string when the package lookup fails.
     */
    static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

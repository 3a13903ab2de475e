package com.zenneren.freude.api;

import android.content.Context;

import com.zenneren.freude.R;
import com.zenneren.freude.entity.GetSuggestionWifiResult;
import com.zenneren.freude.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 店舗Wi-Fiの案内を表示するかを問い合わせるAPI
 */
public class GetSuggestionWifi {
    private static final String TAG = GetSuggestionWifi.class.getSimpleName();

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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }
}

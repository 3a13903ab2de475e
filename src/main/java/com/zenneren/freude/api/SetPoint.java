/*
 * Sends one check-in to the server with the given stat, shop id, device id, beacon major and
 * minor, sound number, ext and url. The SetPointDataResult is delivered to the caller's observer
 * on the main thread. The constructor only stores the values; connect builds a fresh ApiInterface
 * and sends them, with the network call made on an io thread.
 */
package com.zenneren.freude.api;

import android.content.Context;

import com.zenneren.freude.R;
import com.zenneren.freude.entity.SetPointDataResult;
import com.zenneren.freude.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * チェックイン（QR・音波・ビーコン）をサーバへ送るAPI
 */
public class SetPoint {
    private static final String TAG = SetPoint.class.getSimpleName();

    private Context mContext;
    private DisposableObserver<SetPointDataResult> mObserver;
    private String mStat;
    /**
     * A boxed Integer, unlike the other fields, which are strings; it is passed into the request
     * without a check.
     */
    private Integer mShopId;
    private String mDeviceId;
    private String mBeaconMajor;
    private String mBeaconMinor;
    private String mFelicasoundNo;
    private String mExt;
    private String mUrl;

    public SetPoint(Context context, DisposableObserver<SetPointDataResult> observer, String stat, Integer shopId,
                    String deviceId, String beaconMajor, String beaconMinor, String felicasoundNo,
                    String ext, String url) {
        mContext = context;
        mObserver = observer;
        mStat = stat;
        mShopId = shopId;
        mDeviceId = deviceId;
        mBeaconMajor = beaconMajor;
        mBeaconMinor = beaconMinor;
        mFelicasoundNo = felicasoundNo;
        mExt = ext;
        mUrl = url;
    }

    public void connect() {
        LogUtil.d(TAG, "connect() stat : " + mStat + ", shop_id : " + mShopId + ", device_id : " + mDeviceId
                + ", major : " + mBeaconMajor + ", minor : " + mBeaconMinor
                + ", felicasound_no : " + mFelicasoundNo + ", ext : " + mExt + ", url : " + mUrl);

        ApiInterface api = OkHttpClientHelper.createApi(mContext);
        // The arguments follow the ApiInterface parameter order, which differs from the
        // constructor's: beacon fields come first, then device id, ext and url, with shop id and
        // stat last.
        api.setPoint(mContext.getString(R.string.API_URL_SET_POINT),
                mBeaconMajor, //- beacon_major
                mBeaconMinor, //- beacon_minor
                mFelicasoundNo, //- felicasound_no
                mDeviceId, //- device_id
                mExt, //- ext
                mUrl, //- url
                mShopId, //- shop_id
                mStat) //- stat
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }
}

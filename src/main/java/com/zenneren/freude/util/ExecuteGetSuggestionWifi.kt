/*
 * Asks the server for Wi-Fi suggestion data for the selected shop and, when the reply says to show
 * it, lays a SuggestionWifiFragment over the activity content. showSuggestionWifi stores the
 * caller's flag and builds a fresh inner observer. It ties that observer's disposal to the
 * activity's destroy event, then hands the observer to GetSuggestionWifi. The inner observer reads
 * isShow and mActivity from the outer instance when results arrive.
 */
package com.zenneren.freude.util

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.zenneren.freude.R
import com.zenneren.freude.activity.MainActivity
import com.zenneren.freude.api.GetSuggestionWifi
import com.zenneren.freude.entity.GetSuggestionWifiResult
import com.zenneren.freude.fragments.SuggestionWifiFragment

import io.reactivex.observers.DisposableObserver

class ExecuteGetSuggestionWifi {

    private val TAG = "ExecuteGetSuggestionWifi"
    /**
     * Replaced on every showSuggestionWifi call; the destroy callbacks read this field when they
     * fire, so they dispose whichever observer was assigned last.
     */
    private lateinit var mDisposableObserver: DisposableObserver<GetSuggestionWifiResult>
    private var mActivity: Activity
    /**
     * Passed unchanged as the first argument of SuggestionWifiFragment.newInstance.
     */
    private var isShow: Boolean = false

    constructor(activity: Activity){
        mActivity = activity
    }

    fun showSuggestionWifi(isShow: Boolean){
        this.isShow = isShow
        // A missing shop id preference falls back to 0, sent as the string "0".
        val shopId = WrapperShared(mActivity).getInt("KEY_SELECTED_SHOP_ID", 0).toString()
        // The device id comes from the first row of the shop info table, so that table needs at
        // least one row before this call.
        val deviceId: String = OrmaSingleton.getOrmaDB().selectFromShopInfoTbl().get(0).device_id
        mDisposableObserver = GetSuggestionWifiDisposableObserver()
        // 画面が破棄されたら問い合わせ（と画像の保存）をやめる
        (mActivity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) mDisposableObserver.dispose()
        })
        GetSuggestionWifi(mActivity, mDisposableObserver, deviceId, shopId).connect()
    }
    private inner class GetSuggestionWifiDisposableObserver : DisposableObserver<GetSuggestionWifiResult>() {
        override fun onNext(result: GetSuggestionWifiResult) {
            LogUtil.d(TAG, "getSuggestionWifi() - onNext() result : $result")
            // A false status ends handling here: nothing is shown and nothing is reported.
            if(!result.status){ return }
            LogUtil.d(TAG, "is_show : ${result.data.is_show} ," +
                    "title : ${result.data.title} ,notice : ${result.data.notice} ," +
                    "text : ${result.data.body} ,description : ${result.data.description} ," +
                    "button_text : ${result.data.button_text} ," +
                    "image_url : ${result.data.image_url}")
            if(result.data.is_show){
                val selectSuggestionFragment = SuggestionWifiFragment.newInstance(
                        isShow,
                        result.data.title,
                        result.data.notice,
                        result.data.body,
                        result.data.description,
                        result.data.button_text
                )
                // The class string is used both as the back stack entry name and as the fragment
                // tag.
                val fragmentName = selectSuggestionFragment.javaClass.toString()
                (mActivity as MainActivity).supportFragmentManager.beginTransaction()
                        .addToBackStack(fragmentName)
                        .setCustomAnimations(
                                R.anim.topin,
                                R.anim.topout,
                                R.anim.topin,
                                R.anim.topout
                        )
                        .add(android.R.id.content, selectSuggestionFragment, fragmentName)
                        .commitAllowingStateLoss()
            }
        }

        /**
         * Failures are only logged, so no fragment appears.
         */
        override fun onError(e: Throwable) {
            LogUtil.d(TAG, "getSuggestionWifi() - onError() msg : ${e.message}")
            e.printStackTrace()
        }

        override fun onComplete() {
            LogUtil.d(TAG, "getSuggestionWifi() - onComplete() ")
        }
    }

}

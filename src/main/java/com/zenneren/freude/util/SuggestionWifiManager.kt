/*
 * Decides whether the Wi-Fi suggestion should be offered and downloads its image into app storage.
 * shouldShowSuggestionWifi compares the installed version code with the version stored under a
 * "don't show again" preference. downloadImage runs a blocking OkHttp fetch inside an Observable
 * on the io scheduler. A successful body is written to a fixed file, and the input data is emitted
 * again.
 */
package com.zenneren.freude.util

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import com.zenneren.freude.entity.GetSuggestionWifiResult

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.sql.Timestamp

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SuggestionWifiManager {

    /**
     * Every download is written to the file "image" in this folder, replacing the previous one.
     */
    private val fileDir: String
    private val TAG = "SuggestionWifiManager"
    private var mActivity: Activity

    constructor(activity: Activity) {
        fileDir = activity.filesDir.toString() + "/wifi_image"
        mActivity = activity
    }

    fun shouldShowSuggestionWifi() : Boolean {
        LogUtil.d(TAG, "showSuggestionWifi()")
        var version = 0
        try {
            val pInfo = mActivity.packageManager.getPackageInfo(mActivity.packageName, 0)
            version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // toInt keeps only the low 32 bits of the long version code.
                pInfo!!.longVersionCode.toInt()
            } else {
                pInfo!!.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val preVersion = WrapperShared(mActivity).getInt("KEY_DONT_SHOW_AGAIN_SUGGESTION_WIFI", 0)
        // False only when both versions are nonzero and equal: stored 12 with installed 12 gives
        // false; stored 12 with installed 13, a stored 0, or a failed lookup gives true.
        return !(preVersion != 0 && version != 0 && version == preVersion)
    }

    fun downloadImage(data: GetSuggestionWifiResult.Data): Observable<GetSuggestionWifiResult.Data> {
        // subscribeOn moves the blocking request and the file write onto an io thread.
        return createDownloadImgObservable(data)
                .subscribeOn(Schedulers.io())
    }

    private fun createDownloadImgObservable(data: GetSuggestionWifiResult.Data): Observable<GetSuggestionWifiResult.Data> {
        return Observable
                .just(data)
                .map { Data ->
                    Log.d(TAG, "start downloading Img file.")
                    val client = OkHttpClient.Builder().build()
                    val request = Request.Builder().url(Data.image_url).build()
                    val response = client.newCall(request).execute()
                    // The same data is emitted either way, so subscribers can't tell whether the
                    // image was saved; exceptions end the stream with onError.
                    if (response.isSuccessful) {
                        Log.d(TAG, "succeeded downloading Img file.")
                        writeImgFile(response)
                    } else {
                        Log.d(TAG, "failed downloading Img file.")
                        response.close()
                    }
                    Data
                }
    }

    private fun writeImgFile(response: Response) {
        val name = Thread.currentThread().name
        val body = response.body()
                ?: throw IllegalStateException("Img file response body is null.")
        // Creates only the last directory level; the result is ignored if it already exists.
        File(fileDir).mkdir()
        Log.d(TAG,
                "【${name} : ${Timestamp(System.currentTimeMillis())}】 start to write Imgt file.")
        BufferedOutputStream(FileOutputStream("$fileDir/image")).use {
            it.write(body.bytes())
        }
        Log.d(TAG,
                "【${name} : ${Timestamp(System.currentTimeMillis())}】" +
                        "finished to write Img file.")
    }
}

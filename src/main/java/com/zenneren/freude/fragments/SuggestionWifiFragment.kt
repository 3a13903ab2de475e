/*
 * Shows a screen that suggests joining the shop's Wi-Fi. newInstance packs the texts and a flag
 * into the arguments, and onCreateView reads them back into the data-bound layout. onCreateView
 * also takes the SSID from the shop info table and loads images from the app's internal storage.
 * The show button copies the SSID to the clipboard and opens the system Wi-Fi settings. The close
 * button pops the back stack and, if the checkbox was toggled on, first saves the app's version
 * code. mActivity is set in onAttach and cleared in onDetach, so the code that uses mActivity!!
 * must run while the fragment is attached.
 */
package com.zenneren.freude.fragments

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zenneren.freude.R
import com.zenneren.freude.activity.MainActivity
import com.zenneren.freude.databinding.FragmentSuggestionWifiBinding
import com.zenneren.freude.util.LogUtil
import com.zenneren.freude.util.OrmaSingleton
import com.zenneren.freude.util.WrapperShared

import java.io.File
import java.io.FileInputStream

/**
 * These are argument keys; newInstance and onCreateView must use the same constant for each value.
 */
private const val NEVER_SHOW_AGEIN = "never_show_again"

private const val TITEL = "title"

private const val TAG = "SuggestionWifiFragment"

private const val NOTICE = "notice"

private const val BODY = "body"

private const val DESCRIPTION = "description"

private const val BUTTON_TEXT = "button_text"

class SuggestionWifiFragment : GATrackingFragment() {
    private lateinit var mBinding: FragmentSuggestionWifiBinding
    private var mActivity: MainActivity? = null
    /**
     * This is false for each new fragment instance; only onClickNeverShowAgainSuggestionWifiBtn
     * flips it, and only onclickSuggestionWifiCloseBtn reads it.
     */
    private var isNeverShowAgainSuggestionWifi: Boolean = false
    /**
     * This stays empty unless the shop info table has exactly one row; it feeds both the SSID
     * label and the clipboard.
     */
    private var ssid: String = ""

    companion object {
        /**
         * Storing the values in arguments lets onCreateView read them through the fragment's
         * arguments Bundle.
         */
        @JvmStatic
        fun newInstance(
            never_show_again: Boolean,
            title: String,
            notice: String,
            body: String,
            description: String,
            button_text: String
        ): SuggestionWifiFragment {
            val fragment = SuggestionWifiFragment()
            val args = Bundle()
            args.putBoolean(NEVER_SHOW_AGEIN, never_show_again)
            args.putString(TITEL, title)
            args.putString(NOTICE, notice)
            args.putString(BODY, body)
            args.putString(DESCRIPTION, description)
            args.putString(BUTTON_TEXT, button_text)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion_wifi, container, false)
        // Exposes this fragment to the layout as its suggestionWifi variable.
        mBinding.suggestionWifi = this

        // This throws if the fragment was created without arguments.
        val args = arguments!!

        val ormaDB = OrmaSingleton.getOrmaDB()
        val results = ormaDB.selectFromShopInfoTbl()

        // With zero or several rows, ssid stays empty and the label reads "SSID: ".
        if (results.count() == 1) {
            val data = results.get(0)
            ssid = data.ssid
        }

        //add title to dialogueText textview
        mBinding.dialogueText.setText(args.getString(TITEL, ""))

        // set color to string (dialog__notice_text).
        val str = args.getString(NOTICE, "")
        val spannableStringColor = SpannableStringBuilder(str)
        // The span covers the whole notice; for example, a notice of length 7 is red from 0 to 7,
        // and SPAN_EXCLUSIVE_INCLUSIVE also colours text inserted at the end.
        spannableStringColor.setSpan(ForegroundColorSpan(Color.RED), 0, args.getString(NOTICE, "").length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        mBinding.dialogNoticeText.setText(spannableStringColor)

        mBinding.dialogExplanationText.setText(args.getString(BODY, ""))

        // Load wifi image from internal storage
        val pathBitmap = mActivity!!.filesDir.toString() + "/wifi_image/" + "image"
        // The path is filesDir/wifi_image/image; mActivity is non-null here because onAttach runs
        // before onCreateView.
        val imageFile = File(pathBitmap)
        try {
            // use closes the stream; a missing file throws, the catch logs it, and the thumbnail
            // keeps the layout's default.
            val bitmap = FileInputStream(imageFile).use { BitmapFactory.decodeStream(it) }
            mBinding.imgvWifiThumbnail.setImageBitmap(bitmap)
        } catch (e: Exception) {
            LogUtil.d(TAG, e.message)
        }

        mBinding.dialogAnnotationText.setText(args.getString(DESCRIPTION, ""))
        mBinding.tvSsidText.setText("SSID: $ssid")

        val path = mActivity!!.filesDir.toString() + "/" + "ini_checkbtn_off.png"
        val d = Drawable.createFromPath(path)
        mBinding.cbNeverShowAgainSuggestuionWifi.setImageDrawable(d)

        // When the flag is false, the checkbox, its label and desc are hidden, so the state cannot
        // be toggled and close only pops.
        if (!args.getBoolean(NEVER_SHOW_AGEIN, false)) {
            mBinding.cbNeverShowAgainSuggestuionWifi.visibility = View.GONE
            mBinding.textNeverShowAgain.visibility = View.GONE
            mBinding.desc.visibility = View.GONE
        }

        mBinding.ibWifibtn.setText(args.getString(BUTTON_TEXT, ""))

        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.d(TAG, "onAttach()")
        // The cast throws ClassCastException if the host activity is not MainActivity.
        if (context is Activity) {
            mActivity = context as MainActivity
        }
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.d(TAG, "onDetach()")
        // After this, any handler that uses mActivity!! throws.
        mActivity = null
    }

    /**
     *WIFI接続画面を表示
     * SSIDをクリップボードにコピーしてWiFi設定画面を開く
     */
    fun onclickSuggestionWifiShowBtn(v: View) {
        context?.let {
            val clipboard = it.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip carries the SSID with an empty label, so the user can paste it in the
            // settings screen.
            val clip = ClipData.newPlainText("", ssid)
            clipboard.setPrimaryClip(clip)
        }
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    /**
     *クローズボタンのクリックイベント
     */
    fun onclickSuggestionWifiCloseBtn(v: View) {
        LogUtil.d(TAG, "onclickSuggestionWifiCloseBtn()")
        // This stays 0 if the package lookup fails, and that 0 is what gets saved.
        var versionCode = 0
        //今後表示させないチェックボタンチェック状態ある時。
        if (isNeverShowAgainSuggestionWifi) {
            try {
                val pInfo = activity!!.packageManager.getPackageInfo(activity!!.packageName, 0)
                // On API 28 and up, longVersionCode is used and cut down to Int.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = pInfo.longVersionCode.toInt()
                } else {
                    versionCode = pInfo.versionCode
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // The version code is saved under this key.
            WrapperShared(context!!).saveInt("KEY_DONT_SHOW_AGAIN_SUGGESTION_WIFI", versionCode)
            LogUtil.d(TAG, "onclickSuggestionWifiCloseBtn()$versionCode")

        }
        // Closes this screen by popping the latest back stack entry, if a fragment manager is
        // present.
        fragmentManager?.popBackStack()
    }

    /**
     *今後表示させないチェックボタン
     */
    fun onClickNeverShowAgainSuggestionWifiBtn(v: View) {
        LogUtil.d(TAG, "onClickNeverShowAgainSuggestionWifiBtn()")
        val pathOff = mActivity!!.filesDir.toString() + "/" + "ini_checkbtn_off.png"
        val pathOn = mActivity!!.filesDir.toString() + "/" + "ini_checkbtn_on.png"

        // The branch picks the image for the state after the toggle, so a currently checked box
        // shows the off image.
        if (isNeverShowAgainSuggestionWifi) {
            mBinding.cbNeverShowAgainSuggestuionWifi.setImageDrawable(Drawable.createFromPath(pathOff))
            LogUtil.d(TAG, "onClickNeverShowAgainSuggestionWifiBtn()$pathOff")
        } else {
            mBinding.cbNeverShowAgainSuggestuionWifi.setImageDrawable(Drawable.createFromPath(pathOn))
            LogUtil.d(TAG, "onClickNeverShowAgainSuggestionWifiBtn()$pathOn")
        }

        // The flag flips after the image swap, so the image and the flag end up matching.
        isNeverShowAgainSuggestionWifi = !isNeverShowAgainSuggestionWifi
    }

}

/*
 * Hosts a settings web page in a WebView and turns the page's JavaScript dialogs and special URLs
 * into native app actions. newInstance stores the page URL in the arguments, and onCreateView
 * configures and loads the WebView through initDisplayParts only when the device is online. A
 * JavaScript confirm is shown as an AlertDialogFragment, and its JsResult is kept in a field until
 * the RxBus subscriber made in onCreate receives the button choice. Page navigation passes through
 * overrideUrlHandling, which intercepts URLs containing certain substrings to change shop, finish
 * first setup, go home or open other screens, and lets every other URL load normally.
 */
package com.zenneren.freude.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.databinding.FragmentSettingsBinding;
import com.zenneren.freude.eventbus.RxBusProvider;
import com.zenneren.freude.model.OrmaDatabase;
import com.zenneren.freude.util.CheckNetwork;
import com.zenneren.freude.util.ExecuteGetSuggestionWifi;
import com.zenneren.freude.util.LaunchModeSelector;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.MakeHeaderItems;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.Parameter;
import com.zenneren.freude.util.WrapperShared;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Data binding calls this fragment for clicks, so both header buttons report to onClick.
 */
public class SettingFragment extends GATrackingFragment implements View.OnClickListener {
    private final String TAG = "SettingFragment";
    /**
     * use for layout
     */
    private FragmentSettingsBinding mBinding;
    /**
     * Set in onAttach and cleared in onDetach, so WebView callbacks that run after detach find
     * null and skip activity work.
     */
    private MainActivity mActivity;
    /**
     * use for RxEventBus
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Argument key under which newInstance stores the URL that initDisplayParts later loads.
     */
    private static final String KEY_OPEN_URL = "KEY_OPEN_URL";
    // webView js command result
    private android.webkit.JsResult mJsResult;


    /**
     * Puts the URL into the arguments rather than a field, so the fragment manager keeps the URL
     * when it recreates the fragment.
     */
    public static SettingFragment newInstance(String openUrl) {
        SettingFragment fragment = new SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OPEN_URL, openUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SettingFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        // Screen Analytics
        this.name = TAG;

        // for RxEventBus
        mCompositeDisposable = new CompositeDisposable();
        // Bus events are delivered on the main thread, so the stored JsResult is completed on the
        // same thread that created the dialog.
        mCompositeDisposable.add(RxBusProvider.getInstance().toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        LogUtil.d(TAG, "CompositeDisposable accept() o : " + o);
                        // Every event on the bus is cast to Bundle, so this subscriber expects
                        // only Bundles to be posted.
                        String dialogAction = ((Bundle) o).getString("DIALOG_TYPE");
                        String buttonType = ((Bundle) o).getString("BUTTON_TYPE");
                        // A null mJsResult means no confirm is pending, and the event is ignored.
                        if (dialogAction != null
                                && mJsResult != null){
                            // Only answers from the dialog tagged JS_CONFIRM_IN_SETTING in
                            // onJsConfirm complete the page's confirm; a positive button maps to
                            // true in JavaScript and any other button maps to false.
                            if (dialogAction.equals("JS_CONFIRM_IN_SETTING")) {
                                if (buttonType.equals("PosBtnClick")) {
                                    mJsResult.confirm();
                                } else {
                                    mJsResult.cancel();
                                }
                            }
                        }
                    }
                }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");
        // The binding is kept in a field because onClick, backToPreviousPage and the WebView
        // callbacks read the header and WebView from it later.
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        this.mBinding.setSetting(this);
        View v = this.mBinding.getRoot();

        // check wifi(network) state
        if (!CheckNetwork.isOnline(mActivity)) {
            // When offline, a non-cancelable dialog with action CLOSE_APP is shown and the method
            // returns early, so the WebView is never configured, no listeners are set and no page
            // loads.
            AlertDialogFragment alertDialogFragment = AlertDialogFragment.createInstance(
                    getString(R.string.dlg_title_network_error),
                    getString(R.string.dlg_msg_network_error),
                    getString(R.string.dlg_ok),
                    "",
                    "CLOSE_APP");
            alertDialogFragment.setCancelable(false);
            // Relies on mActivity already being set by onAttach, which runs before onCreateView.
            alertDialogFragment.show(mActivity.getSupportFragmentManager(), "dialog");

            return v;
        }

        // Reached only when online; this sets up the listeners and WebView and starts the page
        // load.
        this.initDisplayParts();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");

        // for RxEventBus
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // Disposing stops bus events, so a dialog answered after destruction cannot touch a
            // stale JsResult.
            mCompositeDisposable.dispose();
        }

        if (this.mBinding != null) {
            // Releases the binding made in onCreateView.
            this.mBinding.unbind();
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        LogUtil.d(TAG, "onAttach()");
        if (activity instanceof Activity) {
            // Any Activity context is cast to MainActivity, so this fragment must be hosted by
            // MainActivity.
            mActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
        // Cleared so callbacks arriving after detach skip the progress dialog and other activity
        // calls.
        mActivity = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(TAG, "onStart()");
    }

    @Override
    public void onClick(View v) {
        LogUtil.d(TAG, "onClick()");

        // The left header button steps back in WebView history, or does nothing when there is
        // none; the right button removes this fragment from the back stack.
        if (v == mBinding.header.headerLeftbtn) {
            WebView webView = mBinding.webView;
            if (webView.canGoBack()) {
                webView.goBack();
            }

        } else if (v == mBinding.header.headerRightbtn) {
            getFragmentManager().popBackStack();
        }
    }

    private void initDisplayParts() {
        LogUtil.d(TAG, "initDisplayParts()");

        // get intent param
        Bundle bundle = getArguments();
        // Without arguments the method returns before listeners or the WebView are set up, so the
        // screen stays blank.
        if (bundle == null) {
            return;
        }
        // A missing URL becomes an empty string, which is then passed to WebView.loadUrl.
        String openUrl = bundle.getString(KEY_OPEN_URL,"");

        // set listener
        this.mBinding.header.headerRightbtn.setOnClickListener(this);
        this.mBinding.header.headerLeftbtn.setOnClickListener(this);

        // get webview
        WebView webView = this.mBinding.webView;
        // JavaScript must be on for the page to raise the confirm and alert dialogs handled below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The app cache directory is built from the package name under the app's data directory.
        webView.getSettings().setAppCachePath("/data/data/" + mActivity.getPackageName() + "/cache");
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // A hardware layer is used on KitKat and newer and a software layer on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                LogUtil.d(TAG, "onJsConfirm() url : " + url +
                        " ,msg : " + message + " ,result : " + result );

                // Stored so the bus subscriber can complete it after the user taps a button; a
                // newer confirm replaces any earlier pending result.
                mJsResult = result;

                AlertDialogFragment alertDialog = AlertDialogFragment.createInstance(
                        "",
                        message,
                        getString(R.string.dlg_ok),
                        getString(R.string.dlg_cancel),
                        "JS_CONFIRM_IN_SETTING" );
                alertDialog.setCancelable(false);
                // Returning true tells the WebView the app shows the dialog itself, so the page's
                // confirm call waits until mJsResult is confirmed or cancelled.
                alertDialog.show(getFragmentManager(), "dialog");
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtil.d(TAG, "onJsAlert() url : " + url +
                        " ,msg : " + message + " ,result : " + result);

                // The finally block confirms the alert right after the dialog is shown, so page
                // scripts continue without waiting for the user to dismiss it.
                try {
                    // Splits an optional leading title tag off the message, for example
                    // "<title>Notice</title>Saved" gives title "Notice" and body "Saved".
                    String[] titleArray = getTitleForAlert(message);
                    AlertDialogFragment alertDialog = AlertDialogFragment.createInstance(
                            titleArray[0], // title
                            titleArray[1], // msg
                            getString(R.string.dlg_ok),
                            "",
                            "JS_ALERT_IN_SETTING");
                    alertDialog.show(getFragmentManager(), "dialog");
                    return true;
                } finally {
                    result.confirm();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            // Newer platforms call the request overload and older ones call the string overload;
            // both route to overrideUrlHandling so the URL rules are the same on every API level.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                LogUtil.d(TAG, "shouldOverrideUrlLoading() for LoliPop");
                return overrideUrlHandling(view,requestUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                LogUtil.d(TAG, "shouldOverrideUrlLoading() under api lv 21");
                return overrideUrlHandling(view,requestUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.d(TAG, "onPageStarted() url : " + url + ", activity : " + mActivity);

                if (mActivity != null) {
                    // A loading dialog covers each page load and is closed again in onPageFinished
                    // or onReceivedError.
                    mActivity.showProgressDialog("", "Loading...", true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d(TAG, "onPageFinished() url : " + url + ", activity : " + mActivity);
                if (mActivity != null) {
                    mActivity.dismissProgressDialog();
                }

                // Header items are rebuilt from the finished page's URL, so the header follows
                // in-page navigation.
                MakeHeaderItems.createForFragment(mActivity, url, mBinding.header );
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Closes the loading dialog so a failed load does not leave the screen blocked.
                super.onReceivedError(view, request, error);
                LogUtil.d(TAG, "onReceivedError() request : " + request);
                if (mActivity != null) {
                    mActivity.dismissProgressDialog();
                }
            }
        });

        // load page
        loadUrl(webView,openUrl);
    }

    /**
     * Handles app-specific URLs requested by the page.
     * @param requestUrl requested url
     * @return true if the url was handled here
     */
    private boolean overrideUrlHandling(WebView view, String requestUrl) {
        // Checks the URL against each substring in turn, and the first match wins; returning true
        // stops the WebView from loading the URL, and false lets it navigate normally.
        LogUtil.d(TAG, "reloadPage() requestUrl : " + requestUrl );
        // ショップ変更
        if (requestUrl.contains("root/shopChange")) {
            // The shop id and version values are read from the URL's query by name, using
            // Parameter.getQuery.
            String changeShopId = Parameter.getQuery( requestUrl, "shop_id");
            String changeShopTxtV = Parameter.getQuery( requestUrl, "txt_version");
            String changeShopImgV = Parameter.getQuery( requestUrl, "img_version");

            // This fragment is removed before the new shop values are saved and the init process
            // starts.
            getFragmentManager().popBackStack();

            WrapperShared wShared = new WrapperShared(getContext());
            // The init state and the chosen shop values are stored in shared preferences before
            // goToInitProcess, which runs next.
            wShared.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_SUC_TRACKING);
            wShared.saveString("KEY_CHANGING_SHOP_ID", changeShopId);
            wShared.saveString("KEY_CHANGING_SHOP_TXT_V", changeShopTxtV);
            wShared.saveString("KEY_CHANGING_SHOP_IMG_V", changeShopImgV);

            // 初期化
            LaunchModeSelector.goToInitProcess(mActivity);
            return true;
        } else if (requestUrl.contains("root/firstInstallFinish")){
            // 初回インストール完了
            if (mActivity != null) {
                // The header and footer are rebuilt in the done-launch-menu state using the shared
                // database.
                OrmaDatabase ormaDB = OrmaSingleton.getOrmaDB(mActivity);
                mActivity.createHeader(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU,ormaDB,true);
                mActivity.createFooter(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU,ormaDB,true);

                // 全フラグメントを消す
                FragmentManager sfm = mActivity.getSupportFragmentManager();
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry from the activity's
                // back stack.
                sfm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                // 未読メッセージ数取得
                mActivity.getMsgUnreadCntFromServer();
                // 他の設定画面を戻る
                getFragmentManager().popBackStack();
            }
            // Returns true even when mActivity is null, so the finish URL itself is never loaded
            // in the WebView.
            return true;
        } else if (requestUrl.contains("root/ReturnToHome")) {
            // Unlike the other branches, this one calls mActivity without a null check.
            mActivity.backToHome();
            return true;
        } else if (requestUrl.contains("root/recommendSetting")) {
            // recommend push setting screen
            Bundle bundle = new Bundle();
            // The mode value tells DeviceSettingFragment that it was opened from this settings
            // screen.
            bundle.putInt("settingMode", DeviceSettingFragment.MODE_RECMD_FROM_SETTING);
            Fragment recommendSettingFragment = new DeviceSettingFragment();
            recommendSettingFragment.setArguments(bundle);

            // The class's toString is used as both the back stack name and the fragment tag.
            String newHomeFragmentTag = recommendSettingFragment.getClass().toString();
            // The new fragment is added on top of android.R.id.content and placed on the back
            // stack, so Back returns to this page.
            mActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack( newHomeFragmentTag )
                    .add(android.R.id.content,recommendSettingFragment,newHomeFragmentTag)
                    .commit();
            return true;
        } else if (requestUrl.contains("openDialog/suggestion/wifi")) {
            // Shows the Wi-Fi suggestion with false passed to showSuggestionWifi, and the URL is
            // not loaded.
            ExecuteGetSuggestionWifi getSuggestionWifi = new ExecuteGetSuggestionWifi(mActivity);
            getSuggestionWifi.showSuggestionWifi(false);
            return true;
        } else {
            // 上記以外は処理なし
            return false;
        }
    }



    /**
     * Logs the URL currently shown next to the new one before starting the load.
     */
    private void loadUrl(WebView webView ,String openUrl) {
        LogUtil.d(TAG, "loadUrl() current url : " + webView.getUrl() + ", openUrl : " + openUrl );

        webView.loadUrl(openUrl);
    }

    /**
     * 一つ前のページに戻る
     */
    public boolean backToPreviousPage() {
        // Returns true only when it stepped back in WebView history; false means there was no
        // binding or no history.
        if (this.mBinding != null) {
            if (this.mBinding.webView.canGoBack()) {
                this.mBinding.webView.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a title and body pair; a message with no leading title tag gives an empty title and
     * the whole message as the body. The split with limit -1 keeps an empty body, so
     * "<title>T</title>" gives "T" and "". A message that starts with the tag but has no closing
     * tag makes indexOf return -1, substring throws, and the catch falls back to an empty title
     * and the whole message.
     */
    private String[] getTitleForAlert(String msg) {
        String[] returnStrArray = new String[]{
                "",
                ""
        };
        try {
            if (!msg.startsWith("<title>")) {
                // アラートメッセージにタイトルのタグが含まれていなければ、そのまま本文にセットする。
                returnStrArray[1] = msg;
            } else {
                returnStrArray[0] = msg.substring( msg.indexOf("<title>") + "<title>".length(),msg.indexOf("</title>") );
                returnStrArray[1] = msg.split("</title>", -1)[1];
            }
        } catch(StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            // if catch exception, set msg only and title is blank.
            returnStrArray[0] = "";
            returnStrArray[1] = msg;
        }
        return returnStrArray;
    }

}

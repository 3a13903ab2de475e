/*
 * Hosts a configurable WebView screen that loads a URL passed in its arguments and turns special
 * in-page links into native actions: header and footer changes, phone calls, the shop map, app and
 * browser launches, social sharing, and the shop-change and first-install flows. Page callbacks
 * show and hide the host activity's progress dialog, fill a header chosen by Mode, and report the
 * page title as a screen view. JavaScript confirm dialogs and call prompts are shown as dialog
 * fragments; their answers come back later as Bundle events on the RxBus, which are matched
 * against the stored mJsResult and mTelNo. Map links use the static permission state held in
 * MainActivity across overrideUrlHandling, onRequestPermissionsResult and onResume.
 */
package com.zenneren.freude.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.analytics.HitBuilders;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.databinding.FragmentWebviewBinding;
import com.zenneren.freude.eventbus.RxBusProvider;
import com.zenneren.freude.model.OrmaDatabase;
import com.zenneren.freude.util.AppUtil;
import com.zenneren.freude.util.CheckNetwork;
import com.zenneren.freude.util.CheckPermission;
import com.zenneren.freude.util.FragmentUtils;
import com.zenneren.freude.util.LaunchModeSelector;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.MakeHeaderItems;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.Parameter;
import com.zenneren.freude.util.UrlDecoder;
import com.zenneren.freude.util.WrapperShared;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Must be attached to a MainActivity, because onAttach casts the context to it and many branches
 * call its header, footer, tab and dialog methods.
 */
public class WebViewFragment extends GATrackingFragment implements View.OnClickListener {

    private final String TAG = "WebViewFragment";
    private FragmentWebviewBinding mBinding = null;
    private MainActivity mActivity = null;
    private static final String KEY_OPEN_URL = "KEY_OPEN_URL";
    private static final String KEY_MODE = "KEY_MODE";
    private static final String KEY_MAINTENANCE_MODE = "KEY_MAINTENANCE_MODE";
    /**
     * Pending JavaScript confirm held between onJsConfirm and the RxBus event that carries the
     * button the user pressed; the page's script waits until confirm() or cancel() is called on
     * it.
     */
    private JsResult mJsResult;

    /**
     * Number taken from the last tel: link, kept until the call dialog's answer arrives on the
     * bus; the positive answer dials it.
     */
    private String mTelNo = null;

    /**
     * Query values captured from a shopmap/openmap link so that openMapView can use them later,
     * including after a permission grant when the map is opened from onResume.
     */
    private String paramShop_location;
    private String paramShop_name;
    private String paramShop_address;

    /**
     * Chooses which header onPageStarted fills: the activity's header for MAIN, this fragment's
     * own header for SHOW_HEADER and SHOW_CLOSABLE_HEADER, and none for NO_HEADER.
     */
    private Mode mMode = Mode.MAIN;
    /**
     * Read from the arguments in onCreateView and only exposed through isMaintenanceMode.
     */
    private boolean mIsMaintenanceMode = false;

    /**
     * Holds the RxBus subscription made in onCreate; it is disposed in onDestroy so that dialog
     * events stop reaching a destroyed fragment.
     */
    private CompositeDisposable mCompositeDisposable;

    public enum Mode {
        MAIN,
        SHOW_HEADER,
        SHOW_CLOSABLE_HEADER,
        NO_HEADER;
    }

    /**
     * Shortcut for a fragment that is not in maintenance mode.
     */
    public static WebViewFragment newInstance(String openUrl, Mode mode) {
        return newInstance(openUrl, mode, false);
    }

    /**
     * Stores the URL, mode and maintenance flag in the arguments, where onCreateView and loadUrl
     * read them back.
     */
    public static WebViewFragment newInstance(String openUrl, Mode mode, boolean isMaintenanceMode) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OPEN_URL, openUrl);
        bundle.putSerializable(KEY_MODE, mode);
        bundle.putBoolean(KEY_MAINTENANCE_MODE, isMaintenanceMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds arguments for MAIN mode without the maintenance flag, so onCreateView reads it
     * through the default false.
     */
    public static Bundle createBundle(String openUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OPEN_URL, openUrl);
        bundle.putSerializable(KEY_MODE, Mode.MAIN);
        return bundle;
    }

    /**
     * Creates the binding only once, then configures and loads the WebView, unless the device is
     * offline.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        // When the view is recreated, for example on return from the back stack, the existing root
        // is reused, so the WebView keeps its page and history and nothing is loaded again.
        if (mBinding != null) {
            return mBinding.getRoot();
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false);
        mBinding.setWeb(this);
        View view = mBinding.getRoot();

        // When offline, only a non-cancelable CLOSE_APP dialog is shown; the header buttons, the
        // mode and the WebView stay unset and no URL is loaded.
        if (!CheckNetwork.isOnline(mActivity)) {
            String title = getString(R.string.dlg_title_network_error);
            String msg = getString(R.string.dlg_msg_network_error);
            String btnPos = getString(R.string.dlg_ok);
            String btnNeg = "";
            String dialogType = "CLOSE_APP";
            final AlertDialogFragment dialog = AlertDialogFragment.createInstance(title, msg, btnPos, btnNeg, dialogType);
            dialog.setCancelable(false);
            dialog.show(mActivity.getSupportFragmentManager(), "dialog");
            return view;
        }
        mBinding.header.headerRightbtn.setOnClickListener(this);
        mBinding.header.headerLeftbtn.setOnClickListener(this);

        // Without arguments, mMode keeps its MAIN default and mIsMaintenanceMode stays false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsMaintenanceMode = bundle.getBoolean(KEY_MAINTENANCE_MODE, false);
            mMode = (Mode) bundle.getSerializable(KEY_MODE);
        }
        // WebViewの設定
        initDisplayParts();

        return view;
    }

    /**
     * Subscribes once to the RxBus for dialog button results; the null check stops a second
     * subscription when onCreate runs again on the same instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");
        name = "WebViewFragment";

        // RX java set
        // set compositable
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
            mCompositeDisposable.add(RxBusProvider.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            LogUtil.d(TAG, "CompositeDisposable accept() o : " + o);
                            // Each event on the bus is cast to a Bundle; an event without both
                            // DIALOG_TYPE and BUTTON_TYPE is ignored.
                            Bundle bundle = (Bundle) o;
                            String dialogType = bundle.getString("DIALOG_TYPE");
                            String dialogBtnType = bundle.getString("BUTTON_TYPE");
                            if (TextUtils.isEmpty(dialogType) || TextUtils.isEmpty(dialogBtnType)) return;

                            // For a JS confirm, PosBtnClick resolves the page's confirm() as true
                            // and any other button type as false.
                            if (dialogType.equals("JS_CONFIRM_IN_WEBVIEW")) {
                                if (mJsResult == null) return;
                                if (dialogBtnType.equals("PosBtnClick")) {
                                    mJsResult.confirm();
                                } else {
                                    mJsResult.cancel();
                                }
                            } else if (dialogType.equals("DLG_TYPE_CALL_PHONE")) {
                                // Only PosBtnClick dials; other button types leave the stored
                                // number untouched, and a phone app that cannot be found is only
                                // logged.
                                if (TextUtils.isEmpty(mTelNo)) return;
                                if (dialogBtnType.equals("PosBtnClick")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mTelNo));
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException ex) {
                                        ex.printStackTrace();
                                        LogUtil.d(TAG, ex.getMessage());
                                    }
                                }
                            }
                        }
                    })
            );
        }
    }

    /**
     * Lets callers see which header layout this instance was created with.
     */
    public Mode getMode() {
        return mMode;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d(TAG, "onAttach()");
        // The cast requires the host to be a MainActivity.
        if (context instanceof Activity) {
            mActivity = (MainActivity) context;
        }
    }

    /**
     * Clearing mActivity here is why the page callbacks check it for null before use.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
        mActivity = null;
    }

    /**
     * Dismisses any progress dialog started by onPageStarted, ends the bus subscription and
     * releases the binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");

        if (mActivity != null) mActivity.dismissProgressDialog();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
            mCompositeDisposable.dispose();
        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    /**
     * The left header button steps back in the WebView's own history, and the right one closes
     * this fragment by popping the back stack.
     */
    @Override
    public void onClick(View v) {
        LogUtil.d(TAG, "onClick()");

        if (v == mBinding.header.headerLeftbtn) {
            // Go backへ
            WebView webView = mBinding.webView;
            // On the first page of history, the left button does nothing.
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == mBinding.header.headerRightbtn) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Returns the flag that onCreateView read from the arguments.
     */
    public boolean isMaintenanceMode() {
        return mIsMaintenanceMode;
    }

    /**
     * Settings, rendering layer and both clients must all be set before loadUrl, so that the first
     * page already runs JavaScript and its links pass through overrideUrlHandling.
     */
    private void initDisplayParts() {
        LogUtil.d(TAG, "initDisplayParts() ");
        WebView webView = mBinding.webView;
        // WebViewの機能を設定
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // The app-cache directory is built from the host package name under /data/data.
        webView.getSettings().setAppCachePath("/data/data/" + mActivity.getPackageName() + "/cache");
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Hardware layers from KitKat on, software rendering on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Replaces the browser's JS dialogs with AlertDialogFragment instances so that they match
        // the app's dialogs.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String msg, JsResult result) {
                LogUtil.d(TAG, "onJsConfirm() url : " + url + " ,msg : " + msg + " ,result : " + result);
                // Returning true below keeps the script blocked until the bus handler in onCreate
                // calls confirm() or cancel() on this stored result.
                mJsResult = result;
                String title = "";
                String msgBody = msg;
                String btnPos = getString(R.string.dlg_ok);
                String btnNeg = getString(R.string.dlg_cancel);
                String dialogType = "JS_CONFIRM_IN_WEBVIEW";
                final AlertDialogFragment dialog = AlertDialogFragment.createInstance(title, msgBody, btnPos, btnNeg, dialogType);
                dialog.setCancelable(false);

                dialog.show(getFragmentManager(), "dialog");

                return true;
            }

            // The alert text may carry a <title> prefix that getTitleForAlert splits off into the
            // dialog title.
            @Override
            public boolean onJsAlert(WebView view, String url, final String msg, JsResult result) {
                LogUtil.d(TAG, "onJsAlert() url : " + url + " ,msg : " + msg + " ,result : " + result);
                try {
                    String[] titleMsg = getTitleForAlert(msg);
                    String title = titleMsg[0];
                    String msgBody = titleMsg[1];
                    String btnPosTitle = getString(R.string.dlg_ok);
                    String btnNegTitle = "";
                    String dialogType = "JS_ALERT_IN_WEBVIEW";
                    final AlertDialogFragment dialog = AlertDialogFragment.createInstance(title, msgBody, btnPosTitle, btnNegTitle, dialogType);
                    dialog.show(getFragmentManager(), "dialog");
                } finally {
                    // The alert is confirmed at once in finally, even if building the dialog
                    // throws, so the page's script never waits on the alert dialog.
                    result.confirm();
                }
                return true;
            }
        });
        // Both shouldOverrideUrlLoading overloads send the URL to overrideUrlHandling, so links
        // are handled the same on every API level; true stops the WebView from loading the URL
        // itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                LogUtil.d(TAG, "shouldOverrideUrlLoading() for LoliPop");
                return overrideUrlHandling(view, requestUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                LogUtil.d(TAG, "shouldOverrideUrlLoading() under api lv 21");
                return overrideUrlHandling(view, requestUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.d(TAG, "onPageStarted() url : " + url + ", mActivity : " + mActivity);
                // After onDetach no progress dialog or header update is attempted.
                if (mActivity == null) return;
                mActivity.showProgressDialog("", "Loading...", true);

                // Header items are rebuilt for each page from its URL; NO_HEADER falls through the
                // switch with no header change.
                switch (mMode) {
                    case MAIN:
                        MakeHeaderItems.createForMain(mActivity, url, mActivity.mBinding.header);
                        break;
                    case SHOW_HEADER:
                    case SHOW_CLOSABLE_HEADER:
                        MakeHeaderItems.createForFragment(mActivity, url, mBinding.header);
                        break;
                }
            }

            // Records a screen view named after the page title, hides the progress dialog, then
            // shows the shop-change message if the arguments carry one.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d(TAG, "onPageFinished() url : " + url + ", mActivity : " + mActivity);

                // The screen name is only sent when the page has a non-empty title, for example
                // "WebViewFragment: Top" for a page titled Top.
                String viewTitle = view.getTitle();
                if (!viewTitle.isEmpty()) {
                    LogUtil.d(TAG, "Setting screen name: " + viewTitle);
                    mTracker.setScreenName("WebViewFragment: " + viewTitle);
                    mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                }

                if (mActivity != null) mActivity.dismissProgressDialog();
                // KEY_CHANGE_SHOP_MSG is read from the arguments after each finished load; this
                // method does not remove it.
                Bundle bundle = getArguments();
                String shopChangeMsg = bundle.getString("KEY_CHANGE_SHOP_MSG");

                if (!TextUtils.isEmpty(shopChangeMsg)) {
                    String title = "";
                    String msg = shopChangeMsg;
                    String btnPos = getString(R.string.dlg_ok);
                    String btnNeg = "";
                    String dialogType = "OK";
                    final AlertDialogFragment dialog = AlertDialogFragment.createInstance(title, msg, btnPos, btnNeg, dialogType);
                    dialog.show(getFragmentManager(), "dialog");
                    return;
                }

            }

            // A load error only hides the progress dialog; the WebView shows whatever error page
            // it produces.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.d(TAG, "onReceivedError() request : " + request + " , error code : " + error);
                if (mActivity != null) mActivity.dismissProgressDialog();
            }
        });

        // The first page is loaded only after both clients are set.
        loadUrl(webView);
    }

    /**
     * Opens the start URL from the arguments: app-link URLs carry the real target in their url
     * query, which is decoded before use, and the browser link hands off to another app.
     */
    private void loadUrl(WebView webView) {
        Bundle bundle = getArguments();
        if (bundle == null) return;

        String openUrl = bundle.getString(KEY_OPEN_URL);
        LogUtil.d(TAG, "loadUrl() current url : " + webView.getUrl() + ", openUrl : " + openUrl);

        // For openLaunch and loadUrl links, the url query parameter is decoded and loaded in place
        // of the app link itself.
        if (openUrl.contains("root/openLaunch") || openUrl.contains("home/loadUrl")) {
            String decodedData = UrlDecoder.getDecodedUrl(Parameter.getQuery(openUrl, "url"));
            webView.loadUrl(decodedData);

        } else if (openUrl.contains("appDelegate/openBrower")) {
            // The browser case opens the decoded target externally and pops this fragment, so no
            // page is loaded here.
            String targetUrl = Parameter.getQuery(openUrl, "url");
            String decodedUrl = UrlDecoder.getDecodedUrl(targetUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodedUrl));
            startActivity(intent);
            getFragmentManager().popBackStack();
        } else {
            webView.loadUrl(openUrl);
        }
    }

    /**
     * Maps a link URL to a native action by substring matching, checked top to bottom so the first
     * match wins; true means the link was consumed and false lets the WebView load it normally.
     */
    private boolean overrideUrlHandling(WebView webView, String requestUrl) {
        LogUtil.d(TAG, "overrideUrlHandling() requestUrl : " + requestUrl);
        // Ends first-time setup: marks the init state as done, rebuilds header and footer, clears
        // the whole back stack and starts the activity's background work.
        if (requestUrl.contains("root/firstInstallFinish")) {
            new WrapperShared(getContext()).saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU);
            if (mActivity != null) {
                OrmaDatabase ormaDB = OrmaSingleton.getOrmaDB(mActivity);
                mActivity.createHeader(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU, ormaDB, false);
                mActivity.createFooter(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU, ormaDB, false);
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack,
                // including this fragment if it was added there.
                mActivity.getSupportFragmentManager()
                        .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                mActivity.getMsgUnreadCntFromServer();
                mActivity.startSoundScan();
                mActivity.startBeaconScan();
                mActivity.showPopUpAd(false);
            }
            return true;


        } else if (requestUrl.startsWith("tel:")) {
            // Removing the scheme keeps only the number, for example tel:0312345678 gives
            // 0312345678; the call itself waits for the dialog answer on the bus.
            mTelNo = requestUrl.replace("tel:", "");
            AlertDialogFragment dialogFrag = AlertDialogFragment.createInstance(
                    "",
                    mActivity.getResources().getString(R.string.tel_intro) + mTelNo,
                    getString(R.string.tel_title),
                    getString(R.string.dlg_cancel),
                    "DLG_TYPE_CALL_PHONE"
            );
            dialogFrag.show(getFragmentManager(), "dialog");
            return true;

        } else if (requestUrl.contains("shopmap/openmap")) {
            // 代入
            paramShop_location = Parameter.getQuery(requestUrl, "shop_location");
            // Location, address and name are stored before the permission checks so that a later
            // grant can still open the map with them.
            paramShop_address = Parameter.getQuery(requestUrl, "shop_address");
            paramShop_name = Parameter.getQuery(requestUrl, "shop_name");

            // State 4 or higher (refused with no rationale to show) leads to a dialog that sends
            // the user to the system settings, shown once while no fragment tagged dialog is
            // present; the state then returns to 0.
            if (MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION >= 4
                    && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {

                // 設定画面に飛んでもらうように促す
                Fragment f = getFragmentManager().findFragmentByTag("dialog");
                if (f == null) {
                    String title = getString(R.string.dlg_title_request_system_settings);
                    String msg = getString(R.string.dlg_msg_request_system_settings);
                    String btnPos = getString(R.string.dlg_ok);
                    String btnNeg = "";
                    String dialogType = "OPEN_APP_SETTINGS";
                    final AlertDialogFragment dialog = AlertDialogFragment.createInstance(title, msg, btnPos, btnNeg, dialogType);
                    dialog.setCancelable(false);
                    dialog.show(getFragmentManager(), "dialog");
                    MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 0;
                }
                return true;
            }

            // A request already in flight (state 1) makes further map taps do nothing until the
            // result arrives.
            if (!CheckPermission.isPermissionGranted(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Permissionをまだとっていないので、位置情報のPermissionをリクエストする
                if (MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION == 1) {
                    return true;
                } else {
                    // State 1 marks the request as pending; onRequestPermissionsResult replaces it
                    // with 2, 3 or 4.
                    MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 1;
                    this.requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 6);
                    return true;
                }
            }
            // With permission already granted, the state is reset and the map opens at once.
            MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 0;
            openMapView();
            return true;

        } else if (requestUrl.contains("home/loadUrl")) {
            // Loads the url query in this same WebView without decoding it.
            String url = Parameter.getQuery(requestUrl, "url");
            webView.loadUrl(url);
            return true;

        } else if (requestUrl.contains("root/openLaunch")) {
            String url = Parameter.getQuery(requestUrl, "url");
            // The name joins this class's string with the raw url; when it equals the name of the
            // topmost back stack entry, the same page is taken as already open and nothing new is
            // shown.
            String fragmentName = WebViewFragment.class.toString() + "-" + url;
            int backStackCount = getFragmentManager().getBackStackEntryCount();
            // もし一番最近のスタック名と同じだったら、何もせずreturn
            if (backStackCount > 0) {
                FragmentManager.BackStackEntry backStackEntry = getFragmentManager().getBackStackEntryAt(backStackCount - 1);
                if (fragmentName.equals(backStackEntry.getName())) {
                    LogUtil.d(TAG, "it is already shown. so do not show again");
                    return true;
                }
            }
            // 表示するフラグメントを作成して呼び出す
            if (getActivity() != null) {
                // The new WebViewFragment receives the decoded URL and a closable header and
                // slides up from the bottom.
                FragmentUtils.showFragmentSlidingUpFromBottom(
                        getActivity().getSupportFragmentManager(),
                        WebViewFragment.newInstance(UrlDecoder.getDecodedUrl(url), Mode.SHOW_CLOSABLE_HEADER));
            }
            return true;

        } else if (requestUrl.contains("appDelegate/openBrower")) {
            // Opens the url query as given, without decoding, in whatever app handles ACTION_VIEW
            // for it.
            Uri uri = Uri.parse(Parameter.getQuery(requestUrl, "url"));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;

        } else if (requestUrl.contains("root/shopChange")) {
            // 店舗更新なので、いったん画面を戻して初期処理に入る
            String shopId = Parameter.getQuery(requestUrl, "shop_id");
            // The shop id and text and image versions are saved in preferences with the init state
            // set to SUC_TRACKING before the init process starts, so that it can read them.
            String txtV = Parameter.getQuery(requestUrl, "txt_version");
            String imgV = Parameter.getQuery(requestUrl, "img_version");
            // This fragment is popped before the init process starts.
            getFragmentManager().popBackStack();

            WrapperShared wrapperShared = new WrapperShared(getContext());
            wrapperShared.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_SUC_TRACKING);
            wrapperShared.saveString("KEY_CHANGING_SHOP_ID", shopId);
            wrapperShared.saveString("KEY_CHANGING_SHOP_TXT_V", txtV);
            wrapperShared.saveString("KEY_CHANGING_SHOP_IMG_V", imgV);
            LaunchModeSelector.goToInitProcess(mActivity);
            return true;

        } else if (requestUrl.contains("root/ReturnToHome")) {
            // ReturnToHome hands over to the activity.
            mActivity.backToHome();
            return true;
        }

        // footerのタッチ処理
        if (requestUrl.contains("shopmap/loadUrl")) {
            // Footer links switch the activity's current tab by code instead of loading; because
            // these are contains checks, any URL holding message/ or checkin/ is caught here.
            if (mActivity != null) mActivity.changeCurrentTab("AS");
            return true;
        }
        if (requestUrl.contains("checkin/")) {
            if (mActivity != null) mActivity.changeCurrentTab("CI");
            return true;
        }
        if (requestUrl.contains("message/")) {
            if (mActivity != null) mActivity.changeCurrentTab("MG");
            return true;
        }
        if (requestUrl.contains("mypage/loadUrl")) {
            if (mActivity != null) mActivity.changeCurrentTab("MP");
            return true;
        }

        // Share links take their text from post_contents; each launcher returns true, so the link
        // is always consumed.
        if (requestUrl.contains("root/lineShare")) {
            String postContents = Parameter.getQuery(requestUrl, "post_contents");
            return launchLineApp(postContents);

        } else if (requestUrl.contains("root/twShare")) {
            String postContents = Parameter.getQuery(requestUrl, "post_contents");
            return launchTwApp(postContents);

        } else if (requestUrl.contains("root/fbShare")) {
            String postContents = Parameter.getQuery(requestUrl, "post_contents");
            String shareUrl = Parameter.getQuery(requestUrl, "url");
            return launchFbApp(postContents, shareUrl);

        } else if (requestUrl.contains("root/igShare")) {
            return launchInstaApp();

        } else if (requestUrl.contains("launchApp")) {
            // app_id is used as a package name; an app without a launch intent is skipped and no
            // error is shown.
            try {
                if (getContext() == null) return true;
                String packageName = Parameter.getQuery(requestUrl, "app_id");
                Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
            } catch (ActivityNotFoundException e) {
            }
            return true;
        }
        // Any other URL loads normally in the WebView.
        return false;
    }

    /**
     * Adds the map fragment over R.id.container and puts it on the back stack under its class
     * name, passing the shop values captured from the last map link.
     */
    void openMapView() {
        Fragment fragment = new ShopMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SHOP_LOCATION", paramShop_location);
        bundle.putString("KEY_SHOP_ADDRESS", paramShop_address);
        bundle.putString("KEY_SHOP_NAME", paramShop_name);
        fragment.setArguments(bundle);
        // The class name serves as both back stack name and fragment tag.
        String name = fragment.getClass().toString();
        mActivity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(name)
                .add(R.id.container, fragment, name)
                .commit();
    }

    /**
     * Finishes the location permission flow after the system dialog: state 2 opens the map, and
     * state 3 explains why the permission is needed.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");

        // Opening the map is left to onResume because the permission result arrives before the
        // fragment is resumed again.
        if (MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION == 2) {
            openMapView();
            // かつ値をリセット
            MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 0;

        } else if (MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION == 3) {

            // 表示中のDialogがなければ出す
            Fragment f = getFragmentManager().findFragmentByTag("dialog");
            // The explanation is shown only while no dialog tagged dialog is on screen; state 4
            // then makes the next map tap offer the settings screen.
            if (f == null) {
                String title = getString(R.string.dlg_title_require_permission);
                String msg = getString(R.string.dlg_msg_request_location_permission);
                String btnPos = getString(R.string.dlg_ok);
                String btnNeg = "";
                String dialogType = "OK";
                final AlertDialogFragment dialog = AlertDialogFragment.createInstance(title, msg, btnPos, btnNeg, dialogType);
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), "dialog");
                MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 4;
            }
        }
    }

    /**
     * Records the outcome in the shared static state: 2 when granted, 3 when the user may still be
     * asked again with a rationale, and 4 when the system will not show the request again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtil.d(TAG, "onRequestPermissionsResult() requestCode : " + requestCode);
        // verifyPermissions is not shown here; its result alone chooses between the granted and
        // refused paths.
        if (verifyPermissions(grantResults)) {
            // 地図の表示はonResume()で行う
            MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 2;
        } else {
            if (this.shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 3;
            } else {
                MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 4;
            }
        }
    }
    /**
     * Jumps straight to the first page of the WebView's history, for example from index 3 by
     * goBackOrForward(-3) to index 0.
     */
    public void backToTopPage() {
        if (mBinding != null) {
            WebBackForwardList webBackForwardList =  mBinding.webView.copyBackForwardList();
            // The negated current index is the step count back to the first entry, so 0 means the
            // first page is already showing.
            int prevPageCnt = -webBackForwardList.getCurrentIndex();
            LogUtil.d(TAG, "backToTopPage() prevPageCnt : " + prevPageCnt);
            // Only the fragment tagged MP reloads when it is already on its first page.
            if (prevPageCnt == 0 && "MP".equals(this.getTag())) {
                // おなじ画面が再度indexに来るときは、リロードする
                mBinding.webView.reload();
            } else if (mBinding.webView.canGoBackOrForward(prevPageCnt)) {
                mBinding.webView.goBackOrForward(prevPageCnt);
            }
        }
    }

    /**
     * Steps back one page in the WebView and returns true, or returns false when there is no
     * history or no binding, so the caller can handle back itself.
     */
    public boolean backToPreviousPage() {
        if (mBinding != null) {
            WebView webView = mBinding.webView;
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the share text in the app with this package, URL-encoded as UTF-8 into its message
     * link, or opens its store page when it is not installed; null text is consumed with no
     * action.
     */
    private boolean launchLineApp(String postContents) {
        if (postContents == null) {
            return true;
        }

        if (AppUtil.isAppInstalled(mActivity, "jp.naver.line.android")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            try {
                // Any failure while encoding or starting the activity is only printed.
                intent.setData(Uri.parse("line://msg/text/" + URLEncoder.encode(postContents, "UTF-8")));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtil.gotoPlayStore(this, "jp.naver.line.android");
        }
        return true;
    }

    /**
     * Encodes the text once as UTF-8 and passes it as the message query of the app's post link.
     */
    private boolean launchTwApp(String postContents) {
        if (postContents == null) {
            return true;
        }

        try {
            // On an encoding failure the link is consumed without sharing.
            postContents = URLEncoder.encode(postContents, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return true;
        }

        if (AppUtil.isAppInstalled(mActivity, "com.twitter.android")) {
            String twitterUrl = "twitter://post?message=" + postContents;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl));
            // Setting the package limits the intent to that app, so no other handler can receive
            // it.
            intent.setPackage("com.twitter.android");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            AppUtil.gotoPlayStore(this, "com.twitter.android");
        }
        return true;
    }

    /**
     * Just launches the app by package, or opens its store page, since no content is passed along.
     */
    private boolean launchInstaApp() {
        if (AppUtil.isAppInstalled(mActivity, "com.instagram.android")) {
            Intent launchIntent = mActivity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (launchIntent != null) {
                startActivity(launchIntent);
            }
        } else {
            AppUtil.gotoPlayStore(this, "com.instagram.android");
        }
        return true;
    }

    /**
     * Hands the text and link to PostFaceBookFragment instead of an external app; null text is
     * consumed with no action.
     */
    private boolean launchFbApp(String postContents, String shareUrl) {
        if (postContents == null) {
            return true;
        }
        Bundle bundle = new Bundle();
        bundle.putString("post_contents", postContents);
        bundle.putString("share_url", shareUrl);
        Fragment fragment = new PostFaceBookFragment();
        fragment.setArguments(bundle);
        String name = fragment.getClass().toString();
        // This fragment is added over android.R.id.content, so it covers the whole activity rather
        // than only R.id.container.
        mActivity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(name)
                .add(android.R.id.content, fragment, name)
                .commit();
        return true;
    }

    /**
     * Splits a JS alert message into title and body: "<title>Notice</title>Hello" gives "Notice"
     * and "Hello", and a message without a leading <title> gives an empty title and the whole
     * message as the body.
     */
    private String[] getTitleForAlert(String input) {
        String[] output = {"", ""};
        try {
            if (!input.startsWith("<title>")) {
                output[1] = input;
            } else {
                // Seven is the length of "<title>"; in the example the title spans indexes 7 to
                // 13, which is "Notice".
                output[0] = input.substring(input.indexOf("<title>") + 7, input.indexOf("</title>"));
                // The -1 limit keeps a trailing empty part, so the body is "" when nothing follows
                // </title>.
                output[1] = input.split("</title>", -1)[1];
            }
        } catch (StringIndexOutOfBoundsException e) {
            // A <title> with no closing tag makes substring throw; the catch then falls back to an
            // empty title with the whole input as the body.
            e.printStackTrace();
            output[0] = "";
            output[1] = input;
        }
        return output;
    }
}

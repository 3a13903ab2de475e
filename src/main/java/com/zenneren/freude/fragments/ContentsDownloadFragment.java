/*
 * Runs the app's first-run setup as a fragment, starting from the step chosen by the
 * "LaunchModeStatus" integer in its arguments: server registration, template fetch, content ZIP
 * download or the tracking step. The steps chain forward. A successful registration stores
 * ShopInfoTbl and MultiShopTbl rows and calls trackingProcess, which opens a browser URL and
 * finishes the activity. A successful template fetch replaces the template tables and calls
 * downloadZipFile, which extracts the archive and then either restarts MainActivity or shows
 * DeviceSettingFragment. Progress is recorded under "KEY_INIT_STATE" in WrapperShared, and several
 * of the values saved there are the same constants the onCreate switch dispatches on. Failures
 * raise a non-cancelable dialog of type "CLOSE_APP", which the bus subscriber in onResume answers
 * by finishing the activity.
 */
package com.zenneren.freude.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.gfx.android.orma.AccessThreadConstraint;
import com.github.gfx.android.orma.Inserter;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.api.ApiInterface;
import com.zenneren.freude.api.GetTemplate;
import com.zenneren.freude.api.OkHttpClientHelper;
import com.zenneren.freude.databinding.FragmentContentsDownloadBinding;
import com.zenneren.freude.entity.GetTemplateResult;
import com.zenneren.freude.entity.InitializeResult;
import com.zenneren.freude.eventbus.RxBusProvider;
import com.zenneren.freude.model.MultiShopTbl;
import com.zenneren.freude.model.MultiShopTbl_Selector;
import com.zenneren.freude.model.OrmaDatabase;
import com.zenneren.freude.model.ShopInfoTbl;
import com.zenneren.freude.model.ShopInfoTbl_Selector;
import com.zenneren.freude.model.TemplateAccessMapTbl;
import com.zenneren.freude.model.TemplateAuthorityTbl;
import com.zenneren.freude.model.TemplateCheckinTbl;
import com.zenneren.freude.model.TemplateHgMenuTbl;
import com.zenneren.freude.model.TemplateTabMenuTbl;
import com.zenneren.freude.model.TemplateTbl;
import com.zenneren.freude.model.TemplateTbl_Selector;
import com.zenneren.freude.util.CheckNetwork;
import com.zenneren.freude.util.FragmentUtils;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.Ssid;
import com.zenneren.freude.util.Udid;
import com.zenneren.freude.util.WrapperShared;
import com.zenneren.freude.util.ZipUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 初期登録・テンプレート取得・コンテンツZIPファイルのダウンロードを行うFragmentクラス。
 * 起動モードに応じて各処理を開始する。
 */
public class ContentsDownloadFragment extends GATrackingFragment {
    /**
     * Used as the log tag and also copied into the inherited name field in onCreate.
     */
    private final String TAG = "ContentsDownloadFragment";

    // EventBusの購読
    private CompositeDisposable mCompositeDisposable;
    // サーバ初期登録リクエスト
    private DisposableObserver<InitializeResult> mSubsInit;
    // サーバテンプレート取得リクエスト
    private DisposableObserver<GetTemplateResult> mSubsGetTemplate;
    // コンテンツZIPファイルのダウンロード
    private Call<ResponseBody> mCallZip;
    // APIのベースURL
    private String mBaseURL = null;
    // アタッチ先のActivity
    private MainActivity mActivity = null;



    /**
     * Callback the host activity can implement to hear that registration has been stored; the
     * registration observer calls it only when getActivity() is an instance of this interface, and
     * it calls it before starting the tracking step.
     */
    public interface OnInitializedListener {
        // 初期登録完了した場合のアクションリスナ
        void onInitialized();
    }



    /**
     * Checks connectivity first, then shows progress and dispatches on the launch mode; each
     * branch starts one step, and that step chains into the steps after it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        // Assigns the inherited name field from GATrackingFragment; the same string is used as the
        // log tag.
        name = TAG;

        // ネットワーク接続状態の確認
        if (!CheckNetwork.isOnline(mActivity)) {
            // ネットワーク接続できない場合はアラートダイアログでアプリを強制終了する通知をする
            AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                    getString(R.string.dlg_title_network_error),
                    getString(R.string.dlg_msg_network_error),
                    getString(R.string.dlg_ok),
                    "",
                    "CLOSE_APP");
            // Not cancelable, so the dialog can only end through its button, which carries the
            // "CLOSE_APP" type that the bus subscriber in onResume reacts to.
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), "dialog");
            // Returning here skips the progress dialog and the launch-mode switch, so no request
            // starts while offline.
            return;
        }

        // mActivity is assigned in onAttach, which runs before onCreate; it stays null only if the
        // attaching context was not an Activity.
        if (mActivity != null) {
            // 接続ができる場合はプログレス表示する
            mActivity.showProgressDialog("", "Loading...", true);
        }

        // 開始モードを取得
        int startSequence = getArguments().getInt("LaunchModeStatus");
        // getArguments() must be non-null or this line throws. getInt returns 0 when the key is
        // absent, so a missing key lands on whichever case equals 0, or on default. Default starts
        // nothing and leaves the progress dialog showing.
        switch (startSequence) {
            // 初期登録から開始
            case WrapperShared.VAL_INIT_STATE_OPEN_SPLSH:
                LogUtil.d(TAG, "onCreate() launch getInitDataFromServer()");
                getInitDataFromServer();
                break;
            // メッセージテーブルを消去してテンプレート取得から開始
            case WrapperShared.VAL_INIT_STATE_SUC_TRACKING:
                LogUtil.d(TAG, "onCreate() launch getTemplateFromServer()");
                // Runs synchronously before the template request is sent, so the message tables
                // are already empty by the time the new template arrives.
                clearMsgTbl();
                getTemplateFromServer();
                break;
            // コンテンツZIPファイルのダウンロードから開始
            case WrapperShared.VAL_INIT_STATE_SUC_GET_TEMP:
                LogUtil.d(TAG, "onCreate() launch downloadZipFile()");
                downloadZipFile();
                break;
            // トラッキング処理から開始
            case WrapperShared.VAL_INIT_STATE_SUC_INITIALIZE:
                LogUtil.d(TAG, "onCreate() launch trackingProcess()");
                // Starts directly from rows that an earlier registration stored; trackingProcess
                // reads the first ShopInfoTbl row and the lowest-numbered MultiShopTbl row.
                trackingProcess();
                break;
            default:
                break;
        }
    }

    /**
     * A fresh CompositeDisposable is created on every resume because onPause disposes the previous
     * one, and a disposed CompositeDisposable cannot be reused. The bus is therefore only listened
     * to while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();

        // EventBus(Rx実装)を開始
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(RxBusProvider.getInstance()
                .toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        LogUtil.d(TAG, "CompositeDisposable accept() o : " + o);

                        // Every event on the bus must be a Bundle; any other type makes this cast
                        // throw inside the consumer. A Bundle without "DIALOG_TYPE" is ignored.
                        Bundle data = (Bundle) o;
                        String dialogType = data.getString("DIALOG_TYPE");
                        if (dialogType == null) {
                            return;
                        }

                        // アプリを終了する場合
                        if (dialogType.equals("CLOSE_APP")) {
                            // Only the "CLOSE_APP" type is handled here; mActivity is non-null at
                            // this point because a resumed fragment is attached.
                            mActivity.finish();
                        }
                    }
                })
        );
    }

    @Override
    public void onPause() {
        super.onPause();

        // Disposing ends the bus subscription so that no events reach this fragment while it is
        // paused.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // Rxを終了する
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Loads the base URL from resources here, so every Retrofit builder and the tracking URL have
     * it before onCreate dispatches any step.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mBaseURL = getResources().getString(R.string.BASE_URL);

        // Any Activity is cast to MainActivity, so this fragment must be hosted by MainActivity;
        // any other Activity would throw ClassCastException here.
        if (context instanceof  Activity){
            // 自アクティビティに保持
            mActivity =(MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Callbacks that arrive after detaching see null here, which is why most callback paths
        // check mActivity before dismissing the progress dialog.
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through data binding and exposes this fragment to the layout as the contentsdl
        // variable.
        FragmentContentsDownloadBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_contents_download, container, false);
        binding.setContentsdl(this);

        return binding.getRoot();
    }

    /**
     * Stops every request that may still be in flight, so that their callbacks do not run after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");

        // サーバ初期登録リクエストをDispose
        if (mSubsInit != null && !mSubsInit.isDisposed()) {
            // Disposing stops further onNext or onError delivery to the registration observer.
            mSubsInit.dispose();
        }

        // サーバテンプレート取得リクエストをDispose
        if (mSubsGetTemplate != null && !mSubsGetTemplate.isDisposed()) {
            mSubsGetTemplate.dispose();
        }

        // コンテンツZIPファイルのダウンロードをキャンセル
        if (mCallZip != null) {
            // Retrofit reports a cancelled call through onFailure; its message is not "timeout",
            // so that path only dismisses progress and shows no dialog.
            mCallZip.cancel();
        }
    }

    /**
     * 最新のテンプレート情報を取り直す際にローカルのメッセージテーブルを削除する
     */
    private void clearMsgTbl() {
        // Builds its own OrmaDatabase instead of using OrmaSingleton.
        // writeOnMainThread(AccessThreadConstraint.NONE) lets these deletes run on the main
        // thread, where onCreate calls this method.
        OrmaDatabase ormaDB = OrmaDatabase.builder(mActivity).writeOnMainThread(AccessThreadConstraint.NONE).build();

        // メッセージ店舗情報テーブルのデータを消去
        ormaDB.deleteFromMessageShopInfoTbl().execute();

        // メッセージテーブルのデータを消去
        ormaDB.deleteFromMessageTbl().execute();
    }

    /**
     * サーバへ初期登録リクエストを送り、結果をローカルDBへ保存する
     */
    private void getInitDataFromServer() {
        LogUtil.d(TAG, "Start getInitDataFromServer()");
        // The Gson converter and the RxJava2 call adapter are both needed, because
        // ApiInterface.initialize is used here as an Observable of parsed InitializeResult.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mBaseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create(mActivity))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiInterface api = retrofit.create(ApiInterface.class);

        // Both callbacks run on an io thread, because getInitData adds observeOn(Schedulers.io()).
        mSubsInit = new DisposableObserver<InitializeResult>() {
            @Override
            public void onNext(InitializeResult result) {
                // The try routes any exception thrown while writing the DB or starting tracking
                // into onError, so it ends in the close-app dialog.
                try {
                    LogUtil.d(TAG, "getInitDataFromServer - onNext() "
                            + "status : " + result.status + ","
                            + "error_code : " + result.error_code + ","
                            + "display_message : " + result.display_message
                    );

                    // 接続に成功したが返り値のステータスが失敗の場合
                    if (!result.status) {
                        // A response that arrives with status false still counts as a delivered
                        // result; the server's display_message becomes the dialog body, and
                        // nothing is written to the DB.
                        if (mActivity != null) {
                            mActivity.dismissProgressDialog();
                        }
                        // アラートダイアログでアプリを強制終了する通知をする
                        AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                                "",
                                result.display_message,
                                getString(R.string.dlg_ok),
                                "",
                                "CLOSE_APP");
                        dialog.setCancelable(false);
                        dialog.show(getFragmentManager(), "dialog");
                        return;
                    }

                    // ローカルDBを構成する作業に入る
                    OrmaDatabase ormaDB = OrmaSingleton.getOrmaDB(mActivity);

                    // Everything below dereferences result.data, so a successful status must come
                    // with a non-null data object; a null one throws and is routed to onError.
                    LogUtil.d(TAG, "getInitDataFromServer - onNext() " +
                            ",member_id : " + result.data.member_id + ","
                            + "device_id : " + result.data.device_id + ","
                            + "execute_tracking_flg : " + result.data.execute_tracking_flg + ","
                            + "ssid : " + result.data.ssid + ","
                            + "boot_progress : " + result.data.boot_progress);

                    // 「DB」サーバ初期登録情報テーブル(ShopInfoTbl)のインサート
                    ShopInfoTbl shopInfo = new ShopInfoTbl();
                    // Copies the registration fields one to one into a new ShopInfoTbl row; the
                    // server's ssid is kept so the template step can add it as a Wi-Fi network.
                    shopInfo.member_id = result.data.member_id;
                    shopInfo.device_id = result.data.device_id;
                    shopInfo.execute_tracking_flg = result.data.execute_tracking_flg;
                    shopInfo.ssid = result.data.ssid;
                    shopInfo.boot_progress = result.data.boot_progress;

                    // Appends a row without clearing earlier ones, so repeated registrations leave
                    // several ShopInfoTbl rows; later steps read only get(0).
                    long lastId = ormaDB.insertIntoShopInfoTbl(shopInfo);

                    LogUtil.d(TAG, "getInitDataFromServer - onNext() insert shop info lastId : " + lastId);

                    // 「DB」マルチ店舗対応domainテーブル(MultiShopTbl)のインサート
                    Inserter<MultiShopTbl> multiShopTblInserter = ormaDB.prepareInsertIntoMultiShopTbl();

                    // domainとshop_idを同じインデックス同士で組み合わせてインサート
                    for (int i = 0; i < result.data.domain.size(); i++) {
                        // domain and shop_id are paired by index, and the loop runs over domain's
                        // size. For example, domain [a, b] with shop_id [10, 20] gives rows (a,
                        // 10) and (b, 20). A shop_id list shorter than domain throws
                        // IndexOutOfBoundsException, which goes to onError.
                        MultiShopTbl multiShopTbl = new MultiShopTbl();
                        multiShopTbl.domain = result.data.domain.get(i);
                        multiShopTbl.shop_id = result.data.shop_id.get(i);

                        // The prepared Inserter is reused for every row instead of building an
                        // insert statement for each one.
                        long rowId = multiShopTblInserter.execute(multiShopTbl);

                        LogUtil.d(TAG, "getInitDataFromServer - onNext() insert multi shop no:[" + i + "] lastId : "
                                + rowId + ", domain : " + result.data.domain.get(i)
                                + ", shopId : " + String.valueOf(result.data.shop_id.get(i)));
                    }

                    // 初期登録状態をセット
                    WrapperShared wShare = new WrapperShared(getContext());
                    // SUC_INITIALIZE is also the value the onCreate switch maps to
                    // trackingProcess.
                    wShare.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_SUC_INITIALIZE);

                    // 初期登録完了をActivityへ通知する
                    if (getActivity() instanceof OnInitializedListener) {
                        // The host is told about the registration before trackingProcess runs,
                        // because trackingProcess ends by finishing the activity.
                        OnInitializedListener listener = (OnInitializedListener) getActivity();
                        listener.onInitialized();
                    }

                    /////////////////////////////////////////////////////////////////////////////
                    // トラッキング処理へ
                    /////////////////////////////////////////////////////////////////////////////
                    trackingProcess();

                } catch (Throwable throwable) {
                    // The subscription is disposed first so that no further onNext arrives, then
                    // onError is called directly on this same observer.
                    dispose();
                    onError(throwable);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Dismisses the progress dialog and then chooses the dialog text: an exception
                // whose message is exactly "timeout" gets the timeout title and body, and any
                // other failure gets the network-error pair.
                e.printStackTrace();
                LogUtil.d(TAG, "getInitDataFromServer - onError() msg : " + e.getLocalizedMessage()
                        + ",cause : " + e.getCause());
                if (mActivity != null) {
                    mActivity.dismissProgressDialog();
                }
                // アラートダイアログでアプリを強制終了する通知をする（タイムアウト以外は通信エラー）
                boolean isTimeout = "timeout".equals(e.getMessage());
                AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                        getString(isTimeout ? R.string.dlg_title_error : R.string.dlg_title_network_error),
                        getString(isTimeout ? R.string.dlg_msg_error_timeout : R.string.dlg_msg_network_error),
                        getString(R.string.dlg_ok),
                        "",
                        "CLOSE_APP");
                // The dialog is added through a transaction with commitAllowingStateLoss rather
                // than show(), so this does not throw when the activity state has already been
                // saved.
                dialog.setCancelable(false);
                // 裏にいる間（停止中）に失敗しても落ちないよう、戻ったときに表示する
                getFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
            }

            @Override
            public void onComplete() {
                // Only logs; the work happens in onNext, which already moved on to
                // trackingProcess.
                LogUtil.d(TAG, "getInitDataFromServer - onComplete() ");
            }
        };

        // Subscribing sends the request. The observer is kept in mSubsInit so that onDestroy can
        // dispose it.
        getInitData(api).subscribe(mSubsInit);
    }

    /**
     * 初期登録APIのObservableを生成する
     * @param api APIインターフェース
     * @return 初期登録結果のObservable
     */
    private Observable<InitializeResult> getInitData(ApiInterface api) {
        // Stays an empty string if the package lookup throws NameNotFoundException; the request is
        // still sent with that empty version.
        String appVerName = "";
        try {
            appVerName = mActivity.getPackageManager().
                    getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appId = mActivity.getPackageName();
        String appName = getResources().getString(R.string.app_name);
        // Always sent empty.
        String appUpdateAt = "";
        // The device identifier sent here comes from Udid.getDeviceId.
        String deviceIdentifier = Udid.getDeviceId(mActivity);
        // Build.MODEL is sent as device_name and Build.PRODUCT as device_model, in that crossed
        // order.
        String deviceName = Build.MODEL;
        String deviceModel = Build.PRODUCT;
        String deviceVersion = Build.VERSION.RELEASE;
        // The notification value is always sent as 1.
        int deviceNotification = 1;
        LogUtil.d(TAG, "Start getInitData() application_id : " + appId
                + ", app_name : " + appName + ", app_version : " + appVerName
                + ", app_updated_at : " + appUpdateAt
                + ", device_id : " + deviceIdentifier
                + ", device_name : " + deviceName + ", device_model : "
                + deviceModel + ", device_version : " + deviceVersion
                + ", device_notification : " + deviceNotification);
        // The endpoint path comes from resources and is passed as the first argument. subscribeOn
        // and observeOn both use Schedulers.io(), so the call and the observer callbacks run off
        // the main thread.
        return api.initialize(
                getResources().getString(R.string.API_URL_INITIALIZE), //- api_url
                appId, //- application_id
                appName, //- app_name
                appVerName, //- app_version
                appUpdateAt, //- app_updated_at
                deviceIdentifier, //- device_id
                deviceName, //- device_name
                deviceModel, //- device_model
                deviceVersion, //- device_version
                deviceNotification //- device_notification
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * 端末トラッキング処理
     * トラッキングURLをブラウザで開き、Activityを終了する
     */
    private void trackingProcess() {
        // Called from onCreate on the main thread and from the registration onNext on an io
        // thread. Its reads expect at least one ShopInfoTbl row and one MultiShopTbl row to exist.
        LogUtil.d(TAG, "Start trackingProcess()");

        // Progress is dismissed first because this step ends by leaving the app for the browser.
        if (mActivity != null) {
            mActivity.dismissProgressDialog();
        }

        // トラッキングURLのベース
        String api_tracking_url = mBaseURL + getResources().getString(R.string.API_URL_TRACKING);

        // get(0) takes the first ShopInfoTbl row and throws when the table is empty; only that
        // row's member_id is used.
        OrmaDatabase ormaDB = OrmaSingleton.getOrmaDB(mActivity);
        // 先頭の初期登録情報から会員IDを取得
        ShopInfoTbl_Selector shopInfoSelector = ormaDB.selectFromShopInfoTbl();
        ShopInfoTbl shopInfoTbl = shopInfoSelector.get(0);
        int memberId = shopInfoTbl.member_id;

        // 店舗ID昇順で先頭の店舗を選択済み店舗とする
        MultiShopTbl_Selector multiShopSelector = ormaDB.selectFromMultiShopTbl();
        // The lowest shop_id becomes the selected shop. For example, with rows shop_id 20 and 10
        // the ascending order makes get(0) return 10.
        MultiShopTbl multiShopTbl = multiShopSelector.orderBy("shop_id ASC").get(0);
        int shopId = multiShopTbl.shop_id;

        // 選択済み店舗変数を格納
        WrapperShared wShare = new WrapperShared(getContext());
        // This saved value is what getTemplateFromServer reads later as the shop to fetch a
        // template for.
        wShare.saveInt("KEY_SELECTED_SHOP_ID", shopId);

        // トラッキング用URLの生成
        StringBuilder builder = new StringBuilder();
        // Builds the query by concatenation, which needs no escaping because both values are ints.
        // For example, shopId 10 and memberId 5 give the base, then the tracking path, then
        // ?shop_id=10&member_id=5.
        builder.append(api_tracking_url)
                .append("?shop_id=").append(shopId)
                .append("&member_id=").append(memberId);
        // Produces the same text as builder.toString().
        String openURL = new String(builder);

        LogUtil.d(TAG, "trackingProcess() openURL: " + openURL);
        // トラッキングURLをブラウザで開く
        Uri uri = Uri.parse(openURL);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException if no app can handle ACTION_VIEW for this
        // URI. On the registration path that exception is caught and sent to onError. The activity
        // is finished right after the intent is launched.
        startActivity(intent);

        // ブラウザに切り替わるのでActivityを破棄
        mActivity.finish();
    }

    /**
     * テンプレート取得リクエストを送る
     */
    private void getTemplateFromServer() {
        // Expects trackingProcess to have saved KEY_SELECTED_SHOP_ID and registration to have
        // stored a ShopInfoTbl row.
        LogUtil.d(TAG, "Start getTemplateFromServer()");

        // テンプレート取得に必要な選択済み店舗IDとデバイスIDを取得する
        WrapperShared wShare = new WrapperShared(mActivity);
        // Falls back to 0 when no shop has been selected; the id is sent as a string.
        String sShopId = String.valueOf(wShare.getInt("KEY_SELECTED_SHOP_ID", 0));
        OrmaDatabase ormaDB = OrmaSingleton.getOrmaDB(mActivity);
        ShopInfoTbl_Selector shopInfoSelector = ormaDB.selectFromShopInfoTbl();
        // The device id from the first ShopInfoTbl row identifies this device in the template
        // request; an empty table makes get(0) throw here.
        ShopInfoTbl shopInfoTbl = shopInfoSelector.get(0);

        // Kept in a field so that onDestroy can dispose it if the fragment goes away mid-request.
        mSubsGetTemplate= new GetTemplateDisposableObserver();
        // The application context is passed in, so the request does not hold on to the activity.
        // connect() sends the request, and the outcome is reported to mSubsGetTemplate.
        new GetTemplate(mActivity.getApplicationContext(),
                mSubsGetTemplate, sShopId, shopInfoTbl.device_id).connect();
    }

    /**
     * コンテンツZIPファイルをダウンロード・展開し、次の画面へ遷移する
     */
    private void downloadZipFile() {
        // Deletes earlier downloaded images before fetching new ones, so they are already gone
        // even if this download then fails.
        LogUtil.d(TAG, "Start downloadZipFile()");

        // ダウンロード済みの画像を削除
        ZipUtil.deleteDLImages(mActivity);
        // Retrofitダウンローダの初期化
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mBaseURL)
                .client(OkHttpClientHelper.create(mActivity))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The builder above has no Gson converter because getZipFile returns a raw ResponseBody,
        // which Retrofit can deliver without one.
        ApiInterface api = retrofit.create(ApiInterface.class);
        // テンプレートのダウンロードURLからベースURLを除いたものをAPIの実行URLとする
        OrmaDatabase ormaDB = OrmaSingleton.getOrmaDB(mActivity);
        TemplateTbl_Selector templateSelector = ormaDB.selectFromTemplateTbl();
        // 先頭のテンプレートレコードを使用する
        TemplateTbl templateTbl = templateSelector.get(0);
        // Strips every occurrence of the base URL. For example, a download_url of the base URL
        // plus "files/a.zip" becomes "files/a.zip". download_url must be non-null, since replace
        // is called on it.
        String apiUrl = templateTbl.download_url.replace(mBaseURL,"");
        LogUtil.d(TAG, "downloadZipFile() apiUrl : " + apiUrl);
        // The result is empty when download_url is empty or is exactly the base URL; either case
        // ends in the close-app dialog without any request.
        if (TextUtils.isEmpty(apiUrl)){
            // ダウンロードURLが無い場合はアラートダイアログでアプリを強制終了する通知をする
            AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                    "",
                    getString(R.string.dlg_msg_error_no_dl_url),
                    getString(R.string.dlg_ok),
                    "",
                    "CLOSE_APP");
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), "dialog");
            return;
        }

        // Kept in a field so that onDestroy can cancel the download.
        mCallZip = api.getZipFile(apiUrl);
        // Retrofit's enqueue on Android delivers onResponse and onFailure on the main thread, so
        // the UI work in these callbacks runs there.
        mCallZip.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtil.d(TAG, "downloadZipFile() - onResponse() ");
                // Retrofit leaves body() null for non-2xx statuses, so an HTTP error ends in the
                // same close-app dialog as a missing URL.
                if (response == null || response.body() == null) {
                    LogUtil.d(TAG, "downloadZipFile() - onResponse() response or body is null");
                    if (mActivity != null) {
                        mActivity.dismissProgressDialog();
                    }
                    // ダウンロードできない場合はアラートダイアログでアプリを強制終了する通知をする
                    AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                            getString(R.string.dlg_title_error),
                            getString(R.string.dlg_msg_error_no_dl_url),
                            getString(R.string.dlg_ok),
                            "",
                            "CLOSE_APP");
                    dialog.setCancelable(false);
                    // Added with commitAllowingStateLoss so that a response arriving after the
                    // state is saved does not throw.
                    getFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
                    return;
                }

                File file = null;
                try {
                    // 本文をZipファイルに書き込む
                    file = File.createTempFile("img", ".zip", mActivity.getCacheDir());
                    try (FileOutputStream fout = new FileOutputStream(file)) {
                        // bytes() reads the whole body into memory before writing, so the entire
                        // archive is held in memory at once. try-with-resources closes the stream
                        // even if the write fails.
                        fout.write(response.body().bytes());
                    }
                    LogUtil.d(TAG, "downloadZipFile() - onResponse() path : " + file.getPath());

                    // Zipファイルを展開
                    List<String> imageList = ZipUtil.extract(mActivity.getApplicationContext(), file.getPath());
                    if (imageList != null && !imageList.isEmpty()) {
                        WrapperShared wShare = new WrapperShared(getContext());
                        // 店舗変更中の場合は変更先の店舗IDが入っている
                        String changeShopId = wShare.getString("KEY_CHANGING_SHOP_ID", "");
                        if (!TextUtils.isEmpty(changeShopId)) {
                            /////////////////////////////////////
                            // 店舗変更の場合はMainActivityを再起動する
                            /////////////////////////////////////
                            wShare.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU);
                            // 店舗変更用の一時情報を削除
                            wShare.deleteKey("KEY_CHANGING_SHOP_ID");
                            wShare.deleteKey("KEY_CHANGING_SHOP_TXT_V");
                            wShare.deleteKey("KEY_CHANGING_SHOP_IMG_V");
                            // 選択済み店舗IDを変更先の店舗IDに差し替える
                            wShare.saveInt("KEY_SELECTED_SHOP_ID", Integer.valueOf(changeShopId));

                            if (mActivity != null) {
                                // The current activity is finished before a fresh MainActivity is
                                // started; NEW_TASK with CLEAR_TOP launches it from this context
                                // without keeping older copies on top.
                                mActivity.finish();
                                // メイン画面を起動
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mActivity.startActivity(intent);
                            }

                        } else {
                            /////////////////////////////////////
                            // 設定画面遷移分岐
                            /////////////////////////////////////
                            // デバイス設定状態をセット
                            wShare.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_SUC_RES_DL);

                            // デバイス設定画面を表示
                            Bundle bundle = new Bundle();
                            // MODE_INIT tells DeviceSettingFragment it is being shown as part of
                            // first-run setup.
                            bundle.putInt("settingMode", DeviceSettingFragment.MODE_INIT);
                            Fragment deviceSettingFragment = new DeviceSettingFragment();
                            deviceSettingFragment.setArguments(bundle);
                            // The class string serves as both the back-stack name and the fragment
                            // tag, so the fragment can be found or popped by that one name.
                            String fragmentTag = deviceSettingFragment.getClass().toString();
                            // Added on top of android.R.id.content and put on the back stack, so
                            // this fragment stays underneath; commitAllowingStateLoss avoids a
                            // throw after the state is saved.
                            mActivity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .addToBackStack(fragmentTag)
                                    .add(android.R.id.content, deviceSettingFragment, fragmentTag)
                                    .commitAllowingStateLoss();
                        }

                    } else {
                        // 展開に失敗した場合はログのみ出力
                        LogUtil.d(TAG, "downloadZipFile() - failed to extract zip file ");
                    }

                } catch (IOException e) {
                    // Catches failures from creating, writing or reading the file; these only
                    // print a stack trace, with no dialog.
                    e.printStackTrace();
                } finally {
                    // Runs for every outcome past the null-body check, so progress is always
                    // dismissed and the temp archive never stays in the cache.
                    if (mActivity != null) {
                        mActivity.dismissProgressDialog();
                    }

                    // テンポラリのZipファイルは削除
                    if (file != null && file.exists()) {
                        // The result of delete is only logged; a failed delete does not stop the
                        // flow.
                        boolean deleteResult = file.delete();
                        LogUtil.d(TAG, "downloadZipFile() - onResponse() deleteResult : " + deleteResult);
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // A failure shows a dialog only when its message is exactly "timeout"; any other
                // failure, including cancellation from onDestroy, just dismisses progress.
                LogUtil.d(TAG, "downloadZipFile() - onFailure() msg : " + e.getMessage());
                e.printStackTrace();
                if (mActivity != null) {
                    mActivity.dismissProgressDialog();
                }
                // タイムアウトの場合はアラートダイアログでアプリを強制終了する通知をする
                if ("timeout".equals(e.getMessage())) {
                    AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                            getString(R.string.dlg_title_error),
                            getString(R.string.dlg_msg_error_timeout),
                            getString(R.string.dlg_ok),
                            "",
                            "CLOSE_APP");
                    dialog.setCancelable(false);
                    dialog.show(getFragmentManager(), "dialog");
                }
            }
        });
    }

    /**
     * テンプレート取得リクエスト用Observer
     */
    private class GetTemplateDisposableObserver extends DisposableObserver<GetTemplateResult> {
        /**
         * Handles the template response. On success it replaces the six template tables with the
         * new data, records SUC_GET_TEMP and starts the ZIP download. Any exception inside it is
         * sent to onError.
         */
        @Override
        public void onNext(GetTemplateResult result) {
            try {
                LogUtil.d(TAG, "getTemplateFromServer() - onNext() result : " + result);

                // ステータスが失敗の場合は何もしない
                if (!result.status) {
                    // A false status returns quietly, with no dialog and no dismissal, so the
                    // progress dialog stays up.
                    return;
                }

                LogUtil.d(TAG, "getTemplateFromServer - onNext() "
                        + "service_stop_state : " + result.data.service_stop_state + ", "
                        + "service_stop_url : " + result.data.service_stop_url + ", "
                        + "is_txt_update : " + result.data.is_txt_update + ", "
                        + "is_img_update : " + result.data.is_img_update + ", "
                        + "txt_version : " + result.data.txt_version + ", "
                        + "img_version : " + result.data.img_version + ", "
                        + "h_logo_type : " + result.data.h_logo_type + ", "
                        + "h_logo_text : " + result.data.h_logo_text + ", "
                        + "h_logo_text_color_code : " + result.data.h_logo_text_color_code + ", "
                        + "h_bg_type : " + result.data.h_bg_type + ", "
                        + "h_bg_code : " + result.data.h_bg_code + ", "
                        + "hbg_bg_code : " + result.data.hbg_bg_code + ", "
                        + "hbg_txt_code : " + result.data.hbg_txt_code + ", "
                        + "t_bg_type : " + result.data.t_bg_type + ", "
                        + "t_bg_code : " + result.data.t_bg_code + ", "
                        + "message_banner_bg_code : " + result.data.message_banner_bg_code + ", "
                        + "download_url : " + result.data.download_url + ", "
                        + "init_regist_url : " + result.data.init_regist_url + ", "
                        + "setting_url : " + result.data.setting_url + ", "
                        + "use_wifi_flg : " + result.data.use_wifi_flg + ", "
                        + "send_interval : " + result.data.send_interval + ", "
                        + "lang_change_flag : " + result.data.lang_change_flag + ", "
                        + "is_show_message_list_img : " + result.data.is_show_message_list_img + ", "
                        + "message_detail_color : " + result.data.message_detail_color + ", "
                        + "is_introduction : " + result.data.is_introduction
                );

                // サービス停止中の場合は停止案内ページをWebViewで表示する
                if (!TextUtils.isEmpty(result.data.service_stop_state) && result.data.service_stop_state.equals("1")) {
                    // Only the exact string "1" means the service is stopped; the TextUtils check
                    // first keeps a null value from being compared.
                    if (mActivity != null) {
                        mActivity.dismissProgressDialog();
                    }
                    if (getActivity() != null) {
                        WebViewFragment newFragment = WebViewFragment.newInstance(result.data.service_stop_url,
                        WebViewFragment.Mode.NO_HEADER);
                        // The notice page slides up from the bottom in a header-less
                        // WebViewFragment, and only when the fragment still has an activity.
                        FragmentUtils.showFragmentSlidingUpFromBottom(getActivity().getSupportFragmentManager(), newFragment);
                    }
                    // Returning here leaves the stored template and the init state untouched and
                    // skips the download.
                    return;
                }

                // ローカルDBを構成する作業に入る
                OrmaDatabase ormaDB = OrmaSingleton.getOrmaDB(mActivity);

                // WiFi使用フラグが1の場合は店舗のSSIDをWiFiネットワークに追加する
                if (result.data.use_wifi_flg == 1) {
                    // A use_wifi_flg of 1 means the stored ssid is added as a Wi-Fi network.
                    LogUtil.d(TAG, "getTemplateFromServer - use wifi");
                    // 初期登録情報が1件の場合のみ
                    ShopInfoTbl_Selector shopInfoSelector = ormaDB.selectFromShopInfoTbl();
                    // The SSID is added only when exactly one ShopInfoTbl row exists; with zero
                    // rows or with rows from repeated registrations, this is skipped.
                    if (shopInfoSelector.count() == 1) {
                        ShopInfoTbl shopInfo = shopInfoSelector.get(0);
                        Ssid.addToWifiNetwork(mActivity, shopInfo.ssid);
                    }
                }

                // 「DB(templateTbl...)」テンプレートテーブルを先に全削除
                int templateDeleteResult = ormaDB.deleteFromTemplateTbl().execute();
                // Every template table is cleared before inserting, so each holds only this
                // response's data. The delete counts are kept only for the log below.
                int hgMenuDeleteResult = ormaDB.deleteFromTemplateHgMenuTbl().execute();
                int tabMenuDeleteResult = ormaDB.deleteFromTemplateTabMenuTbl().execute();
                int checkinDeleteResult = ormaDB.deleteFromTemplateCheckinTbl().execute();
                int authorityDeleteResult = ormaDB.deleteFromTemplateAuthorityTbl().execute();
                int accessMapDeleteResult = ormaDB.deleteFromTemplateAccessMapTbl().execute();

                LogUtil.d(TAG, "delete Result TemplateTbl : " + templateDeleteResult
                        + " ,HG MenuTbl : " + hgMenuDeleteResult
                        + " ,Tab MenuTbl : " + tabMenuDeleteResult
                        + " ,CheckinTbl : " + checkinDeleteResult
                        + " ,AuthorityTbl : " + authorityDeleteResult
                        + " ,AccessMapTbl : " + accessMapDeleteResult
                );

                // テンプレートテーブルのインサート
                TemplateTbl templateTbl = new TemplateTbl();
                // Copies the response fields one by one into a single TemplateTbl row, which
                // downloadZipFile later reads through get(0).
                templateTbl.is_txt_update = result.data.is_txt_update;
                templateTbl.is_img_update = result.data.is_img_update;
                templateTbl.txt_version = result.data.txt_version;
                templateTbl.img_version = result.data.img_version;
                templateTbl.h_logo_type = result.data.h_logo_type;
                templateTbl.h_logo_text = result.data.h_logo_text;
                templateTbl.h_logo_text_color_code = result.data.h_logo_text_color_code;
                templateTbl.h_bg_type = result.data.h_bg_type;
                templateTbl.h_bg_code = result.data.h_bg_code;
                templateTbl.hbg_bg_code = result.data.hbg_bg_code;
                templateTbl.hbg_txt_code = result.data.hbg_txt_code;
                templateTbl.t_bg_type = result.data.t_bg_type;
                templateTbl.t_bg_code = result.data.t_bg_code;
                templateTbl.message_banner_bg_code = result.data.message_banner_bg_code;
                templateTbl.download_url = result.data.download_url;
                templateTbl.init_regist_url = result.data.init_regist_url;
                templateTbl.setting_url = result.data.setting_url;
                templateTbl.use_wifi_flg = result.data.use_wifi_flg;
                templateTbl.send_interval = result.data.send_interval;
                templateTbl.is_show_message_list_img = result.data.is_show_message_list_img;
                templateTbl.message_detail_color = result.data.message_detail_color;
                templateTbl.is_introduction = result.data.is_introduction;
                long templateLastId = ormaDB.insertIntoTemplateTbl(templateTbl);

                LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template lastId : " + templateLastId);

                // メニュー情報テーブルのインサート(ハンバーガーメニュー)
                Inserter<TemplateHgMenuTbl> templateHgMenuTblInserter = ormaDB.prepareInsertIntoTemplateHgMenuTbl();

                // The menu lists here and for the tabs are iterated without a null check, unlike
                // the checkin and authority lists, so the response must carry them. A null list
                // throws, and the deletes and the template insert above stay applied.
                for (GetTemplateResult.HGMenuItem hgItem : result.data.hbg_menu_list) {
                    TemplateHgMenuTbl templateHgMenuTbl = new TemplateHgMenuTbl();
                    templateHgMenuTbl.func_code = hgItem.func_code;
                    templateHgMenuTbl.disp_name = hgItem.disp_name;
                    templateHgMenuTbl.url = hgItem.url;
                    templateHgMenuTbl.disp_sort_num = hgItem.disp_sort_num;
                    templateHgMenuTbl.icon_name = hgItem.icon_name;

                    long rowId = templateHgMenuTblInserter.execute(templateHgMenuTbl);

                    LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template hg menu lastId : " + rowId
                            + ", func_code : " + hgItem.func_code
                            + ", disp_name : " + hgItem.disp_name
                            + ", url : " + hgItem.url
                            + ", disp_sort_num : " + hgItem.disp_sort_num
                            + ", icon_name : " + hgItem.icon_name);
                }

                // メニュー情報テーブルのインサート(タブメニュー)
                Inserter<TemplateTabMenuTbl> templateTabMenuTblInserter = ormaDB.prepareInsertIntoTemplateTabMenuTbl();

                // Each tab item becomes one row, including its active-state icon and its on-state
                // font color.
                for (GetTemplateResult.TABMenuItem tabItem : result.data.t_menu_list) {
                    TemplateTabMenuTbl templateTabMenuTbl = new TemplateTabMenuTbl();
                    templateTabMenuTbl.func_code = tabItem.func_code;
                    templateTabMenuTbl.disp_name = tabItem.disp_name;
                    templateTabMenuTbl.url = tabItem.url;
                    templateTabMenuTbl.disp_sort_num = tabItem.disp_sort_num;
                    templateTabMenuTbl.icon_name = tabItem.icon_name;
                    templateTabMenuTbl.executing_icon_name = tabItem.executing_icon_name;
                    templateTabMenuTbl.font_color_code = tabItem.font_color_code;
                    templateTabMenuTbl.font_color_code_on = tabItem.font_color_code_on;

                    long rowId = templateTabMenuTblInserter.execute(templateTabMenuTbl);

                    LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template tab menu lastId : " + rowId
                            + ", func_code : " + tabItem.func_code
                            + ", disp_name : " + tabItem.disp_name
                            + ", url : " + tabItem.url
                            + ", disp_sort_num : " + tabItem.disp_sort_num
                            + ", icon_name : " + tabItem.icon_name
                            + ", executing_icon_name : " + tabItem.executing_icon_name
                            + ", font_color_code : " + tabItem.font_color_code
                            + ", font_color_code_on : " + tabItem.font_color_code_on);
                }

                // チェックインテーブルのインサート
                if (result.data.checkin_list != null) {
                    // The checkin list is optional; when it is null the table simply stays empty
                    // after the delete above.
                    Inserter<TemplateCheckinTbl> checkInTblInserter = ormaDB.prepareInsertIntoTemplateCheckinTbl();
                    for (GetTemplateResult.CheckinItem checkinItem : result.data.checkin_list) {
                        TemplateCheckinTbl templateCheckinTbl = new TemplateCheckinTbl();
                        templateCheckinTbl.app_func_code = checkinItem.app_func_code;
                        templateCheckinTbl.disp_name = checkinItem.disp_name;
                        templateCheckinTbl.disp_name_on = checkinItem.disp_name_on;
                        templateCheckinTbl.font_color_code = checkinItem.font_color_code;
                        templateCheckinTbl.font_color_code_hover = checkinItem.font_color_code_hover;
                        templateCheckinTbl.font_color_code_on = checkinItem.font_color_code_on;
                        templateCheckinTbl.img_name = checkinItem.img_name;
                        templateCheckinTbl.img_name_hover = checkinItem.img_name_hover;
                        templateCheckinTbl.img_name_on = checkinItem.img_name_on;

                        long rowId = checkInTblInserter.execute(templateCheckinTbl);

                        LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template checkin list lastId : " + rowId
                                + ", app_func_code : " + checkinItem.app_func_code
                                + ", disp_name : " + checkinItem.disp_name
                                + ", disp_name_on : " + checkinItem.disp_name_on
                                + ", font_color_code : " + checkinItem.font_color_code
                                + ", font_color_code_hover : " + checkinItem.font_color_code_hover
                                + ", font_color_code_on : " + checkinItem.font_color_code_on
                                + ", img_name : " + checkinItem.img_name
                                + ", img_name_hover : " + checkinItem.img_name_hover
                                + ", img_name_on : " + checkinItem.img_name_on
                        );
                    }
                }

                // 権限テーブルのインサート
                if (result.data.authority_list != null) {
                    // Optional in the same way as the checkin list, and it has the same nine
                    // fields.
                    Inserter<TemplateAuthorityTbl> authorityTblInserter = ormaDB.prepareInsertIntoTemplateAuthorityTbl();
                    for (GetTemplateResult.AuthorityItem authorityItem : result.data.authority_list) {
                        TemplateAuthorityTbl templateAuthorityTbl = new TemplateAuthorityTbl();
                        templateAuthorityTbl.app_func_code = authorityItem.app_func_code;
                        templateAuthorityTbl.disp_name = authorityItem.disp_name;
                        templateAuthorityTbl.disp_name_on = authorityItem.disp_name_on;
                        templateAuthorityTbl.font_color_code = authorityItem.font_color_code;
                        templateAuthorityTbl.font_color_code_hover = authorityItem.font_color_code_hover;
                        templateAuthorityTbl.font_color_code_on = authorityItem.font_color_code_on;
                        templateAuthorityTbl.img_name = authorityItem.img_name;
                        templateAuthorityTbl.img_name_hover = authorityItem.img_name_hover;
                        templateAuthorityTbl.img_name_on = authorityItem.img_name_on;


                        long rowId = authorityTblInserter.execute(templateAuthorityTbl);

                        LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template authority list lastId : " + rowId
                                + ", app_func_code : " + authorityItem.app_func_code
                                + ", disp_name : " + authorityItem.disp_name
                                + ", disp_name_on : " + authorityItem.disp_name_on
                                + ", font_color_code : " + authorityItem.font_color_code
                                + ", font_color_code_hover : " + authorityItem.font_color_code_hover
                                + ", font_color_code_on : " + authorityItem.font_color_code_on
                                + ", img_name : " + authorityItem.img_name
                                + ", img_name_hover : " + authorityItem.img_name_hover
                                + ", img_name_on : " + authorityItem.img_name_on
                        );
                    }
                }

                // アクセスマップテーブルのインサート
                if (result.data.access_map_list != null) {
                    // access_map_list is a single object, so this table gets at most one row.
                    TemplateAccessMapTbl accessMapTbl = new TemplateAccessMapTbl();
                    accessMapTbl.app_func_code = result.data.access_map_list.app_func_code;
                    accessMapTbl.disp_name = result.data.access_map_list.disp_name;
                    accessMapTbl.disp_name_on = result.data.access_map_list.disp_name_on;
                    accessMapTbl.font_color_code = result.data.access_map_list.font_color_code;
                    accessMapTbl.font_color_code_hover = result.data.access_map_list.font_color_code_hover;

                    long accessMapLastId = ormaDB.insertIntoTemplateAccessMapTbl(accessMapTbl);

                    LogUtil.d(TAG, "getTemplateFromServer - onNext() insert template access map lastId : " + accessMapLastId
                            + ", app_func_code : " + result.data.access_map_list.app_func_code
                            + ", disp_name : " + result.data.access_map_list.disp_name
                            + ", disp_name_on : " + result.data.access_map_list.disp_name_on
                            + ", font_color_code : " + result.data.access_map_list.font_color_code
                            + ", font_color_code_hover : " + result.data.access_map_list.font_color_code_hover
                    );
                }

                // テンプレート確定状態をセット
                WrapperShared wShare = new WrapperShared(getContext());
                // SUC_GET_TEMP is also the value the onCreate switch maps to downloadZipFile. The
                // download starts only after every insert above has succeeded.
                wShare.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_SUC_GET_TEMP);

                // 成功が確定したので非同期ダウンロード実行
                downloadZipFile();

            } catch (Throwable throwable) {
                // The subscription is disposed first and then this observer's own onError runs, so
                // a DB failure gets the same handling as a network failure.
                dispose();
                onError(throwable);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only an exception whose message is exactly "timeout" raises the close-app dialog;
            // other errors, including DB exceptions passed in from onNext, only dismiss progress.
            LogUtil.d(TAG, "getTemplateFromServer() - onError() msg : " + e.getMessage());
            e.printStackTrace();
            if (mActivity != null) {
                mActivity.dismissProgressDialog();
            }
            // タイムアウトの場合はアラートダイアログでアプリを強制終了する通知をする
            if ("timeout".equals(e.getMessage())) {
                AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                        getString(R.string.dlg_title_error),
                        getString(R.string.dlg_msg_error_timeout),
                        getString(R.string.dlg_ok),
                        "",
                        "CLOSE_APP");
                dialog.setCancelable(false);
                // Uses show() rather than a transaction with commitAllowingStateLoss, unlike the
                // registration error path.
                dialog.show(getFragmentManager(), "dialog");
            }
        }

        @Override
        public void onComplete() {
            // Only logs; the download was already started from onNext.
            LogUtil.d(TAG, "getTemplateFromServer() - onComplete() ");
        }
    }
}

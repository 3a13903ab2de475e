/*
 * Shows the detail of one message from the argument bundle. From it the user can call or mail the
 * shop, open an introduction page or a coupon web page, watch an attached video, or delete the
 * message. onCreateView copies the subject, body, date, contact data and media info into the bound
 * layout. When the read flag is "0", it also asks the server to mark the message read and mirrors
 * that in the local Orma table. The tel, mail and delete buttons only open an AlertDialogFragment,
 * and the user's choice comes back as a Bundle on the RxBus subscription made in onCreate.
 * onDestroy disposes that subscription, both request observers and the thumbnail loader.
 */
package com.zenneren.freude.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.activity.YouTubeActivity;
import com.zenneren.freude.api.ApiInterface;
import com.zenneren.freude.api.OkHttpClientHelper;
import com.zenneren.freude.databinding.FragmentMsgDetailBinding;
import com.zenneren.freude.entity.DeleteMessageResult;
import com.zenneren.freude.entity.UpdateMessageResult;
import com.zenneren.freude.eventbus.RxBusProvider;
import com.zenneren.freude.model.ShopInfoTbl;
import com.zenneren.freude.model.TemplateHgMenuTbl_Selector;
import com.zenneren.freude.model.TemplateTbl_Selector;
import com.zenneren.freude.util.FragmentUtils;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.MakeHeaderItems;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.WrapperShared;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * MessageDetailFragment
 * メッセージ詳細画面
 */
public class MessageDetailFragment extends GATrackingFragment implements
        YouTubeThumbnailView.OnInitializedListener,
        YouTubeThumbnailLoader.OnThumbnailLoadedListener,
        View.OnClickListener {
    private final String TAG = "MessageDetailFragment";
    /**
     * Bundle keys under which the caller passes the message fields; every value is read with
     * getString, so flags such as KEY_READ_FLG and KEY_YOUTUBE_FLG must be stored as Strings, not
     * ints or booleans.
     */
    public static final String KEY_MSG_ID = "KEY_MSG_ID";
    public static final String KEY_MSG_SUBJECT = "KEY_MSG_SUBJECT";
    public static final String KEY_MSG_BODY = "KEY_MSG_BODY";
    public static final String KEY_LINE_BODY = "KEY_LINE_BODY";
    public static final String KEY_FB_BODY = "KEY_FB_BODY";
    public static final String KEY_TW_BODY = "KEY_TW_BODY";
    public static final String KEY_ML_SUBJECT = "KEY_ML_SUBJECT";
    public static final String KEY_ML_BODY = "KEY_ML_BODY";
    public static final String KEY_SEND_TIME = "KEY_SEND_TIME";

    public static final String KEY_COUPON_URL = "KEY_COUPON_URL";
    public static final String KEY_COUPON_FLG = "KEY_COUPON_FLG";
    public static final String KEY_SHOP_ID = "KEY_SHOP_ID";
    public static final String KEY_SHOP_DOMAIN_NM = "KEY_SHOP_DOMAIN_NM";
    public static final String KEY_SHOP_PHONENO = "KEY_SHOP_PHONENO";
    public static final String KEY_SHOP_EMAIL = "KEY_SHOP_EMAIL";
    public static final String KEY_SHOP_NAME = "KEY_SHOP_NAME";

    public static final String KEY_READ_FLG = "KEY_READ_FLG";
    public static final String KEY_YOUTUBE_FLG = "KEY_YOUTUBE_FLG";
    public static final String KEY_YOUTUBE_URL = "KEY_YOUTUBE_URL";
    public static final String KEY_IMG_URL = "KEY_IMG_URL";
    public static final String KEY_FB_URL = "KEY_FB_URL";
    public static final String KEY_FB_IMG = "KEY_FB_IMG";
    public static final String KEY_INTRO_FB = "KEY_INTRO_FB";

    // subscription
    private DisposableObserver<DeleteMessageResult> mSubsDelMsg;
    /**
     * Both observers are kept in fields so onDestroy can dispose a delete or read-status request
     * that is still running; a new call replaces the field.
     */
    private DisposableObserver<UpdateMessageResult> mSubsUpdateMsg;

    /** CompositeDisposable */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Set in onAttach and cleared in onDetach; delayed handlers and Rx callbacks test it for null
     * before touching the activity.
     */
    private MainActivity mActivity;
    private FragmentMsgDetailBinding mBinding;

    /**
     * These start as empty strings, but most are overwritten from Bundle.getString, which yields
     * null for an absent key.
     */
    private String mMsgId = "";
    private String mShopId = "";
    private String mTelNo = "";
    private String mMailAddress = "";
    private String mMailSubject = "";
    private String mMailBody = "";
    private String mVideoID = "";
    private String mCouponUrl = "";
    /**
     * Handed over in onInitializationSuccess, then released and nulled after the first thumbnail
     * load or error, or released in onDestroy.
     */
    private YouTubeThumbnailLoader youTubeThumbnailLoader;

    //Animation
    private Animation mRightOut = null;

    /**
     * onCreate()
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        // Assigns the fragment's tag to the name field inherited from GATrackingFragment.
        name = TAG;
        //--- CompositeDisposable ---
        mCompositeDisposable = new CompositeDisposable();
        // Every object on the bus is cast to Bundle and dispatched by its DIALOG_TYPE string.
        // These strings must match the types passed to AlertDialogFragment.createInstance by the
        // tel, mail and delete handlers. Observing on the main thread lets startActivity and the
        // delete flow start from the UI thread.
        mCompositeDisposable.add(RxBusProvider.getInstance()
                .toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        LogUtil.d(TAG, "CompositeDisposable accept() o : " + o);
                        Bundle bundle = (Bundle)o;

                        String dialogType = bundle.getString("DIALOG_TYPE");
                        String buttonType = bundle.getString("BUTTON_TYPE");
                        // Bundles without a dialog type are ignored; once a type is present,
                        // BUTTON_TYPE is expected to be present too.
                        if (null == dialogType) {
                            return;
                        }

                        if (dialogType.equals("DLG_TYPE_DELETE_MSG")) {
                            // Only the positive button acts; any other button type leaves the
                            // message untouched.
                            if (buttonType.equals("PosBtnClick")) {
                                deleteMsg();
                            }
                        } else if (dialogType.equals("DLG_TYPE_REPLY_MAIL")) {
                            if (buttonType.equals("PosBtnClick")) {
                                // The reply uses fixed subject and body strings from resources,
                                // not the fields of the message being shown.
                                String subject = getString(R.string.mail_title);
                                String body = getString(R.string.mail_body);

                                Intent intent = new Intent(Intent.ACTION_SENDTO);
                                // Address, subject and body are concatenated into the mailto URI
                                // as they are, without URI encoding.
                                intent.setData(Uri.parse("mailto:"+ mMailAddress +"?subject="+subject+"&body="+body));
                                // Catching Exception also covers ActivityNotFoundException when no
                                // app handles ACTION_SENDTO; the failure is only printed, and the
                                // user sees nothing.
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if (dialogType.equals("DLG_TYPE_CALL_PHONE")) {
                            // ACTION_VIEW with a tel: URI hands the number to an activity that
                            // views it instead of placing the call directly.
                            if (buttonType.equals("PosBtnClick") && null != mTelNo) {
                                String toTelUri = "tel:" + mTelNo;
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(toTelUri));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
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
        // The view is inflated with attachToParent false because the fragment manager attaches the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_detail, container, false);
        // Exposing the fragment to the layout lets its click bindings call the public
        // onClickTelBtn, onClickMailBtn, onClickIntroduceBtn and onClickDeleteBtn methods.
        mBinding.setMsg(this);   // onClick
        View rootView = mBinding.getRoot();

        // Arguments must be set by the creator of the fragment; mMsgId is read before
        // initDisplayParts and the status update, which both depend on the bundle.
        Bundle bundle = getArguments();
        mMsgId = bundle.getString(KEY_MSG_ID);
        mShopId = bundle.getString(KEY_SHOP_ID);
        initDisplayParts(bundle);

        //--- update message status ---
        String readFlg = bundle.getString(KEY_READ_FLG);
        // 0:未読 1:既読
        if (readFlg.equals("0")) {
            // Only "0" triggers the server call; a message already marked "1" opens without any
            // network request or progress dialog.
            updateMsgStatus(bundle);
        }

        return rootView;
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

        // Each disposable is checked for null, because it exists only once its request was made,
        // and for being disposed already.
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }

        if (null != mSubsDelMsg && !mSubsDelMsg.isDisposed()) {
            mSubsDelMsg.dispose();
        }

        if (null != mSubsUpdateMsg && !mSubsUpdateMsg.isDisposed()) {
            mSubsUpdateMsg.dispose();
        }

        // The loader may already have been released and nulled by onThumbnailLoaded or
        // onThumbnailError.
        if (null != youTubeThumbnailLoader) {
            youTubeThumbnailLoader.release();
        }

        if (null != mBinding) {
            mBinding.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d(TAG, "onAttach()");

        if (context instanceof Activity) {
            // Any hosting activity is cast to MainActivity, so the fragment can only be attached
            // to that activity type.
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
        // Clearing the reference makes the null checks in the coupon handlers and the update
        // observer skip their work after detach.
        mActivity = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(TAG, "onStart");
    }

    @Override
    public void onClick(View v) {
        LogUtil.d(TAG, "onClick()");
        // Only the header back button uses this listener; the other buttons are wired through data
        // binding.
        if ((v) == mBinding.header.headerLeftbtn) {
            //--- 前の画面に戻る ---
            getFragmentManager().popBackStack();
        }
    }

    /**
     * deleteMsg()
     */
    private void deleteMsg() {
        // Each request builds its own Retrofit instance from the BASE_URL resource, with Gson
        // conversion, the RxJava2 call adapter and the client from OkHttpClientHelper.
        String apiBase = getResources().getString(R.string.BASE_URL);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiBase)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create(mActivity))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiInterface service = retrofit.create(ApiInterface.class);

        // Subscriber
        this.mSubsDelMsg = new DisposableObserver<DeleteMessageResult>() {
            @Override
            public void onComplete() {
                LogUtil.d(TAG, "deleteMsg() - onComplete() ");
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.d(TAG, "deleteMsg() - onError() msg : " + t.getMessage());
                t.printStackTrace();
            }

            @Override
            public void onNext(DeleteMessageResult result) {
                try {
                    LogUtil.d(TAG, "deleteMsg() - onNext() result : " + result);

                    // A false status ends the flow silently: the row stays, and the screen stays
                    // open.
                    if (!result.status) {
                        return;
                    }

                    LogUtil.d(TAG, "message_id : " + result.data.message_id);

                    // 中身を消す → もう一回更新
                    if (result.data.message_id.equals(mMsgId)) {
                        OrmaSingleton.getOrmaDB(mActivity)
                                .deleteFromMessageTbl()
                                .message_idEq(mMsgId)
                                .execute();

                        // Go to msg list screen
                        MessageListFragment.mNeedUpdateMsgList = true;
                        getFragmentManager().popBackStack();
                    }
                } catch (Throwable throwable) {
                    // Any failure inside onNext disposes the observer and is routed to onError,
                    // which only logs it.
                    dispose();
                    onError(throwable);
                }
            }
        };

        // API call
        deleteMsgData(service).subscribe(mSubsDelMsg);
    }

    /**
     * deleteMsgData()
     * @param service
     * @return
     */
    private Observable<DeleteMessageResult> deleteMsgData(ApiInterface service) {
        // Get device_id
        ShopInfoTbl shopInfoTbl = OrmaSingleton.getOrmaDB(mActivity)
                .selectFromShopInfoTbl().get(0);
        // device_id comes from the first ShopInfoTbl row, so at least one row must exist, or
        // get(0) fails before any request is sent.
        LogUtil.d(TAG, "deleteMsgData()"
                + " device_id : " + shopInfoTbl.device_id
                + ", mMsgId : " + mMsgId);

        // The endpoint path is passed in from a string resource along with device id and message
        // id. Subscribing and observing on IO keeps the whole exchange off the main thread.
        return service.deleteMsg(getResources().getString(R.string.API_URL_DELETE_MESSAGE),
                                shopInfoTbl.device_id, mMsgId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * onClickTelBtn()
     * @param view
     */
    public void onClickTelBtn(View view) {
        // The dialog text is the tel_intro string followed by the number, and the positive button
        // is labelled with tel_title. The answer returns through the bus as DLG_TYPE_CALL_PHONE.
        LogUtil.d(TAG, "onClickTelBtn() telNo : "+ mTelNo);
        AlertDialogFragment dlg = AlertDialogFragment.createInstance(
                "", mActivity.getResources().getString(R.string.tel_intro)+mTelNo,
                getString(R.string.tel_title), getString(R.string.dlg_cancel), "DLG_TYPE_CALL_PHONE");
        dlg.show(getFragmentManager(), "dialog");
    }

    /**
     * onClickMailBtn()
     * @param view
     */
    public void onClickMailBtn(View view) {
        LogUtil.d(TAG, "onClickMailBtn()");
        // The button is already disabled when no address exists; this guard also stops a dialog
        // from opening for a null or empty address.
        if(TextUtils.isEmpty(mMailAddress)) {
            return;
        }

        // Confirming the dialog sends DLG_TYPE_REPLY_MAIL over the bus, where the mailto intent is
        // built.
        AlertDialogFragment dlg = AlertDialogFragment.createInstance(
                getString(R.string.mail_dialog_title), getString(R.string.mail_dialog_body),
                getString(R.string.dlg_ok), getString(R.string.dlg_cancel_2), "DLG_TYPE_REPLY_MAIL");
        dlg.show(getFragmentManager(), "dialog");
    }

    /**
     * onClickIntroduceBtn()
     * @param view
     */
    public void onClickIntroduceBtn(View view) {
        LogUtil.d(TAG, "onClickIntroduceBtn()");
        // The introduction URL is the url of the TemplateHgMenuTbl row whose func_code is "ID".
        // get(0) needs such a row, and the button is enabled only when the template has
        // is_introduction equal to 1.
        TemplateHgMenuTbl_Selector where = OrmaSingleton.getOrmaDB(mActivity)
                .selectFromTemplateHgMenuTbl()
                .func_codeEq("ID");
        if (getActivity() != null) {
            // The web page is opened in the activity's support fragment manager with a closable
            // header, sliding up from the bottom.
            FragmentUtils.showFragmentSlidingUpFromBottom(
                    getActivity().getSupportFragmentManager(),
                    WebViewFragment.newInstance(where.get(0).url, WebViewFragment.Mode.SHOW_CLOSABLE_HEADER)
            );
        }
    }

    /**
     * onClickDeleteBtn()
     * @param view
     */
    public void onClickDeleteBtn(View view) {
        LogUtil.d(TAG, "onClickDeleteBtn()");
        // A yes answer comes back on the bus as DLG_TYPE_DELETE_MSG and starts deleteMsg.
        AlertDialogFragment dlg = AlertDialogFragment.createInstance("", getString(R.string.dlg_msg_delete),
                getString(R.string.dlg_yes), getString(R.string.dlg_no), "DLG_TYPE_DELETE_MSG");
        dlg.show(getFragmentManager(), "dialog");
    }

    /**
     * initDisplayParts()
     * @param bundle
     */
    private void initDisplayParts(Bundle bundle) {
        // Builds the whole screen from the bundle and local files. Template colours and the
        // introduction button depend on the template table holding exactly one row.
        LogUtil.d(TAG, "initDisplayParts()");
        // テンプレートを読み込む
        TemplateTbl_Selector results = OrmaSingleton.getOrmaDB(mActivity)
                .selectFromTemplateTbl();

        /* 背景画像を設定 */
        mBinding.getRoot().setBackground(Drawable.createFromPath(mActivity.getFilesDir() + "/background.png"));

        // ヘッダー
        // toolbar
        mBinding.header.toolBar.setVisibility(View.VISIBLE);
        // header_left_btn
        mBinding.header.headerLeftbtn.setVisibility(View.VISIBLE);
        // Clicks on the back button reach onClick, which pops the back stack.
        mBinding.header.headerLeftbtn.setOnClickListener(this);

        // With zero or several template rows, the header images and the detail colours keep their
        // layout defaults.
        if(results.count() == 1) {
            //画像のセット
            MakeHeaderItems.setBackground(mActivity, mBinding.header.toolBar, results);
            MakeHeaderItems.setLogo(mActivity, mBinding.header.toolbarLogo, mBinding.header.toolbarTitle, results);

            // Detail Header and bottom color
            GradientDrawable gd;
            // Color.parseColor accepts forms such as "#FF8800" and throws IllegalArgumentException
            // for an unknown colour string.
            int backColor = Color.parseColor(results.get(0).message_detail_color);
            mBinding.msgTitleBar.setBackgroundColor(backColor);

            // The top bar's background must be a GradientDrawable for this cast to succeed; its
            // fill then takes the same colour as the title bar.
            gd = (GradientDrawable)mBinding.msgTopBar.getBackground();
            gd.setColor(backColor); //背景色の設定
        }

        //get original image from the app's files directory
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The full-size file is decoded with default options and then scaled to a mIconSize by
        // mIconSize square, whatever its aspect ratio.
        Bitmap oldbmp = BitmapFactory.decodeFile(mActivity.getFilesDir() + "/header_back.png", options);
        //create Drawable object from resampled images
        Drawable img = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(
                oldbmp, mActivity.mIconSize, mActivity.mIconSize, true));
        //release original image (scaling to the same size returns it unchanged)
        if (((BitmapDrawable) img).getBitmap() != oldbmp) {
            oldbmp.recycle();
        }
        mBinding.header.headerLeftbtn.setImageDrawable(img);

        // 電話番号 - tel
        mTelNo = bundle.getString(KEY_SHOP_PHONENO);
        // The tel button gets the grey, disabled icon for a null or empty number, and the "_on"
        // icon otherwise; resId is reused for the mail button below.
        int resId = R.drawable.message_tabber_tell;
        if(TextUtils.isEmpty(mTelNo)) {
            resId = R.drawable.message_tabber_tell;
            mBinding.tel.setEnabled(false);
        } else {
            resId = R.drawable.message_tabber_tell_on;
            mBinding.tel.setEnabled(true);
        }
        mBinding.tel.setImageResource(resId);

        // 返信メール - mail
        mMailAddress = bundle.getString(KEY_SHOP_EMAIL);
        mMailSubject = bundle.getString(KEY_MSG_SUBJECT);
        mMailBody = bundle.getString(KEY_MSG_BODY);
        if(TextUtils.isEmpty(mMailAddress)) {
            resId = R.drawable.message_tabber_reply;
            mBinding.mail.setEnabled(false);
        } else {
            resId = R.drawable.message_tabber_reply_on;
            mBinding.mail.setEnabled(true);
        }
        mBinding.mail.setImageResource(resId);

        // 美容室紹介 - introduce
        if (results.count() == 1 && results.get(0).is_introduction == 1) {
            // The introduce button is enabled only when exactly one template row exists and its
            // is_introduction equals 1.
            mBinding.introduce.setEnabled(true);
            mBinding.introduce.setImageResource(R.drawable.message_tabber_share_on);
        } else {
            mBinding.introduce.setEnabled(false);
            mBinding.introduce.setImageResource(R.drawable.message_tabber_share);
        }

        // 削除 - delete
        mBinding.delete.setEnabled(true);
        // Delete is always available, whatever the bundle holds.
        mBinding.delete.setImageResource(R.drawable.message_tabber_delete_on);

        // メッセージ件名
        String title = bundle.getString(KEY_MSG_SUBJECT);
        mBinding.title.setText(title);

        // メッセージ本文
        String body = bundle.getString(KEY_MSG_BODY);
        mBinding.body.setText(body);

        // 受信日時
        String sendTime = bundle.getString(KEY_SEND_TIME);
        mBinding.date.setText(sendTime);

        // Youtube or Media
        String youtubeFlg = bundle.getString(KEY_YOUTUBE_FLG);
        mVideoID = bundle.getString(KEY_YOUTUBE_URL);
        String imgUrl = bundle.getString(KEY_IMG_URL);

        // Video wins over image: the flag must be exactly "1" and the id non-null. An empty id
        // still enters this branch because only null is tested. Otherwise a non-empty image URL
        // shows the image, and with neither, both areas and the separator are hidden.
        if (youtubeFlg != null && youtubeFlg.equals("1") && null != mVideoID) {
            mBinding.flYoutube.setVisibility(View.VISIBLE);
            mBinding.img.setVisibility(View.GONE);
            mBinding.imageSeparator.setVisibility(View.VISIBLE);

            // ----- check if the API is installed on the user's device -----
            YouTubeInitializationResult result =
                    YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(mActivity);
            // On SUCCESS, the thumbnail view is initialised; the other two branches show the
            // platform's recovery dialog or a toast and leave the progress bar hidden.
            if (result == YouTubeInitializationResult.SUCCESS) {
                // ----- initialize the YouTubeThumbnailView object to load the YouTube thumbnail -----
                // The YouTube API key is read from the application's meta-data.
                ApplicationInfo ai = null;
                try {
                    ai = mActivity.getPackageManager().getApplicationInfo(
                            mActivity.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (null != ai) {
                    // The API key comes from the manifest meta-data entry YOUTUBE_API_KEY.
                    // initialize reports back asynchronously to onInitializationSuccess or
                    // onInitializationFailure on this fragment.
                    String youtubeApiKey = ai.metaData.getString("YOUTUBE_API_KEY");
                    mBinding.youtubethumbnailview.initialize(youtubeApiKey, this);

                    // ----- set click listener to play the YouTube video -----
                    mBinding.youtubethumbnailview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Playback happens in YouTubeActivity, which receives the id under the
                            // "video_id" extra.
                            Intent intent = new Intent(mActivity, YouTubeActivity.class);
                            intent.putExtra("video_id", mVideoID);
                            startActivityForResult(intent, 0);
                        }
                    });
                    // The spinner stays until onThumbnailLoaded, onThumbnailError or
                    // onInitializationFailure hides it.
                    mBinding.progressbarLarge.setVisibility(View.VISIBLE);
                }
            } else if (result.isUserRecoverableError()) {
                // ----- if a user-recoverable error occurs -----
                //  display a dialog that allows the user to install or upgrade the API.
                result.getErrorDialog(mActivity, 0).show();
            } else {
                // ----- if some other error occurs -----
                // display a toast to notify the user that a fatal error has occurred.
                Toast.makeText(mActivity, R.string.error_msg_not_play_youtube, Toast.LENGTH_LONG).show();
            }

        } else if (!TextUtils.isEmpty(imgUrl)) {
            mBinding.flYoutube.setVisibility(View.GONE);
            mBinding.img.setVisibility(View.VISIBLE);
            mBinding.imageSeparator.setVisibility(View.VISIBLE);

            // ImageLoader's shared instance fetches the URL and fills the ImageView
            // asynchronously.
            ImageLoader.getInstance().displayImage(imgUrl, mBinding.img);
        } else {
            mBinding.flYoutube.setVisibility(View.GONE);
            mBinding.img.setVisibility(View.GONE);
            mBinding.imageSeparator.setVisibility(View.GONE);
        }

        //--- Coupon ---
        mCouponUrl = bundle.getString(KEY_COUPON_URL);
        // The coupon only appears for a non-empty coupon URL, and its picture is
        // message_coupon.png from the app's files directory.
        if(!TextUtils.isEmpty(mCouponUrl)) {
            mBinding.couponImg.setVisibility(View.VISIBLE);

            Drawable image = Drawable.createFromPath(mActivity.getFilesDir() + "/message_coupon.png");
            mBinding.couponImg.setImageDrawable(image);

            // mRightOut is loaded here, before any touch can reach the detector, because onFling
            // starts this animation.
            final GestureDetector gestureDetector = new GestureDetector(mActivity, new MyGestureDetector());
            mRightOut = AnimationUtils.loadAnimation(mActivity.getApplicationContext(), R.anim.coupon_rightout);

            mBinding.couponImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every MyGestureDetector callback reports false, so the negated result is
                    // usually true. The view then consumes each event, including ACTION_DOWN,
                    // which keeps the rest of the gesture coming here so a fling can be seen.
                    return !gestureDetector.onTouchEvent(event);
                }
            });
        } else{
            mBinding.couponImg.setVisibility(View.GONE);
        }
    }

    /**
     *
     * MyGestureDetector
     */
    private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * Distances are in pixels and velocity in pixels per second. Only a mostly horizontal,
         * fast flick to the right opens the coupon.
         */
        private static final int SWIPE_MAX_OFF_PATH = 250;
        private static final int SWIPE_MIN_DISTANCE = 120;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            LogUtil.d(TAG, " onFling(): e1:"+e1 +"; e2:"+e2 +"; velocityX:"+velocityX +"; velocityY:"+velocityY);
            // Y軸の移動量が大きい場合は無視
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                return false;
            }
            if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                // A disabled view no longer gets its touch listener called, so no second fling can
                // start while the coupon is animating out.
                mBinding.couponImg.setEnabled(false);
                //右フリック
                mBinding.couponImg.startAnimation(mRightOut);

                // アニメーション後にWebViewを開く
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // mActivity is nulled in onDetach, so this check skips the transaction
                        // once the fragment has left its activity.
                        if(null==mBinding || null==mActivity){
                            return;
                        }
                        // The coupon stays hidden while the web page opens and reappears 500 ms
                        // later through the nested runnable.
                        mBinding.couponImg.setVisibility(View.GONE);

                        final WebViewFragment fragment = WebViewFragment.newInstance(mCouponUrl, WebViewFragment.Mode.SHOW_CLOSABLE_HEADER);
                        String tag = fragment.getClass().toString();
                        // The page is added over android.R.id.content and put on the back stack
                        // under its class name. commitAllowingStateLoss keeps the commit from
                        // throwing if the activity state was already saved.
                        mActivity.getSupportFragmentManager().beginTransaction()
                                .addToBackStack(tag)
                                .setCustomAnimations(R.anim.bottomin, R.anim.bottomout, R.anim.bottomin, R.anim.bottomout)
                                .add(android.R.id.content, fragment, tag)
                                .commitAllowingStateLoss();

                        // 少し遅れてクーポン画像を再表示
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(null==mBinding || null==mActivity){
                                    return;
                                }
                                mBinding.couponImg.setVisibility(View.VISIBLE);
                            }
                        }, 500);

                        // The view is enabled again right after the transaction, before the
                        // delayed re-show runs.
                        mBinding.couponImg.setEnabled(true);
                    }
                }, 500);
            }
            // The result of the default listener is returned whether or not the fling opened the
            // coupon.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * updateMsgStatus()
     * @param bundle
     */
    private void updateMsgStatus(final Bundle bundle) {
        LogUtil.d(TAG, "updateMsgStatus()");
        // The progress dialog shown here is dismissed in onComplete or onError; a false status
        // still ends in onComplete.
        if(null != mActivity) {
            mActivity.showProgressDialog("", "Loading...", false);
        }

        String apiBase = getResources().getString(R.string.BASE_URL);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiBase)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create(mActivity))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiInterface service = retrofit.create(ApiInterface.class);

        // Subscriber
        this.mSubsUpdateMsg = new DisposableObserver<UpdateMessageResult>() {
            @Override
            public void onComplete() {
                LogUtil.d(TAG, "updateMsgStatus() - onComplete() ");
                if(null != mActivity) {
                    mActivity.dismissProgressDialog();
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.d(TAG, "updateMsgStatus() - onError() msg : " + t.getMessage());
                t.printStackTrace();
                if(null != mActivity) {
                    mActivity.dismissProgressDialog();
                }
            }

            @Override
            public void onNext(UpdateMessageResult result) {
                try {
                    LogUtil.d(TAG, "updateMsgStatus() - onNext() result : " + result);
                    if (!result.status) {
                        return;
                    }

                    // The local read flag is set only when the server returns the id of this
                    // bundle's message.
                    if (null != result.data.update_message_id &&
                            result.data.update_message_id.equals(bundle.getString(KEY_MSG_ID))) {
                        //--- ORMA Update ---
                        OrmaSingleton.getOrmaDB(mActivity)
                                .updateMessageTbl()
                                .message_idEq(result.data.update_message_id)
                                .read_flg("1")
                                .execute();

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(null != mActivity) {
                                    mActivity.getMsgUnreadCntFromServer();
                                }
                                // Like a delete, a newly read message makes the list reload;
                                // getMsgUnreadCntFromServer asks MainActivity to fetch the unread
                                // count again.
                                MessageListFragment.mNeedUpdateMsgList = true;
                            }
                        });
                    }
                } catch (Throwable ex) {
                    // A failure while handling the result disposes the observer and goes through
                    // onError, which also dismisses the progress dialog.
                    dispose();
                    onError(ex);
                }
            }
        };

        // API call
        updateMessageData(service, bundle).subscribe(mSubsUpdateMsg);
    }

    /**
     * updateMessageData()
     * @param service
     * @param bundle
     * @return
     */
    private Observable<UpdateMessageResult> updateMessageData(ApiInterface service, Bundle bundle) {

        // Get device_id
        ShopInfoTbl shopInfoTbl = OrmaSingleton.getOrmaDB(mActivity)
                .selectFromShopInfoTbl().get(0);

        // Get shop_id
        WrapperShared wrapperShared = new WrapperShared(mActivity);
        // The shop id comes from the stored int KEY_SELECTED_SHOP_ID, not from the bundle. A
        // stored 12 is sent as "12", and a missing value becomes "0".
        String shopId = String.valueOf(wrapperShared.getInt("KEY_SELECTED_SHOP_ID", 0));
        String messageId = bundle.getString(KEY_MSG_ID);
        LogUtil.d(TAG, "updateMessageData()"
                + ", device_id : " + shopInfoTbl.device_id
                + ", shop_id : " + shopId
                + ", message_id : " + messageId);

        // The trailing "1" is the read status being sent for this device, shop and message.
        return service.updateMsgStatus(getResources().getString(R.string.API_URL_UPDATE_MESSAGE_STATUS),
                shopInfoTbl.device_id, shopId, messageId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * onThumbnailLoaded()
     * @param thumbnailView
     * @param videoId
     */
    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
        LogUtil.d(TAG, "onThumbnailLoaded()");
        // The loader is no longer needed once the thumbnail is shown.
        if(null != youTubeThumbnailLoader) {
            youTubeThumbnailLoader.release();
            youTubeThumbnailLoader = null;
        }
        // The play icon over the thumbnail appears only once the image has loaded.
        mBinding.progressbarLarge.setVisibility(View.GONE);
        mBinding.ivPlayButton.setVisibility(View.VISIBLE);
    }

    /**
     * onThumbnailError()
     * @param thumbnailView
     * @param errorReason
     */
    @Override
    public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
        LogUtil.d(TAG, "onThumbnailError()");
        if(null != youTubeThumbnailLoader) {
            youTubeThumbnailLoader.release();
            youTubeThumbnailLoader = null;
        }

        // The error reason's text is inserted into the error_msg_create_thumbnail format string.
        Toast.makeText(mActivity.getApplicationContext(),
                String.format(getString(R.string.error_msg_create_thumbnail), errorReason), Toast.LENGTH_LONG).show();

        mBinding.progressbarLarge.setVisibility(View.GONE);
        // The frame stays visible with an error image and a play icon, so tapping it still opens
        // YouTubeActivity.
        mBinding.flYoutube.setVisibility(View.VISIBLE);
        mBinding.ivYoutubethumbnailErr.setVisibility(View.VISIBLE);
        mBinding.ivPlayButton.setVisibility(View.VISIBLE);
    }

    /**
     * onInitializationSuccess()
     * @param thumbnailView
     * @param thumbnailLoader
     */
    @Override
    public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader thumbnailLoader) {
        LogUtil.d(TAG, "onInitializationSuccess()");
        // The loader is stored so that onDestroy or the load callbacks can release it.
        youTubeThumbnailLoader = thumbnailLoader;
        // The listener is set before setVideo so the load result reaches this fragment.
        thumbnailLoader.setOnThumbnailLoadedListener(this);

        thumbnailLoader.setVideo(mVideoID);
    }

    /**
     * onInitializationFailure()
     * If there was an error initializing the YouTubeThumbnailLoader
     * @param thumbnailView The YouTubeThumbnailView that failed to initialize.
     * @param error The error.
     */
    @Override
    public void onInitializationFailure(YouTubeThumbnailView thumbnailView,
                                        YouTubeInitializationResult error) {
        LogUtil.d(TAG, "onInitializationFailure()");
        String errorMessage = error.toString();

        // A recoverable error shows the platform dialog for installing or updating the service;
        // any other error shows a toast naming the error.
        if (error.isUserRecoverableError()) {
            error.getErrorDialog(mActivity, 0).show();
        } else {
            Toast.makeText(mActivity,
                    String.format(getString(R.string.error_msg_display_thumbnail), errorMessage), Toast.LENGTH_LONG).show();
        }

        mBinding.progressbarLarge.setVisibility(View.GONE);
        // After an initialisation failure, the whole video frame is hidden, leaving no way to
        // start playback.
        mBinding.flYoutube.setVisibility(View.GONE);
    }
}

/*
 * Shows the stored notification messages as a list. On view creation it builds a Retrofit service
 * and asks the server for messages newer than the highest stored message id, on the io scheduler.
 * Each successful response upserts the shop details and inserts the new messages into the Orma
 * database. The list is then rebuilt from the database on the UI thread, and this rebuild also
 * runs after a failed request. Tapping a row, or a pending push message id, opens a detail
 * fragment on top of the current content. When that detail is popped and the static refresh flag
 * is set, a back-stack listener refreshes the list.
 */
package com.zenneren.freude.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.gfx.android.orma.Inserter;
import com.zenneren.freude.R;
import com.zenneren.freude.TempobetsuApplication;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.api.ApiInterface;
import com.zenneren.freude.api.OkHttpClientHelper;
import com.zenneren.freude.databinding.FragmentMsgListBinding;
import com.zenneren.freude.databinding.ListItemMsgListBinding;
import com.zenneren.freude.entity.GetMessageResult;
import com.zenneren.freude.model.MessageShopInfoTbl;
import com.zenneren.freude.model.MessageShopInfoTbl_Selector;
import com.zenneren.freude.model.MessageTbl;
import com.zenneren.freude.model.MessageTbl_Selector;
import com.zenneren.freude.model.OrmaDatabase;
import com.zenneren.freude.model.ShopInfoTbl;
import com.zenneren.freude.model.ShopInfoTbl_Selector;
import com.zenneren.freude.model.TemplateTbl_Selector;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.WrapperShared;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 通知一覧画面
 */
public class MessageListFragment extends GATrackingFragment {
    private static final String TAG = "MessageListFragment";

    /**
     * Set in onAttach and cleared in onDetach, so the network callbacks check it for null before
     * touching dialogs or the UI thread.
     */
    private MainActivity mActivity;
    /**
     * Static, so the value is shared by every instance. The back-stack listener reads it, rebuilds
     * the list once when it is true, and resets it to false; this class never sets it to true
     * itself.
     */
    public static boolean mNeedUpdateMsgList = false;
    private FragmentMsgListBinding mBinding;

    // Message一覧画像表示フラグ
    private boolean isShowMsgListImg = false;

    /**
     * Holds the subscription from getMessageFromServer so onDestroy can dispose it. Each call to
     * getMessageFromServer replaces it without disposing the earlier one.
     */
    private DisposableObserver<GetMessageResult> mSubsGetMsg;

    // メッセージリスト画面のステータスを監視するリスナー
    private FragmentManager.OnBackStackChangedListener backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        // Refreshes only when a fragment tagged "MG" is present and the back stack has just
        // emptied. For example, openMsgDetail pushes one entry, so popping the detail takes the
        // count from 1 to 0 and the flag is checked.
        @Override
        public void onBackStackChanged() {
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                int backStackEntryCount = fragmentManager.getBackStackEntryCount();
                if (fragmentManager.findFragmentByTag("MG") != null) {
                    if (backStackEntryCount == 0) {
                        LogUtil.d(TAG, "onBackStackChanged() getBackStackEntryCount : " + backStackEntryCount +
                                " ,mNeedUpdateMsgList : " + mNeedUpdateMsgList);
                        // The flag is cleared after the rebuild, so later back-stack changes do
                        // nothing until it is set again.
                        if (mNeedUpdateMsgList) {
                            updateMessageList();
                            mNeedUpdateMsgList = false;
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        name = TAG;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        // The binding gets this fragment as its msglist variable, so the layout can reach this
        // instance.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_list, container, false);
        mBinding.setMsglist(this);
        View view = mBinding.getRoot();

        // The image setting is taken from TemplateTbl only when the table holds exactly one row;
        // with zero or several rows isShowMsgListImg stays false and the list shows no thumbnails.
        TemplateTbl_Selector selector = OrmaSingleton.getOrmaDB(mActivity).selectFromTemplateTbl();
        if (selector.count() == 1) {
            isShowMsgListImg = selector.get(0).is_show_message_list_img;
        }

        // Drawable.createFromPath returns null when the file is missing or cannot be decoded, and
        // setBackground(null) then leaves the root with no background.
        mBinding.getRoot().setBackground(Drawable.createFromPath(mActivity.getFilesDir() + "/background.png"));

        // The list starts empty and is filled only when the request ends, in onNext or onError,
        // through initDisplayParts.
        getMessageFromServer();
        return view;
    }

    /**
     * Registers the back-stack listener while the fragment is resumed. openMsgDetail uses add
     * rather than replace, so this fragment stays resumed under the detail screen and still hears
     * the pop.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");

        // 画面の状態を監視するリスナーを追加
        mActivity.getSupportFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
    }

    /**
     * Removes the same listener instance that onResume added, so it is never registered twice.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause()");

        // 画面の状態を監視するリスナーを削除
        mActivity.getSupportFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
    }

    /**
     * Disposing stops onNext and onError from running against a destroyed fragment, and unbinding
     * releases the layout binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");
        if (mSubsGetMsg != null && !mSubsGetMsg.isDisposed()) {
            mSubsGetMsg.dispose();
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    /**
     * The host must be a MainActivity, because any Activity context is cast to it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d(TAG, "onAttach()");

        if (context instanceof Activity) {
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
        mActivity = null;
    }

    /**
     * Rebuilds the whole list from the database on each call, with a new adapter and no diffing.
     * It touches views, so callers run it on the UI thread (runOnUiThread or the back-stack
     * listener).
     */
    public void updateMessageList() {
        LogUtil.d(TAG, "updateMessageList()");

        final ArrayList<MsgList> msgLists = new ArrayList<>();

        MessageTbl_Selector selector = OrmaSingleton.getOrmaDB(mActivity).selectFromMessageTbl();
        // Sorts by read_flg ascending, then by send_time descending. With flags "0" and "1",
        // unread rows come first and the newest of each group leads.
        for (MessageTbl row : selector.orderBy("read_flg,send_time DESC")) {
            MsgList msgList = new MsgList();
            msgList.setMessage_id(row.message_id);
            msgList.setMessageSubject(row.message_subject);
            msgList.setMessageBody(row.message_body);
            msgList.setImgUrl(row.img_url);
            msgList.setCoupon_flg(row.coupon_flg);
            msgList.setCoupon_url(row.coupon_url);
            msgList.setYoutube_flg(row.youtube_flg);
            msgList.setYoutube_url(row.youtube_url);
            msgList.setRead_flg(row.read_flg);
            msgList.setSend_time(row.send_time);
            msgList.setFacebook_body(row.facebook_body);
            msgList.setFacebook_url(row.facebook_url);
            msgList.setFacebook_img(row.facebook_img);
            msgList.setIntro_facebook(row.intro_facebook);
            msgList.setTwiter_body(row.twiter_body);
            msgList.setLine_body(row.line_body);
            msgList.setMail_subject(row.mail_subject);
            msgList.setMail_body(row.mail_body);
            msgLists.add(msgList);
        }

        // Setting a fresh adapter already resets the ListView, so the notify and invalidate calls
        // that follow only force an immediate redraw.
        LayoutInflater inflater =
                (LayoutInflater) mActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MsgItemAdapter msgItemAdapter = new MsgItemAdapter(inflater);
        msgItemAdapter.setMsgLists(msgLists);
        msgItemAdapter.notifyDataSetChanged();
        mBinding.listview.setAdapter(msgItemAdapter);
        mBinding.listview.invalidateViews();
    }

    /**
     * Shows a blocking progress dialog, which onComplete or onError dismisses. Results are
     * delivered on an io thread, so the database work in onNext runs off the main thread while UI
     * work is posted back with runOnUiThread.
     */
    public void getMessageFromServer() {
        LogUtil.d(TAG, "getMessageFromServer()");
        if (mActivity != null) {
            mActivity.showProgressDialog("", "Loading...", false);
        }

        final String baseUrl = getResources().getString(R.string.BASE_URL);

        // A new Retrofit instance is built on every call, using the base URL from resources, the
        // Gson converter, the helper's OkHttp client and RxJava2 call adaptation.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create(mActivity))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiInterface service = retrofit.create(ApiInterface.class);

        mSubsGetMsg = new DisposableObserver<GetMessageResult>() {

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "getMessageFromServer() - onComplete() ");
                if (mActivity != null) {
                    mActivity.dismissProgressDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "getMessageFromServer() - onError() msg : " + e.getMessage());
                e.printStackTrace();
                if (mActivity != null) {
                    mActivity.dismissProgressDialog();

                    // 通信失敗時もDBに保存済みの一覧を表示する
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initDisplayParts();
                        }
                    });
                }
            }

            // Order matters here: the shop row is written first because openMsgDetail reads the
            // first MessageShopInfoTbl row, and messages are stored before any push detail is
            // opened so the pushed id can be found.
            @Override
            public void onNext(GetMessageResult getMessageResult) {
                try {
                    LogUtil.d(TAG, "getMessageFromServer() - onNext() result : " + getMessageResult);
                    // A response that arrives but reports failure is sent to onError, with
                    // display_message as the exception message, so the dialog is dismissed and the
                    // stored list shown.
                    if (!getMessageResult.status) {
                        onError(new IllegalStateException(getMessageResult.display_message));
                        return;
                    }

                    // upsertMessageShopInfoTbl uses requireContext, which throws if the fragment
                    // is detached. The exception is caught below and sent to onError.
                    upsertMessageShopInfoTbl(getMessageResult.data.shop_id, getMessageResult.data.shop_name,
                            getMessageResult.data.shps_domain_name, getMessageResult.data.shop_email, getMessageResult.data.shop_phoneno);

                    // When message_list is null, nothing is stored and the pending push id is
                    // neither opened nor cleared, but the list is still rebuilt.
                    if (getMessageResult.data.message_list != null) {
                        storeMsgToDb(getMessageResult);

                        if (mActivity == null) {
                            return;
                        }
                        // The pending push id is kept by the application object. It is cleared
                        // after the attempt even when no stored message matches, so each push id
                        // is tried once.
                        TempobetsuApplication app = (TempobetsuApplication) mActivity.getApplication();
                        String pushMsgId = app.getPushMsgId();
                        if (!TextUtils.isEmpty(pushMsgId)) {
                            showMsgDetail(pushMsgId);
                            app.setPushMsgId(null);
                        }
                    }

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initDisplayParts();
                        }
                    });
                } catch (Throwable t) {
                    // Disposing first stops the subscription from delivering more events before
                    // onError dismisses the dialog and shows the stored list.
                    dispose();
                    onError(t);
                }
            }
        };

        getMessageData(service).subscribe(mSubsGetMsg);
    }

    /**
     * Sends three values to the find-message endpoint: the device_id of the first ShopInfoTbl row,
     * the highest stored message id, and the selected shop id from preferences. At least one
     * ShopInfoTbl row must exist, because get(0) is called with no check.
     */
    private Observable<GetMessageResult> getMessageData(final ApiInterface apiInterface) {
        OrmaDatabase db = OrmaSingleton.getOrmaDB(mActivity);

        // ShopInfoTblの1行目（最初に読み込む1行目のデータのみでOK）
        ShopInfoTbl_Selector shopInfoSelector = db.selectFromShopInfoTbl();
        ShopInfoTbl shopInfo = shopInfoSelector.get(0);

        WrapperShared pref = new WrapperShared(mActivity);
        // If no shop was ever selected, the stored int defaults to 0 and "0" is sent.
        String selectedShopId = String.valueOf(pref.getInt("KEY_SELECTED_SHOP_ID", 0));

        MessageTbl_Selector messageTblSelector = db.selectFromMessageTbl();
        // Starts at "1", so an empty table and a table whose ids are all 1 or less both send "1".
        // Every stored message_id must parse as an int, or Integer.valueOf throws. Example: ids
        // "3", "17", "9" give max(1,3)=3, then 17, then 17, so "17" is sent.
        String dbHeadId = "1";
        if (messageTblSelector.count() > 0) {
            int dbMaxMessageId = 1;
            for (int i = 0; i < messageTblSelector.count(); i++) {
                dbMaxMessageId = Math.max(dbMaxMessageId, Integer.valueOf(messageTblSelector.get(i).message_id));
            }
            dbHeadId = String.valueOf(dbMaxMessageId);
        }

        LogUtil.d(TAG, "getMessageData(), device_id : " + shopInfo.device_id
                + ", lastMessageID : " + dbHeadId
                + ", selectedShopId : " + selectedShopId
        );

        // APIをコール
        return apiInterface.findMessage(getResources().getString(R.string.API_URL_FIND_MESSAGE),
                shopInfo.device_id, dbHeadId, selectedShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Writes the shop details from the response as one row, inserting it or updating the existing
     * one. openMsgDetail later reads this row back for the detail arguments.
     */
    private void upsertMessageShopInfoTbl(String shopId, String shopName, String shopDomainName, String shopEmail, String shopPhoneNo) {
        OrmaDatabase db = OrmaSingleton.getOrmaDB(requireContext());
        db.relationOfMessageShopInfoTbl().upsert(MessageShopInfoTbl.create(
                shopId,
                shopName,
                shopDomainName,
                shopEmail,
                shopPhoneNo
        ));
    }

    /**
     * Copies each server message field by field into a MessageTbl and inserts it with one prepared
     * inserter reused for the whole batch. The logged row id is what execute returns for that
     * insert.
     */
    private void storeMsgToDb(GetMessageResult getMessageResult) {
        // DBのデータを更新
        Inserter<MessageTbl> inserter = OrmaSingleton.getOrmaDB(mActivity).prepareInsertIntoMessageTbl();
        for (GetMessageResult.Message item : getMessageResult.data.message_list) {
            MessageTbl messageTbl = new MessageTbl();
            messageTbl.message_id = item.message_id;
            messageTbl.message_subject = item.message_subject;
            messageTbl.message_body = item.message_body;
            messageTbl.img_url = item.img_url;
            messageTbl.coupon_flg = item.coupon_flg;
            messageTbl.coupon_url = item.coupon_url;
            messageTbl.youtube_flg = item.youtube_flg;
            messageTbl.youtube_url = item.youtube_url;
            messageTbl.read_flg = item.read_flg;
            messageTbl.send_time = item.send_time;
            messageTbl.facebook_body = item.facebook_body;
            messageTbl.facebook_url = item.facebook_url;
            messageTbl.facebook_img = item.facebook_img;
            messageTbl.intro_facebook = item.intro_facebook;
            messageTbl.twiter_body = item.twiter_body;
            messageTbl.line_body = item.line_body;
            messageTbl.mail_subject = item.mail_subject;
            messageTbl.mail_body = item.mail_body;

            long id = inserter.execute(messageTbl);
            LogUtil.d(TAG, "storeMsgToDb() insert MessageTbl rowId : " + id
                    + ", message_id : " + item.message_id
                    + ", message_subject : " + item.message_subject
                    + ", message_body : " + item.message_body
                    + ", img_url : " + item.img_url
                    + ", coupon_flg : " + item.coupon_flg
                    + ", coupon_url : " + item.coupon_url
                    + ", youtube_flg : " + item.youtube_flg
                    + ", youtube_url : " + item.youtube_url
                    + ", read_flg : " + item.read_flg
                    + ", send_time : " + item.send_time
                    + ", facebook_body : " + item.facebook_body
                    + ", facebook_url : " + item.facebook_url
                    + ", facebook_img : " + item.facebook_img
                    + ", intro_facebook : " + item.intro_facebook
                    + ", twiter_body : " + item.twiter_body
                    + ", line_body : " + item.line_body
                    + ", mail_subject : " + item.mail_subject
                    + ", mail_body : " + item.mail_body
            );
        }
    }

    /**
     * Rebuilds the list, then sets the row-click listener. The shop selector is captured once here
     * and queried only when a row is tapped.
     */
    private void initDisplayParts() {
        LogUtil.d(TAG, "initDisplayParts()");

        updateMessageList();

        // MessageShopInfoTbl
        final OrmaDatabase db = OrmaSingleton.getOrmaDB(mActivity);
        final MessageShopInfoTbl_Selector msgShopSelector = db.selectFromMessageShopInfoTbl();

        // メッセージ一覧のアイテムをタップした時のリスナをセット
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d(TAG, "Message list onItemClick() pos : " + position + ", id : " + id);
                // アイテムを取得
                MsgList item = (MsgList) parent.getItemAtPosition(position);
                openMsgDetail(msgShopSelector, item);
            }
        });
    }

    /**
     * Opens the detail for a pushed message id only when exactly one stored row has that
     * message_id. No match, or more than one, returns without opening anything.
     */
    private void showMsgDetail(String pushMsgId) {
        LogUtil.d(TAG, "showMsgDetail() pushMsgId : " + pushMsgId);
        OrmaDatabase db = OrmaSingleton.getOrmaDB(mActivity);

        // MessageShopInfoTbl
        final MessageShopInfoTbl_Selector msgShopSelector = db.selectFromMessageShopInfoTbl();
        MessageTbl_Selector messageSelector = db.selectFromMessageTbl();
        MessageTbl_Selector messageSearchSelector = messageSelector.message_idEq(pushMsgId);
        if (messageSearchSelector.count() != 1) {
            return;
        }
        MsgList msgList = new MsgList();
        msgList.setMessage_id(messageSearchSelector.get(0).message_id);
        msgList.setMessageSubject(messageSearchSelector.get(0).message_subject);
        msgList.setMessageBody(messageSearchSelector.get(0).message_body);
        msgList.setImgUrl(messageSearchSelector.get(0).img_url);
        msgList.setCoupon_flg(messageSearchSelector.get(0).coupon_flg);
        msgList.setCoupon_url(messageSearchSelector.get(0).coupon_url);
        msgList.setYoutube_flg(messageSearchSelector.get(0).youtube_flg);
        msgList.setYoutube_url(messageSearchSelector.get(0).youtube_url);
        msgList.setRead_flg(messageSearchSelector.get(0).read_flg);
        msgList.setSend_time(messageSearchSelector.get(0).send_time);
        msgList.setFacebook_body(messageSearchSelector.get(0).facebook_body);
        msgList.setFacebook_url(messageSearchSelector.get(0).facebook_url);
        msgList.setFacebook_img(messageSearchSelector.get(0).facebook_img);
        msgList.setIntro_facebook(messageSearchSelector.get(0).intro_facebook);
        msgList.setTwiter_body(messageSearchSelector.get(0).twiter_body);
        msgList.setLine_body(messageSearchSelector.get(0).line_body);
        msgList.setMail_subject(messageSearchSelector.get(0).mail_subject);
        msgList.setMail_body(messageSearchSelector.get(0).mail_body);

        openMsgDetail(msgShopSelector, msgList);
    }

    /**
     * Copies the first shop row and every message field into string arguments for
     * MessageDetailFragment. The selector must match at least one row, because get(0) is called on
     * it five times.
     */
    private void openMsgDetail(MessageShopInfoTbl_Selector msgShopSelector, MsgList item) {
        // 通知詳細画面へ別のfragmentを作って遷移する
        Fragment fragment = new MessageDetailFragment();
        Bundle bundle = new Bundle();
        // MessageShopInfoTbl
        bundle.putString("KEY_SHOP_ID", msgShopSelector.get(0).shop_id);
        bundle.putString("KEY_SHOP_NAME", msgShopSelector.get(0).shop_name);
        bundle.putString("KEY_SHOP_DOMAIN_NM", msgShopSelector.get(0).shps_domain_name);
        bundle.putString("KEY_SHOP_EMAIL", msgShopSelector.get(0).shop_email);
        bundle.putString("KEY_SHOP_PHONENO", msgShopSelector.get(0).shop_phoneno);
        // MessageTbl
        bundle.putString("KEY_MSG_ID", item.getMessage_id());
        bundle.putString("KEY_MSG_SUBJECT", item.getMessageSubject());
        bundle.putString("KEY_MSG_BODY", item.getMessageBody());
        bundle.putString("KEY_IMG_URL", item.getImgUrl());
        bundle.putString("KEY_COUPON_FLG", item.getCoupon_flg());
        bundle.putString("KEY_COUPON_URL", item.getCoupon_url());
        bundle.putString("KEY_YOUTUBE_FLG", item.getYoutube_flg());
        bundle.putString("KEY_YOUTUBE_URL", item.getYoutube_url());
        bundle.putString("KEY_READ_FLG", item.getRead_flg());
        bundle.putString("KEY_SEND_TIME", item.getSend_time());
        bundle.putString("KEY_FB_BODY", item.getFacebook_body());
        bundle.putString("KEY_FB_URL", item.getFacebook_url());
        bundle.putString("KEY_FB_IMG", item.getFacebook_img());
        bundle.putString("KEY_INTRO_FB", item.getIntro_facebook());
        bundle.putString("KEY_TW_BODY", item.getTwiter_body());
        bundle.putString("KEY_LINE_BODY", item.getLine_body());
        bundle.putString("KEY_ML_SUBJECT", item.getMail_subject());
        bundle.putString("KEY_ML_BODY", item.getMail_body());

        fragment.setArguments(bundle);
        // The tag is the class's toString, in the form "class" plus the fully qualified name. It
        // serves as both the back-stack name and the fragment tag.
        String tag = fragment.getClass().toString();
        // The detail is added over android.R.id.content, so it covers the whole activity content.
        // Because it goes onto the back stack, Back removes it and the back-stack listener fires.
        mActivity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(tag)
                .add(android.R.id.content, fragment, tag).commit();
    }

    //ListView表示処理用Adapter
    private class MsgItemAdapter extends BaseAdapter {
        /**
         * binding and msgList are overwritten by each getView call, so between calls they hold
         * whatever row was bound last.
         */
        ListItemMsgListBinding binding;
        LayoutInflater layoutInflater = null;
        MsgList msgList = null;
        /**
         * Must be set by setMsgLists before the adapter is attached, because getCount calls size
         * on it.
         */
        ArrayList<MsgList> msgLists;

        private MsgItemAdapter(LayoutInflater layoutInflater) {
            this.layoutInflater = layoutInflater;
        }

        private void setMsgLists(ArrayList<MsgList> lists) {
            msgLists = lists;
        }

        @Override
        public int getCount() {
            return msgLists.size();
        }

        @Override
        public MsgList getItem(int position) {
            return msgLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so item clicks identify rows by position through
            // getItemAtPosition.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.d(TAG, "getView() position : " + position);

            msgList = getItem(position);

            //convertViewが再利用可能な場合はそれを使用する
            if (convertView == null) {
                // A new row view keeps its binding in its tag, so a recycled convertView gets its
                // binding back without another inflate.
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_msg_list,
                        parent, false);

                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ListItemMsgListBinding) convertView.getTag();
            }

            // A read_flg of exactly "0" marks an unread row with a white background; any other
            // value gives gray. The background is set on both branches because recycled rows keep
            // the previous row's background.
            if (getItem(position).getRead_flg().equals("0")) { // 未読リスト
                binding.msglistLayout.setBackgroundResource(R.drawable.bg_messagelist_white);
                if (msgList.getYoutube_flg() != null && msgList.getYoutube_flg().equals("1")) { // YoutubeURL
                    msgList.getYoutube_url();
                }
            } else { // 既読リスト
                binding.msglistLayout.setBackgroundResource(R.drawable.bg_messagelist_gray);
            }
            binding.title.setText(msgList.getMessageSubject());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Newlines become <br> so they survive HTML parsing, and toString then strips the
                // markup. Example: "Sale\n<b>50%</b>" shows "Sale" and "50%" on two lines, without
                // bold. API levels below N use the one-argument fromHtml.
                binding.body.setText(Html.fromHtml(msgList.getMessageBody().replaceAll("\n", "<br>"),
                        Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                binding.body.setText(Html.fromHtml(msgList.getMessageBody().replaceAll("\n", "<br>")).toString());
            }

            binding.date.setText(msgList.getSend_time());

            // Each branch sets visibility explicitly, because a recycled row may still show the
            // last row's thumbnail.
            if (!isShowMsgListImg) { //通知一覧画像表示フラグ OFF
                binding.imgThumbnail.setVisibility(View.GONE);
            } else { //ON
                // A video thumbnail takes priority over img_url when youtube_flg is "1" and
                // youtube_url is non-null.
                if (msgList.getYoutube_flg() != null && msgList.getYoutube_flg().equals("1")
                        && msgList.getYoutube_url() != null) { // YoutubeURL
                    binding.imgThumbnail.setVisibility(View.VISIBLE);
                    // The stored youtube_url is inserted as a path segment of the thumbnail
                    // address, so it must be a bare value and not a full URL.
                    String youtubeImgUrl = "http://img.youtube.com/vi/" + msgList.getYoutube_url() + "/mqdefault.jpg";
                    ImageLoader.getInstance().displayImage(youtubeImgUrl, binding.imgThumbnail);
                } else if (!TextUtils.isEmpty(msgList.getImgUrl())) { // 画像表示
                    binding.imgThumbnail.setVisibility(View.VISIBLE);
                    // call universal image loader
                    ImageLoader.getInstance().displayImage(msgList.getImgUrl(), binding.imgThumbnail);
                } else {
                    binding.imgThumbnail.setVisibility(View.GONE);
                }
            }

            return convertView;
        }
    }

    /**
     * A value holder for one list row, filled from a MessageTbl row in updateMessageList or
     * showMsgDetail. Its fields mirror the MessageTbl columns and are passed on to the detail
     * fragment as string arguments.
     */
    private static class MsgList {
        String messageSubject;

        private String getMail_body() {
            return mail_body;
        }

        private void setMail_body(String mail_body) {
            this.mail_body = mail_body;
        }

        private String getMessage_id() {
            return message_id;
        }

        private void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        private String getMessageSubject() {
            return messageSubject;
        }

        private void setMessageSubject(String messageSubject) {
            this.messageSubject = messageSubject;
        }

        private String getMessageBody() {
            return messageBody;
        }

        private void setMessageBody(String messageBody) {
            this.messageBody = messageBody;
        }

        private String getImgUrl() {
            return imgUrl;
        }

        private void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        private String getCoupon_flg() {
            return coupon_flg;
        }

        private void setCoupon_flg(String coupon_flg) {
            this.coupon_flg = coupon_flg;
        }

        private String getCoupon_url() {
            return coupon_url;
        }

        private void setCoupon_url(String coupon_url) {
            this.coupon_url = coupon_url;
        }

        private String getYoutube_flg() {
            return youtube_flg;
        }

        private void setYoutube_flg(String youtube_flg) {
            this.youtube_flg = youtube_flg;
        }

        private String getYoutube_url() {
            return youtube_url;
        }

        private void setYoutube_url(String youtube_url) {
            this.youtube_url = youtube_url;
        }

        private String getRead_flg() {
            return read_flg;
        }

        private void setRead_flg(String read_flg) {
            this.read_flg = read_flg;
        }

        private String getSend_time() {
            return send_time;
        }

        private void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        private String getFacebook_body() {
            return facebook_body;
        }

        private void setFacebook_body(String facebook_body) {
            this.facebook_body = facebook_body;
        }

        private String getFacebook_url() {
            return facebook_url;
        }

        private void setFacebook_url(String facebook_url) {
            this.facebook_url = facebook_url;
        }

        private String getFacebook_img() {
            return facebook_img;
        }

        private void setFacebook_img(String facebook_img) {
            this.facebook_img = facebook_img;
        }

        private String getIntro_facebook() {
            return intro_facebook;
        }

        private void setIntro_facebook(String intro_facebook) {
            this.intro_facebook = intro_facebook;
        }

        private String getTwiter_body() {
            return twiter_body;
        }

        private void setTwiter_body(String twiter_body) {
            this.twiter_body = twiter_body;
        }

        private String getLine_body() {
            return line_body;
        }

        private void setLine_body(String line_body) {
            this.line_body = line_body;
        }

        private String getMail_subject() {
            return mail_subject;
        }

        private void setMail_subject(String mail_subject) {
            this.mail_subject = mail_subject;
        }

        String message_id;
        String messageBody;
        String imgUrl;
        String coupon_flg;
        String coupon_url;
        String youtube_flg;
        String youtube_url;
        String read_flg;
        String send_time;

        String facebook_body;
        String facebook_url;
        String facebook_img;
        String intro_facebook;
        String twiter_body;
        String line_body;
        String mail_subject;
        String mail_body;
    }
}

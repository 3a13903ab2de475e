/*
 * Shows a share dialog for post text and a share URL taken from the fragment arguments. The user
 * must press copy first: it puts the text on the clipboard, confirms with a dialog and switches
 * the post button to its active background. The post button then sends only the share URL to one
 * fixed app package, or hands off to AppUtil.gotoPlayStore when that app is not installed.
 * isCopied enforces the copy-before-post order.
 */
package com.zenneren.freude.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.databinding.FragmentPostFbBinding;
import com.zenneren.freude.util.AppUtil;
import com.zenneren.freude.util.LogUtil;

public class PostFaceBookFragment extends GATrackingFragment {

    public static final String POST_CONTENTS = "post_contents";
    public static final String SHARE_URL = "share_url";

    private static final String TAG = "PostFaceBookFragment";

    private MainActivity mActivity = null;

    private FragmentPostFbBinding mBinding;

    /**
     * Both default to "" when the argument is missing.
     */
    private String mPostContents; // 投稿本文
    private String mShareUrl; // シェアするURL

    /**
     * Checked by onclickFBPostBtn. initParts resets it each time the view is built, so a recreated
     * view needs a fresh copy.
     */
    private boolean isCopied = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_fb, container, false);
        mBinding.setPostFB(this);
        View view = mBinding.getRoot();

        // read the post contents and share URL from the fragment arguments:
        Bundle bundle = getArguments();

        // getArguments() must not be null here, since getString is called on it directly.
        mPostContents = bundle.getString(PostFaceBookFragment.POST_CONTENTS, "");
        mShareUrl = bundle.getString(PostFaceBookFragment.SHARE_URL, "");

        initParts();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");
    }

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");
    }

    private void initParts() {
        LogUtil.d(TAG, "initParts()");
        mBinding.tvIntroduceText.setText(mPostContents);
        // The grey background marks posting as not yet allowed, and onclickFBCopyBtn swaps in the
        // normal one.
        mBinding.ibPostbtn.setBackgroundResource(R.drawable.share_modal_btn_glay);
        isCopied = false;
    }

    public void onclickFBCloseBtn(View view) {
        LogUtil.d(TAG, "onclickFBCloseBtn()");
        getFragmentManager().popBackStack();

    }

    public void onclickFBCopyBtn(View view) {
        LogUtil.d(TAG, "onclickFBCopyBtn()");

        // Goes through mActivity, so this only works while the fragment is attached.
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is empty, and only the post text is placed on the clipboard.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", mPostContents));

        // The null final argument is passed straight to AlertDialogFragment.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.createInstance("", getString(R.string.dlg_msg_copied), getString(R.string.dlg_ok), "", null);
        alertDialogFragment.show(getFragmentManager(), "dialog");
        mBinding.ibPostbtn.setBackgroundResource(R.drawable.share_modal_btn);
        isCopied = true;

    }

    public void onclickFBPostBtn(View view) {
        LogUtil.d(TAG, "onclickFBPostBtn()");
        // Pressing post before copying only shows a toast, and nothing is sent.
        if (isCopied == false) {
            Toast toast = Toast.makeText(mActivity, R.string.toast_msg_no_copied, Toast.LENGTH_LONG);
            toast.show();

        } else {
            if (AppUtil.isAppInstalled(mActivity, "com.facebook.katana")) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // Only the URL goes in EXTRA_TEXT, so the post text reaches the target app only
                // through the clipboard.
                sendIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl);
                sendIntent.setType("text/plain");
                // setPackage limits the intent to that single app, so no chooser appears.
                sendIntent.setPackage("com.facebook.katana");
                // startActivity can still throw, for example ActivityNotFoundException when the
                // app does not handle this intent. The exception is only printed, and the tap has
                // no further effect.
                try {
                    startActivity(sendIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Play Storeを開く
                AppUtil.gotoPlayStore(this, "com.facebook.katana");
            }
        }
    }

}

/*
 * Shows a pop-up with a title, a subject text and an optional image, all read as strings from the
 * fragment arguments under TITLE_KEY, SUBJECT_KEY and IMAGE_URL_KEY. onCreateView inflates the
 * binding and then initParts fills it. The close button pops the fragment back stack.
 */
package com.zenneren.freude.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.databinding.FragmentPopupAdsBinding;
import com.zenneren.freude.util.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PopUpAdsFragment extends GATrackingFragment {

    private static final String TAG = "PopUpAdsFragment";
    /**
     * Argument keys that callers fill. A missing key is read as an empty string.
     */
    public static final String SUBJECT_KEY= "subject";
    public static final String IMAGE_URL_KEY= "image_url";
    public static final String TITLE_KEY = "title";

    private MainActivity mActivity = null;
    /**
     * Assigned in onCreateView before initParts, which writes every view through it.
     */
    private FragmentPopupAdsBinding mBinding;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_popup_ads, container, false);
        mBinding.setPopupAds(this);
        View view = mBinding.getRoot();

        // initParts calls getString on this bundle, so the fragment must be created with arguments
        // set.
        Bundle bundle = getArguments();
        initParts(bundle);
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

    private void initParts(Bundle bundle) {
        LogUtil.d(TAG, "initParts()");
        String title = bundle.getString(PopUpAdsFragment.TITLE_KEY, "");
        String subject = bundle.getString(PopUpAdsFragment.SUBJECT_KEY, "");
        String imageUrl = bundle.getString(PopUpAdsFragment.IMAGE_URL_KEY, "");

        mBinding.popupTitle.setText(title);
        mBinding.popupSubject.setText(subject);
        // With a non-empty URL, the image view is shown and ImageLoader loads the picture into it.
        if (!TextUtils.isEmpty(imageUrl)) {
            mBinding.popupImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(imageUrl, mBinding.popupImage);
        } else {
            // An empty or missing URL hides the image view with GONE, so it takes no space.
            mBinding.popupImage.setVisibility(View.GONE);

            // Content 部分はレイアウトの高さを wrap_content に設定する
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mBinding.llPopup.setLayoutParams(params);
        }
    }

    public void onClickTopCloseBtn(View view) {
        LogUtil.d(TAG, "onClickTopCloseBtn()");
        // popBackStack pops the top back-stack entry, which closes this pop-up when it was the
        // last one added.
        getFragmentManager().popBackStack();
    }
}

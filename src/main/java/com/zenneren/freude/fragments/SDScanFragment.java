/*
 * Builds a static reading screen and holds no reading logic of its own. When the view is created,
 * initDisplayParts styles the header from the first TemplateTbl row and files in the app's files
 * directory. It then picks the reading image from mActivity.mFelicaSupported: checkin_felica.png
 * when supported, checkin_mic.png otherwise. The close button pops the back stack, and onDestroy
 * clears CheckInFragment.mHasOpenSDFragment.
 */
package com.zenneren.freude.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.databinding.FragmentSdscanBinding;
import com.zenneren.freude.model.TemplateTbl;
import com.zenneren.freude.model.TemplateTbl_Selector;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.OrmaSingleton;

public class SDScanFragment extends GATrackingFragment{
    private MainActivity mActivity;

    private final String TAG = "SDScanFragment";

    public SDScanFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");
        super.name = "SDScanFragment";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        FragmentSdscanBinding fragmentSdscanBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_sdscan, container, false);
        // Binds this fragment as the layout's sdscan variable, which is how the layout can reach
        // onClickCloseBtn.
        fragmentSdscanBinding.setSdscan(this);
        View view = fragmentSdscanBinding.getRoot();
        initDisplayParts(fragmentSdscanBinding);

        return view;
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

        CheckInFragment.mHasOpenSDFragment = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is MainActivity, which initDisplayParts relies on for
        // mIconSize and mFelicaSupported; another Activity type would throw a ClassCastException.
        if (context instanceof Activity){
            this.mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onStart() {
        LogUtil.d(TAG, "onStart");
        super.onStart();
    }

    public void onClickCloseBtn(View view) {
        LogUtil.d(TAG, "onClickCloseBtn()");
        getFragmentManager().popBackStack();
    }

    private void initDisplayParts(FragmentSdscanBinding fragmentSdscanBinding) {
        Bitmap icon;
        Drawable backgroundDrawable;

        LogUtil.d(TAG, "initDisplayParts()");

        TemplateTbl_Selector templateSelector = OrmaSingleton.getOrmaDB(mActivity).selectFromTemplateTbl();
        // A header type of "0" loads header_bg.png from the files directory; any other value must
        // be a color string that Color.parseColor accepts, or an IllegalArgumentException is
        // thrown.
        if(templateSelector.get(0).h_bg_type.equals("0")){
            backgroundDrawable = Drawable.createFromPath(mActivity.getFilesDir() + "/header_bg.png");
            fragmentSdscanBinding.header.setBackground(backgroundDrawable);
        }else{
            String h_bg_code = templateSelector.get(0).h_bg_code;
            backgroundDrawable = new ColorDrawable(Color.parseColor(h_bg_code));
            fragmentSdscanBinding.header.setBackground(backgroundDrawable);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        icon = BitmapFactory.decodeFile(mActivity.getFilesDir() + "/header_close.png", options);
        // When the icon already matches mIconSize, createScaledBitmap can return the same bitmap,
        // so the decoded original is recycled only when a separate scaled copy exists.
        BitmapDrawable sizedIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(icon, mActivity.mIconSize, mActivity.mIconSize, true));
        if (sizedIcon.getBitmap() != icon) {
            icon.recycle();
        }
        fragmentSdscanBinding.headerRightbtn.setImageDrawable(sizedIcon);

        // The reading image depends only on the activity's mFelicaSupported flag and is loaded by
        // file name from the files directory.
        if(mActivity.mFelicaSupported) {
            Drawable readingImageDrawable = Drawable.createFromPath(mActivity.getFilesDir() + "/checkin_felica.png");
            fragmentSdscanBinding.readingImage.setImageDrawable(readingImageDrawable);
        }
        else {
            Drawable readingImageDrawable = Drawable.createFromPath(mActivity.getFilesDir() + "/checkin_mic.png");
            fragmentSdscanBinding.readingImage.setImageDrawable(readingImageDrawable);
        }
    }
}

/*
 * Declares the binding for the fragment_popup_ads layout. It holds the seven views the layout
 * exposes, among them a close button, an image, a title and an AutoLinkTextView subject inside
 * LinearLayouts, plus a bindable PopUpAdsFragment variable. The subclass supplies setPopupAds,
 * while getPopupAds returns whatever was last stored. The inflate and bind overloads all resolve
 * through DataBindingUtil with the same layout resource, using DataBindingUtil's default component
 * when none is passed.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.PopUpAdsFragment;
import com.zenneren.freude.view.AutoLinkTextView;

public abstract class FragmentPopupAdsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llPopup;
    @NonNull
    public final ImageButton popupCloseBtn;
    @NonNull
    public final ImageView popupImage;
    @NonNull
    public final AutoLinkTextView popupSubject;
    @NonNull
    public final TextView popupTitle;
    /**
     * Filled from slot 0 of the implementation's bindings array; this is a separate parameter from
     * the _root argument handed to the superclass.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout topCloseArea;

    /**
     * Set by setPopupAds in the implementation, where setting it also schedules a rebind.
     */
    @Bindable
    protected PopUpAdsFragment mPopupAds;

    protected FragmentPopupAdsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llPopup
        , ImageButton popupCloseBtn
        , ImageView popupImage
        , AutoLinkTextView popupSubject
        , TextView popupTitle
        , LinearLayout root
        , LinearLayout topCloseArea
        ) {
        // _localFieldCount tells the base class how many observables it tracks; the implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.llPopup = llPopup;
        this.popupCloseBtn = popupCloseBtn;
        this.popupImage = popupImage;
        this.popupSubject = popupSubject;
        this.popupTitle = popupTitle;
        this.root = root;
        this.topCloseArea = topCloseArea;
    }

    public abstract void setPopupAds(@Nullable PopUpAdsFragment PopupAds);

    @Nullable
    public PopUpAdsFragment getPopupAds() {
        return mPopupAds;
    }

    @NonNull
    public static FragmentPopupAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPopupAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // With attachToRoot true, the inflated view is added to root; the component argument lets
        // a caller supply its own DataBindingComponent.
        return (FragmentPopupAdsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_popup_ads, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPopupAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPopupAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // A null parent with attachToRoot false means the result stays detached.
        return (FragmentPopupAdsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_popup_ads, null, false, component);
    }
    public static FragmentPopupAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPopupAdsBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast assumes view was inflated from fragment_popup_ads.
        return (FragmentPopupAdsBinding)bind(component, view, R.layout.fragment_popup_ads);
    }
}

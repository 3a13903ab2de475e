/*
 * Gives typed access to the views of the fragment_suggestion_wifi layout and to the
 * SuggestionWifiFragment variable that the layout binds to. Callers get an instance only through
 * the static inflate or bind overloads. Each overload ends in DataBindingUtil with
 * R.layout.fragment_suggestion_wifi and casts the result. The overloads that take no
 * DataBindingComponent pass the default one. The constructor stores ten view references once. The
 * variable field is left to the abstract setter, which a concrete subclass supplies, and is read
 * back through the getter.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.SuggestionWifiFragment;

public abstract class FragmentSuggestionWifiBinding extends ViewDataBinding {

    /**
     * Each final view field is the view with the matching id in fragment_suggestion_wifi, and the
     * constructor sets it once.
     */
    @NonNull
    public final ImageButton cbNeverShowAgainSuggestuionWifi;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView dialogAnnotationText;
    @NonNull
    public final TextView dialogExplanationText;
    @NonNull
    public final TextView dialogNoticeText;
    @NonNull
    public final TextView dialogueText;
    @NonNull
    public final Button ibWifibtn;
    @NonNull
    public final ImageView imgvWifiThumbnail;
    @NonNull
    public final TextView textNeverShowAgain;
    @NonNull
    public final TextView tvSsidText;

    @Bindable
    protected SuggestionWifiFragment mSuggestionWifi;

    /**
     * The root and views arrive from DataBindingUtil's inflate or bind path. _localFieldCount is
     * passed unchanged to ViewDataBinding.
     */
    protected FragmentSuggestionWifiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton cbNeverShowAgainSuggestuionWifi
        , TextView desc
        , TextView dialogAnnotationText
        , TextView dialogExplanationText
        , TextView dialogNoticeText
        , TextView dialogueText
        , Button ibWifibtn
        , ImageView imgvWifiThumbnail
        , TextView textNeverShowAgain
        , TextView tvSsidText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbNeverShowAgainSuggestuionWifi = cbNeverShowAgainSuggestuionWifi;
        this.desc = desc;
        this.dialogAnnotationText = dialogAnnotationText;
        this.dialogExplanationText = dialogExplanationText;
        this.dialogNoticeText = dialogNoticeText;
        this.dialogueText = dialogueText;
        this.ibWifibtn = ibWifibtn;
        this.imgvWifiThumbnail = imgvWifiThumbnail;
        this.textNeverShowAgain = textNeverShowAgain;
        this.tvSsidText = tvSsidText;
    }

    /**
     * The subclass that DataBindingUtil returns for this layout must implement this. The
     * annotation permits null.
     */
    public abstract void setSuggestionWifi(@Nullable SuggestionWifiFragment SuggestionWifi);

    /**
     * Returns whatever mSuggestionWifi last held, which is null before any call to the setter.
     */
    @Nullable
    public SuggestionWifiFragment getSuggestionWifi() {
        return mSuggestionWifi;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout params and
     * the returned root view is not added to it.
     */
    @NonNull
    public static FragmentSuggestionWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on R.layout.fragment_suggestion_wifi being the layout that this binding
     * class belongs to.
     */
    @NonNull
    public static FragmentSuggestionWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentSuggestionWifiBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion_wifi, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout params of the layout's root element are not resolved
     * against any container. Use the three-argument form when they matter.
     */
    @NonNull
    public static FragmentSuggestionWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSuggestionWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentSuggestionWifiBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion_wifi, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from fragment_suggestion_wifi, using the default
     * component.
     */
    public static FragmentSuggestionWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of that layout, because the protected ViewDataBinding.bind maps it
     * by R.layout.fragment_suggestion_wifi.
     */
    public static FragmentSuggestionWifiBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentSuggestionWifiBinding)bind(component, view, R.layout.fragment_suggestion_wifi);
    }
}

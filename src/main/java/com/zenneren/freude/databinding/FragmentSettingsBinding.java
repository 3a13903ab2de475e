/*
 * Base binding for the fragment_settings layout. It gives the fragment its WebView, the included
 * header's own binding, and the SettingFragment variable that the layout reads. An inflate
 * overload builds the views and the binding together, and bind wraps a view already inflated from
 * fragment_settings. Overloads without a component use DataBindingUtil's default one.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.SettingFragment;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * This is the binding of the included header layout rather than a view, so the header's views
     * are reached through its own fields.
     */
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final WebView webView;

    @Bindable
    protected SettingFragment mSetting;

    protected FragmentSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , HeaderBinding header
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // Marks the header as contained, so pending bindings and the lifecycle owner of this
        // binding propagate to it along with the parent's.
        setContainedBinding(this.header);
        this.webView = webView;
    }

    /**
     * The concrete subclass implements it. getSetting returns mSetting, which is null until it is
     * set.
     */
    public abstract void setSetting(@Nullable SettingFragment Setting);

    @Nullable
    public SettingFragment getSetting() {
        return mSetting;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // With no root and attachToRoot false, the caller attaches the returned root.
        return (FragmentSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false, component);
    }
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}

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
import com.zenneren.freude.fragments.WebViewFragment;

/**
 * Abstract view holder for R.layout.fragment_webview. The inflate and bind helpers return the
 * concrete subclass that DataBindingUtil picks for that layout.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {

    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final WebView webView;

    @Bindable
    protected WebViewFragment mWeb;

    protected FragmentWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , HeaderBinding header
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // Registers header as contained, so rebind requests from the header go through this
        // binding.
        setContainedBinding(this.header);
        this.webView = webView;
    }

    public abstract void setWeb(@Nullable WebViewFragment Web);

    @Nullable
    public WebViewFragment getWeb() {
        return mWeb;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_webview, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Inflated with no parent and never attached, so no parent layout parameters are applied.
        return (FragmentWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_webview, null, false, component);
    }
    public static FragmentWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebviewBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // The view must be the root of a fragment_webview layout for the cast to hold.
        return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
    }
}

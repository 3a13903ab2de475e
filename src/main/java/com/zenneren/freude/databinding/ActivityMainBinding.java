/*
 * Base binding for the activity_main layout. It exposes the container, tab host, tab widget, tab
 * content frame, menu list and the included header as final view fields, and holds the
 * MainActivity variable that the layout reads. The static inflate overloads create the views and
 * the binding together, while bind attaches to a view already inflated from that layout. Both
 * return the concrete subclass cast to this type.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    /**
     * This is the binding of the included header layout, not a plain view.
     */
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final ListView hgMenu;
    @NonNull
    public final FrameLayout tabcontent;
    @NonNull
    public final FragmentTabHost tabhost;
    @NonNull
    public final TabWidget tabs;

    @Bindable
    protected MainActivity mMain;

    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , HeaderBinding header
        , ListView hgMenu
        , FrameLayout tabcontent
        , FragmentTabHost tabhost
        , TabWidget tabs
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.header = header;
        // Registers the header as a contained binding, so pending bindings and the lifecycle owner
        // set on this binding also reach it.
        setContainedBinding(this.header);
        this.hgMenu = hgMenu;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
    }

    /**
     * Implemented by the concrete subclass. getMain only reads mMain, which stays null until
     * something assigns it.
     */
    public abstract void setMain(@Nullable MainActivity Main);

    @Nullable
    public MainActivity getMain() {
        return mMain;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Inflates detached, with a null root and attachToRoot false, so no parent layout params
        // are applied and the caller must add the root view itself.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_main layout.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}

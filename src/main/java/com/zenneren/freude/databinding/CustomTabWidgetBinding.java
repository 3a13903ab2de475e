/*
 * Base binding for the custom_tab_widget layout. It exposes the tab's badge, icon and label views,
 * plus the CustomTabContentView variable that the layout is bound to. inflate creates a tab's
 * views together with their binding, and bind recovers the binding for a view already inflated
 * from custom_tab_widget. The overloads without a component fall back to DataBindingUtil's default
 * one.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.util.ReSizeTextView;
import com.zenneren.freude.view.CustomTabContentView;

public abstract class CustomTabWidgetBinding extends ViewDataBinding {

    /**
     * The badge is a ReSizeTextView rather than a plain TextView like tabText.
     */
    @NonNull
    public final ReSizeTextView tabBadge;
    @NonNull
    public final ImageView tabImg;
    @NonNull
    public final TextView tabText;

    @Bindable
    protected CustomTabContentView mCustomTabView;

    protected CustomTabWidgetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ReSizeTextView tabBadge
        , ImageView tabImg
        , TextView tabText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabBadge = tabBadge;
        this.tabImg = tabImg;
        this.tabText = tabText;
    }

    /**
     * Left to the concrete subclass. Until mCustomTabView is assigned, getCustomTabView returns
     * null.
     */
    public abstract void setCustomTabView(@Nullable CustomTabContentView CustomTabView);

    @Nullable
    public CustomTabContentView getCustomTabView() {
        return mCustomTabView;
    }

    @NonNull
    public static CustomTabWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomTabWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (CustomTabWidgetBinding)DataBindingUtil.inflate(inflater, R.layout.custom_tab_widget, root, attachToRoot, component);
    }
    @NonNull
    public static CustomTabWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomTabWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // With a null root and attachToRoot false, the views are created without parent layout
        // params and are not added to any parent.
        return (CustomTabWidgetBinding)DataBindingUtil.inflate(inflater, R.layout.custom_tab_widget, null, false, component);
    }
    public static CustomTabWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomTabWidgetBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // view must be the root of an inflated custom_tab_widget layout; the result is cast to
        // this type.
        return (CustomTabWidgetBinding)bind(component, view, R.layout.custom_tab_widget);
    }
}

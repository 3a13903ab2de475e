/*
 * Gives typed access to the icon and the name view of one list_item_hg_menu row. The row has no
 * layout variable, so the binding only holds views and nothing needs setting. Instances come from
 * the static inflate overloads, which inflate the layout through DataBindingUtil, or from bind,
 * which wraps a row view that is already inflated. Overloads without a component use the default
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;

public abstract class ListItemHgMenuBinding extends ViewDataBinding {

    /**
     * Both fields are the views with these ids in list_item_hg_menu. They are final and set only
     * in the constructor.
     */
    @NonNull
    public final ImageView hgMenuIcon;
    @NonNull
    public final TextView hgMenuName;

    protected ListItemHgMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView hgMenuIcon
        , TextView hgMenuName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hgMenuIcon = hgMenuIcon;
        this.hgMenuName = hgMenuName;
    }

    /**
     * For adapter rows, pass the parent with attachToRoot false so the row gets the parent's
     * layout params without being added to it.
     */
    @NonNull
    public static ListItemHgMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHgMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast depends on R.layout.list_item_hg_menu being bound to this class.
        return (ListItemHgMenuBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_hg_menu, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the row root's layout params are not resolved against any
     * list.
     */
    @NonNull
    public static ListItemHgMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHgMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ListItemHgMenuBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_hg_menu, null, false, component);
    }
    /**
     * Wraps an existing list_item_hg_menu root, for example a recycled row view, using the default
     * component.
     */
    public static ListItemHgMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemHgMenuBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ListItemHgMenuBinding)bind(component, view, R.layout.list_item_hg_menu);
    }
}

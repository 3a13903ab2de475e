/*
 * Gives typed access to the five views of a list_item_msg_list row: three texts, a thumbnail and
 * the row's LinearLayout. The layout declares no variable, so callers fill the views directly.
 * Every static factory goes through DataBindingUtil with R.layout.list_item_msg_list and casts the
 * result. The short overloads fill in the default DataBindingComponent. The fields are final, so a
 * binding stays tied to the views of one inflated row.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;

public abstract class ListItemMsgListBinding extends ViewDataBinding {

    /**
     * Each field below is the view with the matching id in list_item_msg_list, set once by the
     * constructor.
     */
    @NonNull
    public final TextView body;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView imgThumbnail;
    @NonNull
    public final LinearLayout msglistLayout;
    @NonNull
    public final TextView title;

    /**
     * The view arguments come from DataBindingUtil's inflate or bind path. _localFieldCount passes
     * through to ViewDataBinding.
     */
    protected ListItemMsgListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView body
        , TextView date
        , ImageView imgThumbnail
        , LinearLayout msglistLayout
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.date = date;
        this.imgThumbnail = imgThumbnail;
        this.msglistLayout = msglistLayout;
        this.title = title;
    }

    /**
     * With attachToRoot false, as adapters use it, root supplies layout params only and the row is
     * not added.
     */
    @NonNull
    public static ListItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast is valid only because R.layout.list_item_msg_list is the layout of this
        // binding.
        return (ListItemMsgListBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_msg_list, root, attachToRoot, component);
    }
    /**
     * With no parent, the layout params of the row's root element are not resolved.
     */
    @NonNull
    public static ListItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ListItemMsgListBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_msg_list, null, false, component);
    }
    /**
     * Wraps a row view that is already inflated, such as a recycled one, with the default
     * component.
     */
    public static ListItemMsgListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMsgListBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ListItemMsgListBinding)bind(component, view, R.layout.list_item_msg_list);
    }
}

/*
 * Gives typed access to the five views of the header layout and to a MessageDetailFragment
 * variable that the layout binds to. Every static inflate or bind overload resolves through
 * DataBindingUtil with R.layout.header and casts the result to this class. The overloads without a
 * component use DataBindingUtil's default. The view fields are fixed by the constructor, while
 * mMsg changes only through the abstract setMsg, which the concrete subclass implements.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.MessageDetailFragment;

public abstract class HeaderBinding extends ViewDataBinding {

    /**
     * Each final field is the view with the matching id in the header layout, assigned once in the
     * constructor.
     */
    @NonNull
    public final ImageButton headerLeftbtn;
    @NonNull
    public final ImageButton headerRightbtn;
    @NonNull
    public final RelativeLayout toolBar;
    @NonNull
    public final ImageView toolbarLogo;
    @NonNull
    public final TextView toolbarTitle;

    @Bindable
    protected MessageDetailFragment mMsg;

    protected HeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton headerLeftbtn
        , ImageButton headerRightbtn
        , RelativeLayout toolBar
        , ImageView toolbarLogo
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLeftbtn = headerLeftbtn;
        this.headerRightbtn = headerRightbtn;
        this.toolBar = toolBar;
        this.toolbarLogo = toolbarLogo;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Implemented by the subclass that DataBindingUtil returns for R.layout.header. Null is
     * permitted.
     */
    public abstract void setMsg(@Nullable MessageDetailFragment Msg);

    @Nullable
    public MessageDetailFragment getMsg() {
        return mMsg;
    }

    /**
     * When attachToRoot is false, root only lends layout params and does not receive the view.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast holds only because R.layout.header is the layout bound to this class.
        return (HeaderBinding)DataBindingUtil.inflate(inflater, R.layout.header, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the layout params of the header's root element are not resolved.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return (HeaderBinding)DataBindingUtil.inflate(inflater, R.layout.header, null, false, component);
    }
    /**
     * Binds an already inflated header root view through the default component.
     */
    public static HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (HeaderBinding)bind(component, view, R.layout.header);
    }
}

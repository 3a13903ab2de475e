/*
 * Declares the binding for the fragment_msg_list layout. It exposes the layout's ListView and a
 * bindable MessageListFragment variable, and leaves setting that variable to the concrete
 * subclass. Every static inflate and bind overload goes through DataBindingUtil with the same
 * layout resource and casts the result to this type. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.MessageListFragment;

public abstract class FragmentMsgListBinding extends ViewDataBinding {

    @NonNull
    public final ListView listview;

    /**
     * Set by setMsglist in the implementation and returned by getMsglist.
     */
    @Bindable
    protected MessageListFragment mMsglist;

    protected FragmentMsgListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ListView listview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
    }

    public abstract void setMsglist(@Nullable MessageListFragment Msglist);

    @Nullable
    public MessageListFragment getMsglist() {
        return mMsglist;
    }

    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so the overloads share one inflate path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentMsgListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_msg_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // A null parent with attachToRoot false means the returned view is not attached to any
        // parent.
        return (FragmentMsgListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_msg_list, null, false, component);
    }
    public static FragmentMsgListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMsgListBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast assumes view was inflated from fragment_msg_list, so the binding looked up for
        // it is of this type.
        return (FragmentMsgListBinding)bind(component, view, R.layout.fragment_msg_list);
    }
}

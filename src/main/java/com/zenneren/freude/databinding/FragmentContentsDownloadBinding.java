/*
 * Base binding for the fragment_contents_download layout. It declares no view fields and carries
 * only the ContentsDownloadFragment variable that the layout reads. Views come either from an
 * inflate overload, which creates them with the binding, or from bind on a view already inflated
 * from fragment_contents_download.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.ContentsDownloadFragment;

public abstract class FragmentContentsDownloadBinding extends ViewDataBinding {

    @Bindable
    protected ContentsDownloadFragment mContentsdl;

    /**
     * Takes no view arguments because no view from the layout is exposed as a field. Only the
     * component, root and local field count reach the superclass.
     */
    protected FragmentContentsDownloadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete subclass implements it. getContentsdl reads mContentsdl and returns null before
     * it is set.
     */
    public abstract void setContentsdl(@Nullable ContentsDownloadFragment Contentsdl);

    @Nullable
    public ContentsDownloadFragment getContentsdl() {
        return mContentsdl;
    }

    @NonNull
    public static FragmentContentsDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then takes the same path as the overload with
        // an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContentsDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentContentsDownloadBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_contents_download, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentContentsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContentsDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // With no root and attachToRoot false, the caller receives the unattached root through the
        // binding.
        return (FragmentContentsDownloadBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_contents_download, null, false, component);
    }
    public static FragmentContentsDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContentsDownloadBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentContentsDownloadBinding)bind(component, view, R.layout.fragment_contents_download);
    }
}

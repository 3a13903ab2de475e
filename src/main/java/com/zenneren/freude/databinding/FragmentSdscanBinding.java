/*
 * Base binding for the fragment_sdscan layout. It exposes a header row, the header's right button
 * and the reading image as views, plus the SDScanFragment variable that the layout reads. Here
 * header is a plain LinearLayout, not an included binding, so no contained binding is registered.
 * inflate creates the views with the binding, and bind wraps a view already inflated from
 * fragment_sdscan.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.SDScanFragment;

public abstract class FragmentSdscanBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ImageButton headerRightbtn;
    @NonNull
    public final ImageView readingImage;

    @Bindable
    protected SDScanFragment mSdscan;

    /**
     * Stores the three views passed by the concrete subclass; each is declared non-null.
     */
    protected FragmentSdscanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout header
        , ImageButton headerRightbtn
        , ImageView readingImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.headerRightbtn = headerRightbtn;
        this.readingImage = readingImage;
    }

    /**
     * Implemented in the concrete subclass. getSdscan returns mSdscan, which is null until it is
     * assigned.
     */
    public abstract void setSdscan(@Nullable SDScanFragment Sdscan);

    @Nullable
    public SDScanFragment getSdscan() {
        return mSdscan;
    }

    @NonNull
    public static FragmentSdscanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSdscanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentSdscanBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sdscan, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSdscanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSdscanBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Detached, with a null root and attachToRoot false, so no parent layout params are
        // applied.
        return (FragmentSdscanBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sdscan, null, false, component);
    }
    public static FragmentSdscanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSdscanBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // view must be the root of an inflated fragment_sdscan layout.
        return (FragmentSdscanBinding)bind(component, view, R.layout.fragment_sdscan);
    }
}

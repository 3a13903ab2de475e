/*
 * Base binding for the fragment_map layout. It exposes no views as fields and holds only the
 * ShopMapFragment variable set through setMap. inflate builds the layout together with its
 * binding, and bind wraps a view already inflated from fragment_map; each returns the concrete
 * subclass cast to this type.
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
import com.zenneren.freude.fragments.ShopMapFragment;

public abstract class FragmentMapBinding extends ViewDataBinding {

    @Bindable
    protected ShopMapFragment mMap;

    /**
     * Takes only superclass arguments, since the layout has no view fields to store.
     */
    protected FragmentMapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete subclass supplies it. getMap returns mMap, which is null before it is set.
     */
    public abstract void setMap(@Nullable ShopMapFragment Map);

    @Nullable
    public ShopMapFragment getMap() {
        return mMap;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentMapBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_map, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Inflated with a null root and attachToRoot false, so the fragment adds or returns the
        // root itself.
        return (FragmentMapBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_map, null, false, component);
    }
    public static FragmentMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMapBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // Expects the root of an inflated fragment_map layout.
        return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
    }
}

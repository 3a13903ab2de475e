/*
 * Base binding for the fragment_checkin layout. It exposes the banner image, the QR code and
 * sdscan buttons with their name labels, and the CheckInFragment variable that the layout reads.
 * The fragment gets an instance either from an inflate overload, which builds the views and the
 * binding together, or from bind on a view already inflated from fragment_checkin.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.CheckInFragment;

public abstract class FragmentCheckinBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageButton btnQrcode;
    @NonNull
    public final ImageButton btnSdscan;
    @NonNull
    public final TextView nameQrcode;
    @NonNull
    public final TextView nameSdscan;

    @Bindable
    protected CheckInFragment mCheckin;

    /**
     * All five views arrive from the concrete subclass, and this constructor only stores them;
     * each is declared non-null.
     */
    protected FragmentCheckinBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerImage
        , ImageButton btnQrcode
        , ImageButton btnSdscan
        , TextView nameQrcode
        , TextView nameSdscan
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.btnQrcode = btnQrcode;
        this.btnSdscan = btnSdscan;
        this.nameQrcode = nameQrcode;
        this.nameSdscan = nameSdscan;
    }

    /**
     * The concrete subclass implements it. getCheckin returns mCheckin, which is null until it is
     * assigned.
     */
    public abstract void setCheckin(@Nullable CheckInFragment Checkin);

    @Nullable
    public CheckInFragment getCheckin() {
        return mCheckin;
    }

    @NonNull
    public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentCheckinBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_checkin, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Detached inflate: with no root and attachToRoot false, the fragment must return or
        // attach the root view itself.
        return (FragmentCheckinBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_checkin, null, false, component);
    }
    public static FragmentCheckinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCheckinBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // bind works only on a view whose layout is fragment_checkin; the cast narrows the generic
        // ViewDataBinding.
        return (FragmentCheckinBinding)bind(component, view, R.layout.fragment_checkin);
    }
}

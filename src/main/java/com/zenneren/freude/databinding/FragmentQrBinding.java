/*
 * Holds typed references to four views of the fragment_qr layout (a header LinearLayout, its right
 * image button, a SurfaceView and a text view) plus one bindable QRFragment variable. Static
 * factories inflate the layout or bind an existing view. Overloads without a component fill in
 * DataBindingUtil's default one, and each casts the result back to this type. The variable setter
 * is abstract and left to a subclass.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.QRFragment;

public abstract class FragmentQrBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageButton headerRightbtn;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final TextView text;

  /**
   * Null until setQr runs; getQr returns it unchanged.
   */
  @Bindable
  protected QRFragment mQr;

  /**
   * Views arrive in alphabetical order of their names, not in layout slot order; the subclass
   * reorders its mapped array to match.
   */
  protected FragmentQrBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, ImageButton headerRightbtn, SurfaceView surfaceview, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerRightbtn = headerRightbtn;
    this.surfaceview = surfaceview;
    this.text = text;
  }

  public abstract void setQr(@Nullable QRFragment Qr);

  @Nullable
  public QRFragment getQr() {
    return mQr;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; the cast relies on the layout being bound
    // to this type.
    return (FragmentQrBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_qr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned view is detached.
    return (FragmentQrBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_qr, null, false, component);
  }

  public static FragmentQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQrBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from fragment_qr rather than inflating a new one.
    return (FragmentQrBinding)bind(component, view, R.layout.fragment_qr);
  }
}

/*
 * Gives typed access to the views of the fragment_init_setting layout and to the values its layout
 * expressions read. The public final fields hold the frame layouts, image buttons and text views
 * of the layout, and the protected @Bindable fields hold one DeviceSettingFragment and six
 * SettingButton values. The static inflate overloads build the view tree through DataBindingUtil,
 * while bind wraps a view tree that already exists; either way a concrete subclass instance is
 * returned, and its constructor fills every view field. Setters are abstract and left to that
 * subclass. Getters return the field as last stored, which is null until it is set.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.DeviceSettingFragment;
import com.zenneren.freude.settings.model.SettingButton;

public abstract class FragmentInitSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btSettings;

  @NonNull
  public final FrameLayout closeSettings;

  @NonNull
  public final FrameLayout felicaSettings;

  @NonNull
  public final FrameLayout felicaSettingsForSpecific;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageButton imageBt;

  @NonNull
  public final ImageButton imageClose;

  @NonNull
  public final ImageButton imageFelica;

  @NonNull
  public final ImageButton imageFelicaForSpecific;

  @NonNull
  public final ImageButton imageLoc;

  @NonNull
  public final ImageButton imageNotify;

  @NonNull
  public final ImageButton imageWifi;

  @NonNull
  public final FrameLayout locSettings;

  @NonNull
  public final FrameLayout notifySettings;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subscript;

  @NonNull
  public final TextView textBt;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView textFelica;

  @NonNull
  public final TextView textFelicaForSpecific;

  @NonNull
  public final TextView textLoc;

  @NonNull
  public final TextView textNotify;

  @NonNull
  public final TextView textWifi;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout wifiSettings;

  @Bindable
  protected DeviceSettingFragment mDevicesetting;

  /**
   * One SettingButton per settings row (felica, bluetooth, notification, wifi, location,
   * felica-for-specific). Each of them may be null, since the setters accept null.
   */
  @Bindable
  protected SettingButton mFelicabutton;

  @Bindable
  protected SettingButton mBluetoothbutton;

  @Bindable
  protected SettingButton mNotificationbutton;

  @Bindable
  protected SettingButton mWifibutton;

  @Bindable
  protected SettingButton mLocationbutton;

  @Bindable
  protected SettingButton mFelicabuttonforspecific;

  /**
   * Every view argument is stored unchanged, so the subclass must pass the views in exactly this
   * parameter order, or fields will hold the wrong widgets. _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass tracks.
   */
  protected FragmentInitSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btSettings, FrameLayout closeSettings,
      FrameLayout felicaSettings, FrameLayout felicaSettingsForSpecific, FrameLayout frameLayout2,
      ImageButton imageBt, ImageButton imageClose, ImageButton imageFelica,
      ImageButton imageFelicaForSpecific, ImageButton imageLoc, ImageButton imageNotify,
      ImageButton imageWifi, FrameLayout locSettings, FrameLayout notifySettings,
      ConstraintLayout root, ScrollView scrollView, TextView subscript, TextView textBt,
      TextView textClose, TextView textFelica, TextView textFelicaForSpecific, TextView textLoc,
      TextView textNotify, TextView textWifi, TextView title, FrameLayout wifiSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSettings = btSettings;
    this.closeSettings = closeSettings;
    this.felicaSettings = felicaSettings;
    this.felicaSettingsForSpecific = felicaSettingsForSpecific;
    this.frameLayout2 = frameLayout2;
    this.imageBt = imageBt;
    this.imageClose = imageClose;
    this.imageFelica = imageFelica;
    this.imageFelicaForSpecific = imageFelicaForSpecific;
    this.imageLoc = imageLoc;
    this.imageNotify = imageNotify;
    this.imageWifi = imageWifi;
    this.locSettings = locSettings;
    this.notifySettings = notifySettings;
    this.root = root;
    this.scrollView = scrollView;
    this.subscript = subscript;
    this.textBt = textBt;
    this.textClose = textClose;
    this.textFelica = textFelica;
    this.textFelicaForSpecific = textFelicaForSpecific;
    this.textLoc = textLoc;
    this.textNotify = textNotify;
    this.textWifi = textWifi;
    this.title = title;
    this.wifiSettings = wifiSettings;
  }

  /**
   * Left abstract so the concrete binding decides what storing the fragment triggers. Null is
   * accepted and clears the value read by layout expressions.
   */
  public abstract void setDevicesetting(@Nullable DeviceSettingFragment devicesetting);

  @Nullable
  public DeviceSettingFragment getDevicesetting() {
    return mDevicesetting;
  }

  public abstract void setFelicabutton(@Nullable SettingButton felicabutton);

  @Nullable
  public SettingButton getFelicabutton() {
    return mFelicabutton;
  }

  public abstract void setBluetoothbutton(@Nullable SettingButton bluetoothbutton);

  @Nullable
  public SettingButton getBluetoothbutton() {
    return mBluetoothbutton;
  }

  public abstract void setNotificationbutton(@Nullable SettingButton notificationbutton);

  @Nullable
  public SettingButton getNotificationbutton() {
    return mNotificationbutton;
  }

  public abstract void setWifibutton(@Nullable SettingButton wifibutton);

  @Nullable
  public SettingButton getWifibutton() {
    return mWifibutton;
  }

  public abstract void setLocationbutton(@Nullable SettingButton locationbutton);

  @Nullable
  public SettingButton getLocationbutton() {
    return mLocationbutton;
  }

  public abstract void setFelicabuttonforspecific(
      @Nullable SettingButton felicabuttonforspecific);

  @Nullable
  public SettingButton getFelicabuttonforspecific() {
    return mFelicabuttonforspecific;
  }

  /**
   * Delegates with the application-wide default DataBindingComponent, which is null unless one was
   * registered through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentInitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit type argument fixes the return type. When attachToRoot is true, the inflated
    // tree is added to root. When it is false, root only supplies layout parameters.
    return DataBindingUtil.<FragmentInitSettingBinding>inflate(inflater, R.layout.fragment_init_setting, root, attachToRoot, bindingComponent);
  }

  /**
   * Convenience form with no parent, so the layout's root element gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentInitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false means the returned tree is detached, and the caller must add
    // binding.getRoot() to a container itself.
    return DataBindingUtil.<FragmentInitSettingBinding>inflate(inflater, R.layout.fragment_init_setting, null, false, bindingComponent);
  }

  /**
   * For a view tree inflated elsewhere, for example by a fragment's own inflater, where view must
   * be the root of fragment_init_setting.
   */
  public static FragmentInitSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInitSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it. The layout id tells it
    // which concrete binding to create for view.
    return (FragmentInitSettingBinding)bind(bindingComponent, view, R.layout.fragment_init_setting);
  }
}

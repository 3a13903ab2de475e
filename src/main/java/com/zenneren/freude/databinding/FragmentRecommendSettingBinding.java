/*
 * Holds typed references to the 25 views of the fragment_recommend_setting layout and seven
 * bindable variables: one DeviceSettingFragment and six SettingButton models. Six rows (bt,
 * felica, felicaForSpecific, loc, notify and wifi) each have a FrameLayout container, an
 * ImageButton and a TextView. The remaining views are the title, desc and subscript texts, the
 * never-show-again pair, and the top close area with its button. Static factories inflate the
 * layout or bind an existing view, and all seven setters are abstract, leaving to a subclass how a
 * change reaches the views.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.zenneren.freude.fragments.DeviceSettingFragment;
import com.zenneren.freude.settings.model.SettingButton;

public abstract class FragmentRecommendSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btSettings;

  /**
   * Typed as ImageButton, so it has no checked state of its own as a CompoundButton would.
   */
  @NonNull
  public final ImageButton cbNeverShowAgain;

  @NonNull
  public final TextView desc;

  @NonNull
  public final FrameLayout felicaSettings;

  @NonNull
  public final FrameLayout felicaSettingsForSpecific;

  @NonNull
  public final ImageButton imageBt;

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
  public final LinearLayout llNeverShowAgain;

  @NonNull
  public final FrameLayout locSettings;

  @NonNull
  public final FrameLayout notifySettings;

  @NonNull
  public final TextView subscript;

  @NonNull
  public final TextView textBt;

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
  public final LinearLayout topCloseArea;

  @NonNull
  public final ImageButton topCloseSettings;

  @NonNull
  public final FrameLayout wifiSettings;

  /**
   * Null until setDevicesetting runs; getDevicesetting returns it unchanged.
   */
  @Bindable
  protected DeviceSettingFragment mDevicesetting;

  /**
   * Each SettingButton field has its own setter and getter, and each getter returns the field as
   * is, null until its setter runs.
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

  /**
   * A separate variable from mFelicabutton, alongside the separate felicaSettingsForSpecific row
   * of views.
   */
  @Bindable
  protected SettingButton mFelicabuttonforspecific;

  /**
   * View parameters come in alphabetical order of their names. Many share a type, so a subclass
   * that passes them out of order still compiles but binds the wrong view.
   */
  protected FragmentRecommendSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btSettings, ImageButton cbNeverShowAgain, TextView desc,
      FrameLayout felicaSettings, FrameLayout felicaSettingsForSpecific, ImageButton imageBt,
      ImageButton imageFelica, ImageButton imageFelicaForSpecific, ImageButton imageLoc,
      ImageButton imageNotify, ImageButton imageWifi, LinearLayout llNeverShowAgain,
      FrameLayout locSettings, FrameLayout notifySettings, TextView subscript, TextView textBt,
      TextView textFelica, TextView textFelicaForSpecific, TextView textLoc, TextView textNotify,
      TextView textWifi, TextView title, LinearLayout topCloseArea, ImageButton topCloseSettings,
      FrameLayout wifiSettings) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSettings = btSettings;
    this.cbNeverShowAgain = cbNeverShowAgain;
    this.desc = desc;
    this.felicaSettings = felicaSettings;
    this.felicaSettingsForSpecific = felicaSettingsForSpecific;
    this.imageBt = imageBt;
    this.imageFelica = imageFelica;
    this.imageFelicaForSpecific = imageFelicaForSpecific;
    this.imageLoc = imageLoc;
    this.imageNotify = imageNotify;
    this.imageWifi = imageWifi;
    this.llNeverShowAgain = llNeverShowAgain;
    this.locSettings = locSettings;
    this.notifySettings = notifySettings;
    this.subscript = subscript;
    this.textBt = textBt;
    this.textFelica = textFelica;
    this.textFelicaForSpecific = textFelicaForSpecific;
    this.textLoc = textLoc;
    this.textNotify = textNotify;
    this.textWifi = textWifi;
    this.title = title;
    this.topCloseArea = topCloseArea;
    this.topCloseSettings = topCloseSettings;
    this.wifiSettings = wifiSettings;
  }

  /**
   * Abstract, like the six setters below; the subclass stores the value and decides how the views
   * refresh.
   */
  public abstract void setDevicesetting(@Nullable DeviceSettingFragment Devicesetting);

  public abstract void setFelicabutton(@Nullable SettingButton Felicabutton);

  public abstract void setBluetoothbutton(@Nullable SettingButton Bluetoothbutton);

  public abstract void setNotificationbutton(@Nullable SettingButton Notificationbutton);

  public abstract void setWifibutton(@Nullable SettingButton Wifibutton);

  public abstract void setLocationbutton(@Nullable SettingButton Locationbutton);

  public abstract void setFelicabuttonforspecific(@Nullable SettingButton Felicabuttonforspecific);

  /**
   * Reads the field without locking and reflects the last value a setter stored.
   */
  @Nullable
  public DeviceSettingFragment getDevicesetting() {
    return mDevicesetting;
  }

  @Nullable
  public SettingButton getFelicabutton() {
    return mFelicabutton;
  }

  @Nullable
  public SettingButton getBluetoothbutton() {
    return mBluetoothbutton;
  }

  @Nullable
  public SettingButton getNotificationbutton() {
    return mNotificationbutton;
  }

  @Nullable
  public SettingButton getWifibutton() {
    return mWifibutton;
  }

  @Nullable
  public SettingButton getLocationbutton() {
    return mLocationbutton;
  }

  @Nullable
  public SettingButton getFelicabuttonforspecific() {
    return mFelicabuttonforspecific;
  }

  @NonNull
  public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; the cast relies on the layout being bound
    // to this type.
    return (FragmentRecommendSettingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the view comes back detached.
    return (FragmentRecommendSettingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_setting, null, false, component);
  }

  public static FragmentRecommendSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRecommendSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from fragment_recommend_setting rather than inflating a new
    // one.
    return (FragmentRecommendSettingBinding)bind(component, view, R.layout.fragment_recommend_setting);
  }
}

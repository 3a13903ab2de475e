/*
 * Gives typed access to the views of the fragment_msg_detail layout: the message title, date and
 * body, images and coupon image, action buttons, a progress bar, a YouTube thumbnail area and an
 * included header layout. It also holds two @Bindable values, the MessageDetailFragment and a
 * ScaleImageViewSetHeight. The static inflate overloads build the view tree through
 * DataBindingUtil, while bind wraps an existing tree; both return a concrete subclass whose
 * constructor fills these fields and links the header binding to this one. Setters are abstract
 * and left to that subclass. Getters return the stored value, null until set.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.zenneren.freude.R;
import com.zenneren.freude.fragments.MessageDetailFragment;
import com.zenneren.freude.util.ScaleImageViewSetHeight;
import com.zenneren.freude.view.AutoLinkTextView;

public abstract class FragmentMsgDetailBinding extends ViewDataBinding {
  /**
   * An AutoLinkTextView rather than a plain TextView, so callers reading body get that subclass's
   * API directly.
   */
  @NonNull
  public final AutoLinkTextView body;

  @NonNull
  public final ImageView couponImg;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final FrameLayout flYoutube;

  /**
   * A nested binding for the included layout, not a view. Use header.getRoot() to reach its view,
   * and its own fields for the views inside it.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LinearLayout imageSeparator;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageButton introduce;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final ImageView ivYoutubethumbnailErr;

  @NonNull
  public final ImageButton mail;

  @NonNull
  public final LinearLayout msgTabbar;

  @NonNull
  public final LinearLayout msgTitleBar;

  @NonNull
  public final LinearLayout msgTopBar;

  @NonNull
  public final ProgressBar progressbarLarge;

  @NonNull
  public final ImageButton tel;

  @NonNull
  public final TextView title;

  @NonNull
  public final YouTubeThumbnailView youtubethumbnailview;

  /**
   * The fragment exposed to layout expressions, stored by the subclass's setMsg.
   */
  @Bindable
  protected MessageDetailFragment mMsg;

  @Bindable
  protected ScaleImageViewSetHeight mScaleViewModel;

  /**
   * The views are stored in parameter order, so the subclass must pass them in exactly this
   * sequence. header arrives already bound to its own included layout.
   */
  protected FragmentMsgDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AutoLinkTextView body, ImageView couponImg, TextView date,
      ImageButton delete, FrameLayout flYoutube, HeaderBinding header, LinearLayout imageSeparator,
      ImageView img, ImageButton introduce, ImageView ivPlayButton, ImageView ivYoutubethumbnailErr,
      ImageButton mail, LinearLayout msgTabbar, LinearLayout msgTitleBar, LinearLayout msgTopBar,
      ProgressBar progressbarLarge, ImageButton tel, TextView title,
      YouTubeThumbnailView youtubethumbnailview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.couponImg = couponImg;
    this.date = date;
    this.delete = delete;
    this.flYoutube = flYoutube;
    this.header = header;
    // Registers header as a child of this binding, so its pending bindings run as part of this
    // binding's pass instead of separately. It must follow the field assignment so the registered
    // binding is the one stored.
    setContainedBinding(this.header);
    this.imageSeparator = imageSeparator;
    this.img = img;
    this.introduce = introduce;
    this.ivPlayButton = ivPlayButton;
    this.ivYoutubethumbnailErr = ivYoutubethumbnailErr;
    this.mail = mail;
    this.msgTabbar = msgTabbar;
    this.msgTitleBar = msgTitleBar;
    this.msgTopBar = msgTopBar;
    this.progressbarLarge = progressbarLarge;
    this.tel = tel;
    this.title = title;
    this.youtubethumbnailview = youtubethumbnailview;
  }

  public abstract void setMsg(@Nullable MessageDetailFragment msg);

  @Nullable
  public MessageDetailFragment getMsg() {
    return mMsg;
  }

  /**
   * Abstract like setMsg. The value is held for layout expressions that size an image.
   */
  public abstract void setScaleViewModel(@Nullable ScaleImageViewSetHeight scaleViewModel);

  @Nullable
  public ScaleImageViewSetHeight getScaleViewModel() {
    return mScaleViewModel;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was registered through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the tree is added to root. Otherwise root only supplies layout
    // parameters for the layout's top element.
    return DataBindingUtil.<FragmentMsgDetailBinding>inflate(inflater, R.layout.fragment_msg_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the tree is returned detached and without parent layout parameters,
    // and the caller adds binding.getRoot() itself.
    return DataBindingUtil.<FragmentMsgDetailBinding>inflate(inflater, R.layout.fragment_msg_detail, null, false, bindingComponent);
  }

  public static FragmentMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an already inflated fragment_msg_detail tree. The cast narrows the
   * ViewDataBinding that the base bind returns for that layout id.
   */
  public static FragmentMsgDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMsgDetailBinding)bind(bindingComponent, view, R.layout.fragment_msg_detail);
  }
}

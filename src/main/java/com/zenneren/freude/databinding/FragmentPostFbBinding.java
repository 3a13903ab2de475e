/*
 * Holds typed references to four views of the fragment_post_fb layout (three image buttons and an
 * intro text) together with one bindable PostFaceBookFragment variable. Static factories either
 * inflate that layout or bind a view already inflated from it. Each overload that takes no
 * component forwards to its sibling with DataBindingUtil's default component, and each casts the
 * binding it gets back to this type. Setting the variable is abstract, so a subclass decides how
 * the change reaches the views.
 */
package com.zenneren.freude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;
import com.zenneren.freude.fragments.PostFaceBookFragment;

public abstract class FragmentPostFbBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibClosebtn;

  @NonNull
  public final ImageButton ibCopybtn;

  @NonNull
  public final ImageButton ibPostbtn;

  @NonNull
  public final TextView tvIntroduceText;

  /**
   * Null until setPostFB stores a fragment; getPostFB returns it unchanged.
   */
  @Bindable
  protected PostFaceBookFragment mPostFB;

  /**
   * The views are stored in parameter order, which the subclass must match when it casts its
   * mapped views.
   */
  protected FragmentPostFbBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibClosebtn, ImageButton ibCopybtn, ImageButton ibPostbtn,
      TextView tvIntroduceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClosebtn = ibClosebtn;
    this.ibCopybtn = ibCopybtn;
    this.ibPostbtn = ibPostbtn;
    this.tvIntroduceText = tvIntroduceText;
  }

  public abstract void setPostFB(@Nullable PostFaceBookFragment PostFB);

  @Nullable
  public PostFaceBookFragment getPostFB() {
    return mPostFB;
  }

  @NonNull
  public static FragmentPostFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so a component installed with
    // setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; the cast holds because the layout
    // resource is bound to this binding type.
    return (FragmentPostFbBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_post_fb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view comes back detached from any hierarchy.
    return (FragmentPostFbBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_post_fb, null, false, component);
  }

  public static FragmentPostFbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPostFbBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from fragment_post_fb instead of inflating a new one.
    return (FragmentPostFbBinding)bind(component, view, R.layout.fragment_post_fb);
  }
}

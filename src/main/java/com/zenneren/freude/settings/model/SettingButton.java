/*
 * Holds the bindable state of one settings button, keyed by a function code, and restyles it from
 * the TemplateAuthorityTbl row whose app_func_code matches that code. Each setter stores its value
 * and then fires the matching BR id so bound views refresh. changeStatus drives those setters for
 * a given Status, and the tag it leaves ("ON" or "OFF") is what isEnabledOrIgnored reads later.
 */
package com.zenneren.freude.settings.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zenneren.freude.BR;
import com.zenneren.freude.model.TemplateAuthorityTbl;
import com.zenneren.freude.model.TemplateAuthorityTbl_Selector;
import com.zenneren.freude.util.OrmaSingleton;

import io.reactivex.annotations.NonNull;

public class SettingButton extends BaseObservable {

  private String functionCode;
  /**
   * Buttons start shown; only changeStatus(GONE) or a direct setVisibility call hides one.
   */
  private int visibility = View.VISIBLE;
  private Drawable image;
  private int textColor;
  private String tag;
  private String text;

  public SettingButton(@NonNull String functionCode) {
    this.functionCode = functionCode;
  }

  public String getFunctionCode() {
    return functionCode;
  }

  public void setFunctionCode(String functionCode) {
    this.functionCode = functionCode;
  }

  @Bindable
  public int getVisibility() {
    return this.visibility;
  }

  public void setVisibility(final int visibility) {
    this.visibility = visibility;
    notifyPropertyChanged(BR.visibility);
  }

  @Bindable
  public Drawable getImage() {
    return this.image;
  }

  public void setImage(final Drawable image) {
    this.image = image;
    notifyPropertyChanged(BR.image);
  }

  @Bindable
  public int getTextColor() {
    return textColor;
  }

  public void setTextColor(final int color) {
    this.textColor = color;
    notifyPropertyChanged(BR.textColor);
  }

  @Bindable
  public String getText() {
    return this.text;
  }

  public void setText(final String name) {
    this.text = name;
    notifyPropertyChanged(BR.text);
  }

  @Bindable
  public String getTag() {
    return this.tag;
  }

  public void setTag(final String tag) {
    this.tag = tag;
    notifyPropertyChanged(BR.tag);
  }

  /**
   * Looks up the template row for this button's function code, then applies the look for the given
   * status; image names are resolved as plain file names under the app's files directory.
   */
  public void changeStatus(Context context, Status status) {
    TemplateAuthorityTbl_Selector selector = OrmaSingleton.getOrmaDB(context).selectFromTemplateAuthorityTbl()
      .where("app_func_code = ?", getFunctionCode());
    switch (status) {
      case GONE:
        this.setVisibility(View.GONE);
        this.setTag("OFF");
        break;
      case REQUIRE:
        // The row's styling is applied only when exactly one row matches; with zero or several
        // rows the previous image, color and text stay, but the tag below is still set.
        if (selector.count() == 1) {
          this.setImage(Drawable.createFromPath(context.getFilesDir() + "/" + selector.get(0).img_name));
          // Color.parseColor throws IllegalArgumentException for a string it cannot parse as a
          // color, and that exception leaves changeStatus uncaught.
          this.setTextColor(Color.parseColor(selector.get(0).font_color_code));
          this.setText(selector.get(0).disp_name);
        }
        this.setTag("ON");
        break;
      case PUSH:
        if (selector.count() == 1) {
          this.setImage(Drawable.createFromPath(context.getFilesDir() + "/" + selector.get(0).img_name_hover));
          this.setTextColor(Color.parseColor(selector.get(0).font_color_code_hover));
          this.setText(selector.get(0).disp_name);
        }
        // PUSH swaps in the hover image and color but leaves the tag as it was, so
        // isEnabledOrIgnored keeps its previous answer.
        break;
      case ENABLED:
        if (selector.count() == 1) {
          this.setImage(Drawable.createFromPath(context.getFilesDir() + "/" + selector.get(0).img_name_on));
          this.setTextColor(Color.parseColor(selector.get(0).font_color_code_on));
          this.setText(selector.get(0).disp_name_on);
        }
        this.setTag("OFF");
        break;
      default:
        break;
    }
  }

  /**
   * True after GONE or ENABLED, false after REQUIRE, and false before any status is applied, since
   * the tag starts null.
   */
  public boolean isEnabledOrIgnored() {
    return "OFF".equals(getTag());
  }

  public enum Status {
    GONE, REQUIRE, PUSH, ENABLED
  }
}

/*
 * Builds one tab indicator view: it inflates custom_tab_widget into this FrameLayout through data
 * binding and fills the image with a state-list drawable and the text with the title. It then tags
 * the view with the tab's tag string.
 */
package com.zenneren.freude.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zenneren.freude.R;
import com.zenneren.freude.databinding.CustomTabWidgetBinding;

public class CustomTabContentView extends FrameLayout {
    public CustomTabContentView(Context context) {
        super(context);
    }

    public CustomTabContentView(Context context, StateListDrawable bgDrawable, String tabTag, String title, ColorStateList textColor) {
        this(context);

        CustomTabWidgetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_tab_widget, this, true);
        // Lets the layout's binding expressions refer back to this view.
        binding.setCustomTabView(this);

        setBGDrawable(binding.tabImg, bgDrawable);
        setTabName(binding.tabText, title);
        // With no textColor the text keeps the color set in the layout.
        if (textColor != null) {
            binding.tabText.setTextColor(textColor);
        }

        // Stores tabTag as the view tag so it can be read back with getTag.
        this.setTag(tabTag);
    }

    /**
     * The drawable's state list picks which image shows as the tab's selected or pressed state
     * changes.
     */
    public static void setBGDrawable(ImageView imageView, StateListDrawable bgDrawable) {
        imageView.setImageDrawable(bgDrawable);
    }

    public static void setTabName(TextView textView, String title) {
        textView.setText(title);
    }
}

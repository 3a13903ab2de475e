/*
 * An image view that, when it has a drawable, takes the width offered by its parent and sets its
 * height to keep the drawable's aspect ratio. Without a drawable it measures like a plain
 * AppCompatImageView.
 */
package com.zenneren.freude.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageViewSetHeight extends AppCompatImageView {

    public ScaleImageViewSetHeight(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageViewSetHeight(final Context context) {
        super(context);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();

        if (drawable != null) {
            //get width
            int width = MeasureSpec.getSize(widthMeasureSpec);

            //get height by multiply drawable ratio and width
            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable
                    .getIntrinsicWidth());

            // Example: a width of 1080 with a 400x300 drawable gives ceil(1080*300/400) = 810.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

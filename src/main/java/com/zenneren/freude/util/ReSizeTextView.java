package com.zenneren.freude.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class ReSizeTextView extends AppCompatTextView {

    /** 文字サイズ倍率：2桁数字 */
    private static final float SCALE_DIGIT2 = (float)90 / 100;
    /** 文字サイズ倍率：3桁数字 */
    private static final float SCALE_DIGIT3 = (float)75 / 100;
    /** 文字サイズ最小値(sp) */
    private static final float MIN_TEXT_SIZE = 10;
    /** 文字数：1桁 */
    private static final int NUM_DIGIT1 = 1;
    /** 文字数：2桁 */
    private static final int NUM_DIGIT2 = 2;
    /** 文字数：3桁　*/
    private static final int NUM_DIGIT3 = 3;

    private boolean mNeedsResize = false;

    public ReSizeTextView(Context context) {
        super(context);
    }

    public ReSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales the style's text size by digit count. 1 keeps it, 2 gives 90% (16sp to 14.4sp), 3
     * gives 75% (16sp to 12sp), and any other count sets 10sp directly, not scaled.
     */
    public void setScaledTxtSize(Context context, int id, int digit) {
        TypedArray array = context.obtainStyledAttributes(id, new int[] {android.R.attr.textSize});

        // The style's textSize must be a string ending in "sp", such as "16sp". Without "sp",
        // indexOf gives -1 and substring throws.
        String data = array.getString(0);

        // リソースからstyleのテキストサイズ取得(sp)
        float size = Float.valueOf(data.substring(0, data.indexOf("sp")));
        // TypedArray is pooled and must be recycled once its value has been read.
        array.recycle();


        // サイズを桁数によって変更する
        switch (digit) {
            case NUM_DIGIT1:
                ;
                break;
            case NUM_DIGIT2:
                size = size * SCALE_DIGIT2;
                break;
            case NUM_DIGIT3:
                size = size * SCALE_DIGIT3;
                break;
            default:
                size = MIN_TEXT_SIZE;
                break;
        }

        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    private void reSize(int w, int h) {
        int size = 0;

        if (w >= h && w < 80) {
            size = w;
        } else if (h < 80) {
            size = h;
        } else if (w < h && w < 80) {
            size = w;
        }


        // テキストのTextViewを正方形に
        setMeasuredDimension(size, size);

        LogUtil.d("ReSizeTextView", "Measured　Width=>" + w);
        LogUtil.d("ReSizeTextView", "Measured　Height=>" + h);
    }


}

package com.zenneren.freude.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.databinding.HeaderBinding;
import com.zenneren.freude.model.TemplateTbl;
import com.zenneren.freude.model.TemplateTbl_Selector;

/**
 * テンプレートからヘッダー（背景・ロゴ・ボタン）を作る
 */
public class MakeHeaderItems {
    private static final String TAG = MakeHeaderItems.class.getSimpleName();

    private MakeHeaderItems() { }

    /**
     * 背景：h_bg_type "0" は header_bg.png、それ以外は h_bg_code の色
     */
    public static void setBackground(Context context, View toolBar, TemplateTbl_Selector selector) {
        // Reads only the first row. setTemplateParts calls this only when exactly one template row
        // exists.
        TemplateTbl template = selector.get(0);
        Drawable background;
        if ("0".equals(template.h_bg_type)) {
            // createFromPath returns null when the file is missing or cannot be decoded, and
            // setBackground(null) then leaves the toolbar with no background.
            background = Drawable.createFromPath(context.getFilesDir() + "/header_bg.png");
        } else {
            // parseColor throws IllegalArgumentException for a code it cannot read, such as an
            // empty or malformed colour string.
            background = new ColorDrawable(Color.parseColor(template.h_bg_code));
        }
        toolBar.setBackground(background);
    }

    /**
     * ロゴ：h_logo_type "0" は header_logo.png、それ以外は h_logo_text を h_logo_text_color_code で表示
     */
    public static void setLogo(Context context, ImageView toolbarLogo, TextView toolbarTitle, TemplateTbl_Selector selector) {
        TemplateTbl template = selector.get(0);
        if ("0".equals(template.h_logo_type)) {
            // Exactly one of logo image and title text is visible afterwards. A missing
            // header_logo.png gives a visible but empty logo.
            toolbarLogo.setImageDrawable(Drawable.createFromPath(context.getFilesDir() + "/header_logo.png"));
            toolbarLogo.setVisibility(View.VISIBLE);
            toolbarTitle.setVisibility(View.GONE);
        } else {
            toolbarTitle.setText(template.h_logo_text);
            toolbarTitle.setTextColor(Color.parseColor(template.h_logo_text_color_code));
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarLogo.setVisibility(View.GONE);
        }
    }

    /**
     * メイン画面（タブ）のヘッダー
     */
    public static void createForMain(MainActivity activity, String url, HeaderBinding header) {
        LogUtil.d(TAG, "createForMain() url : " + url);
        setTemplateParts(activity, header);
    }

    /**
     * 画面に重ねるページのヘッダー：左はページを戻る、右は閉じる
     */
    public static void createForFragment(MainActivity activity, String url, HeaderBinding header) {
        LogUtil.d(TAG, "createForFragment() url : " + url);
        setTemplateParts(activity, header);
        // getIcon returns null when the icon file is missing. The button is still made visible,
        // with no image.
        header.headerLeftbtn.setImageDrawable(getIcon(activity, "header_back.png"));
        header.headerLeftbtn.setVisibility(View.VISIBLE);
        header.headerRightbtn.setImageDrawable(getIcon(activity, "header_close.png"));
        header.headerRightbtn.setVisibility(View.VISIBLE);
    }

    /**
     * ダウンロード済みのアイコンをヘッダーのサイズにする（無い場合はnull）
     */
    public static Drawable getIcon(MainActivity activity, String fileName) {
        // decodeFile returns null for a missing or undecodable file.
        Bitmap icon = BitmapFactory.decodeFile(activity.getFilesDir() + "/" + fileName, new BitmapFactory.Options());
        if (icon == null) {
            return null;
        }
        BitmapDrawable sizedIcon = new BitmapDrawable(activity.getResources(),
                Bitmap.createScaledBitmap(icon, activity.mIconSize, activity.mIconSize, true));
        // 同じサイズなら元のビットマップがそのまま返る
        if (sizedIcon.getBitmap() != icon) {
            // The source is recycled only when a new bitmap was made. Recycling it when it is the
            // returned bitmap would leave the drawable holding a recycled bitmap.
            icon.recycle();
        }
        return sizedIcon;
    }

    /**
     * The toolbar is shown in every case. With zero rows or several rows, background and logo are
     * left as they were.
     */
    private static void setTemplateParts(MainActivity activity, HeaderBinding header) {
        header.toolBar.setVisibility(View.VISIBLE);
        TemplateTbl_Selector selector = OrmaSingleton.getOrmaDB(activity).selectFromTemplateTbl();
        if (selector.count() == 1) {
            setBackground(activity, header.toolBar, selector);
            setLogo(activity, header.toolbarLogo, header.toolbarTitle, selector);
        }
    }
}

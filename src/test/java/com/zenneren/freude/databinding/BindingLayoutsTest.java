/*
 * Inflates each listed data-binding layout in a Robolectric activity and checks that the inflation
 * returns a binding. It then reads every public field the generated binding declares and requires
 * each to be non-null, so a view the binding expects but cannot find fails the test with the
 * layout and field name.
 */
package com.zenneren.freude.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Inflates every data-binding layout: catches root tags, binding_N tags and id/index mismatches with the Impl classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * Each entry must be a data-binding layout, because the test fails on any layout for which
     * DataBindingUtil returns no binding.
     */
    private static final int[] LAYOUTS = {
            R.layout.activity_main, R.layout.activity_youtube, R.layout.custom_tab_widget,
            R.layout.fragment_checkin, R.layout.fragment_contents_download, R.layout.fragment_init_setting,
            R.layout.fragment_map, R.layout.fragment_msg_detail, R.layout.fragment_msg_list,
            R.layout.fragment_popup_ads, R.layout.fragment_post_fb, R.layout.fragment_qr,
            R.layout.fragment_recommend_setting, R.layout.fragment_sdscan, R.layout.fragment_settings,
            R.layout.fragment_suggestion_wifi, R.layout.fragment_webview, R.layout.header,
            R.layout.list_item_hg_menu, R.layout.list_item_msg_list,
    };

    @Test
    public void everyLayoutBindsEveryField() throws Exception {
        // A fully set-up AppCompatActivity supplies an inflater with an AppCompat theme, which
        // AppCompat widgets in these layouts need.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        for (int layout : LAYOUTS) {
            String name = activity.getResources().getResourceEntryName(layout);
            // Inflating with no parent and attachToParent false returns only the binding; the root
            // view is not added anywhere.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(name, binding);
            // Runs any pending bindings now, so an expression that fails on these views fails here
            // and not later.
            binding.executePendingBindings();
            // The generated Impl subclass inherits its view fields from the abstract binding
            // class, so the fields are read from the superclass; getDeclaredFields on the Impl
            // itself would miss them.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers())) {
                    // A public field needs no setAccessible; the message is "layout.field", for
                    // example "header.toolbarTitle".
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}

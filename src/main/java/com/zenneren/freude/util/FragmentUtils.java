/*
 * Shows a fragment over the whole activity content with a slide-up animation, and makes Back
 * remove it.
 */
package com.zenneren.freude.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenneren.freude.R;

/**
 * フラグメント表示
 */
public class FragmentUtils {

    private FragmentUtils() { }

    /**
     * 下からスライドして全画面に重ねて表示する
     */
    public static void showFragmentSlidingUpFromBottom(FragmentManager fragmentManager, Fragment fragment) {
        // The class name serves as both the back-stack name and the tag, so two instances of one
        // class share a tag.
        String tag = fragment.getClass().toString();
        // commitAllowingStateLoss lets this run after state is saved, but the transaction can then
        // be lost on restore.
        fragmentManager.beginTransaction()
                .addToBackStack(tag)
                .setCustomAnimations(R.anim.bottomin, R.anim.bottomout, R.anim.bottomin, R.anim.bottomout)
                .add(android.R.id.content, fragment, tag)
                .commitAllowingStateLoss();
    }
}

/*
 * Connects the custom tab layout: a framed root with an icon, a label and a resizing badge text
 * view, located by id into slots 1 to 3 of a four-slot array. The tab content view variable is
 * only stored, and there are no observed fields. executeBindings just clears mDirtyFlags, so the
 * class mainly exposes typed view references through the base fields.
 */
package com.zenneren.freude.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneren.freude.BR;
import com.zenneren.freude.R;

public class CustomTabWidgetBindingImpl extends CustomTabWidgetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the icon, 2 the label and 3 the badge; the super call below passes them in
        // badge, icon, label order.
        sViewsWithIds.put(R.id.tab_img, 1);
        sViewsWithIds.put(R.id.tab_text, 2);
        sViewsWithIds.put(R.id.tab_badge, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CustomTabWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the tagged root at 0 plus the three id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomTabWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenneren.freude.util.ReSizeTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.customTabView == variableId) {
            setCustomTabView((com.zenneren.freude.view.CustomTabContentView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomTabView(@Nullable com.zenneren.freude.view.CustomTabContentView CustomTabView) {
        // Stored only; nothing is marked dirty or rebound.
        this.mCustomTabView = CustomTabView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customTabView
        flag 1 (0x2L): null
    flag mapping end*/
}

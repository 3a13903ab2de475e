/*
 * Binds the fragment_map layout, whose only tracked view is a root LinearLayout, and holds a
 * ShopMapFragment variable. The public constructor collects the single view with mapBindings. The
 * private constructor stores and untags it, tags the root and calls invalidateAll, which marks the
 * binding dirty and requests a rebind. Because no expression updates any view, executeBindings
 * only reads and clears the dirty flags under the instance lock.
 */
package com.zenneren.freude.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneren.freude.BR;
import com.zenneren.freude.fragments.ShopMapFragment;

public class FragmentMapBindingImpl extends FragmentMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll assigns its own value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any other dirty bits are dropped and only this one
                // remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.map is handled. Any other id returns false so the caller can tell the variable
        // was not set. A value of the wrong type fails the cast with a ClassCastException.
        if (BR.map == variableId) {
            setMap((ShopMapFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMap(@Nullable ShopMapFragment Map) {
        // Only stores the fragment. No dirty bit is set and no rebind is requested, so views are
        // not refreshed by this call.
        this.mMap = Map;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local observable fields, so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags atomically, which makes hasPendingBindings return false
        // afterwards. The copy is not used further.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

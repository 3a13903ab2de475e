/*
 * Connects the main activity layout to its views: a framed root holding a linear container that
 * includes a header layout, plus a tab host with its tab strip and content area, and a list view.
 * The public constructor has mapBindings walk the view tree once into an eight-slot array, and the
 * private constructor hands those slots to the base fields. invalidateAll, onChangeHeader and
 * executeBindings share mDirtyFlags under the object lock. Each pass only forwards work to the
 * included header binding.
 */
package com.zenneren.freude.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneren.freude.BR;
import com.zenneren.freude.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Declares one include inside the view in slot 1. It is the layout tagged "header", inflated
     * from R.layout.header, and its binding object lands in slot 2. The 8 matches the slot count
     * passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"header"},
            new int[] {2},
            new int[] {R.layout.header});
        // Views located by id rather than by binding tag take slots 3 to 7; slots 0 and 1 are the
        // tagged root and the linear container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(android.R.id.tabhost, 4);
        sViewsWithIds.put(android.R.id.tabs, 5);
        sViewsWithIds.put(android.R.id.tabcontent, 6);
        sViewsWithIds.put(R.id.hg_menu, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array indices match those in sIncludes and sViewsWithIds, so bindings[2] is the header
        // binding and bindings[7] the list view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, index 0, which onFieldChange routes to
        // onChangeHeader.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.zenneren.freude.databinding.HeaderBinding) bindings[2]
            , (android.widget.ListView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.fragment.app.FragmentTabHost) bindings[4]
            , (android.widget.TabWidget) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Runs last because invalidateAll touches header, which is only set once super returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x4 (flag 2 in the mapping below) replaces any
                // header or main bits.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.main == variableId) {
            setMain((com.zenneren.freude.activity.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMain(@Nullable com.zenneren.freude.activity.MainActivity Main) {
        // Only stores the activity; no dirty bit is set and no rebind is requested.
        this.mMain = Main;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included header follows the same lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zenneren.freude.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.zenneren.freude.databinding.HeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock, so a change arriving during the pass sets fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now, keeping the include in step with this pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): main
        flag 2 (0x4L): null
    flag mapping end*/
}

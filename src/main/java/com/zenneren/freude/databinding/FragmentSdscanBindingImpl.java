/*
 * Connects the SD scan screen, a linear root with a header bar, a close image button and a reading
 * image, to an SDScanFragment that handles the close button. setSdscan stores the fragment, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then points a cached listener at the
 * fragment and installs it on the button, or removes the handler when the fragment is null.
 * mDirtyFlags is shared between these methods under the object lock.
 */
package com.zenneren.freude.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneren.freude.BR;
import com.zenneren.freude.R;

public class FragmentSdscanBindingImpl extends FragmentSdscanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header bar and reading image are matched by id into slots 2 and 3; the close button
        // at slot 1 is found by its binding tag.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.reading_image, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mSdscanOnClickCloseBtnAndroidViewViewOnClickListener;

    public FragmentSdscanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, close button 1, header 2, image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSdscanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tag that located the close button.
        this.headerRightbtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation, so the first pass installs or clears the close listener.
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
        // Returns false for any other id; a wrong type fails the cast.
        if (BR.sdscan == variableId) {
            setSdscan((com.zenneren.freude.fragments.SDScanFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSdscan(@Nullable com.zenneren.freude.fragments.SDScanFragment Sdscan) {
        this.mSdscan = Sdscan;
        synchronized(this) {
            // ORed in so an earlier 0x2 is kept; the mask in executeBindings accepts either bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, then schedules the rebind.
        notifyPropertyChanged(BR.sdscan);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // sdscan
        com.zenneren.freude.fragments.SDScanFragment sdscan = mSdscan;
        // sdscan != null
        boolean sdscanJavaLangObjectNull = false;
        // sdscan.onClickCloseBtn(view)
        OnClickListenerImpl sdscanOnClickCloseBtnAndroidViewView = null;

        sdscanJavaLangObjectNull = (sdscan) != (null);
        // Example: a fresh binding holds 0x2, and 0x2 & 0x3 = 0x2, so a non-null fragment gets its
        // listener. With neither bit set, the whole method leaves the button alone.
        if ((dirtyFlags & 0x3L) != 0 && sdscanJavaLangObjectNull) {

            // The listener object is made once and reused on later passes.
            if (mSdscanOnClickCloseBtnAndroidViewViewOnClickListener == null) {
                mSdscanOnClickCloseBtnAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            sdscanOnClickCloseBtnAndroidViewView = mSdscanOnClickCloseBtnAndroidViewViewOnClickListener.setValue(sdscan);
        }
        // A null fragment leaves the local null, and setOnClickListener(null) detaches any earlier
        // handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerRightbtn.setOnClickListener(sdscanOnClickCloseBtnAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.SDScanFragment value;
        public OnClickListenerImpl setValue(com.zenneren.freude.fragments.SDScanFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the listener is only attached while it has a
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the fragment's close handler.
            this.value.onClickCloseBtn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sdscan
        flag 1 (0x2L): null
    flag mapping end*/
}

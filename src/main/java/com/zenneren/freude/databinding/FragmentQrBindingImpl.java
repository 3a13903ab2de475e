/*
 * Routes clicks on headerRightbtn of fragment_qr to onClickCloseBtn of the bound QRFragment; the
 * header, text and surface view are only looked up. Dirty bit 0x1 marks a new fragment and 0x2 a
 * full invalidate. setQr and invalidateAll raise these bits under synchronized(this) and request a
 * rebind. executeBindings takes and clears them, re-points one reused listener at the current
 * fragment and sets it on the button.
 */
package com.zenneren.freude.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneren.freude.BR;
import com.zenneren.freude.R;
import com.zenneren.freude.fragments.QRFragment;

public class FragmentQrBindingImpl extends FragmentQrBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Header, text and surface view are found by id into slots 2, 3 and 4; slot 1 holds the
        // button and slot 0 the root.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.surfaceview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mQrOnClickCloseBtnAndroidViewViewOnClickListener;

    public FragmentQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: header 2, button 1, surface 4, text 3.
        // A wrong index would fail the cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.view.SurfaceView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.headerRightbtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all dirty so the first pass sets the listener, which stays null while no fragment
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.qr returns false and leaves the binding untouched.
        if (BR.qr == variableId) {
            setQr((QRFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQr(@Nullable QRFragment Qr) {
        // Stored before the bit is raised so the next executeBindings reads this fragment.
        this.mQr = Qr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.qr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step so a change during the pass triggers another pass
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QRFragment Qr = mQr;
        android.view.View.OnClickListener QrOnClickCloseBtnAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the local stays null and the button's listener is removed
                // below.
                if (Qr != null) {
                    // read Qr::onClickCloseBtn
                    QrOnClickCloseBtnAndroidViewViewOnClickListener = (((mQrOnClickCloseBtnAndroidViewViewOnClickListener == null) ? (mQrOnClickCloseBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mQrOnClickCloseBtnAndroidViewViewOnClickListener).setValue(Qr));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerRightbtn.setOnClickListener(QrOnClickCloseBtnAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private QRFragment value;
        public OnClickListenerImpl setValue(QRFragment value) {
            this.value = value;
            // Null for a null fragment, so the button's listener is cleared instead of pointing at
            // nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, since the listener only reaches the button after setValue
            // got a non-null fragment.
            this.value.onClickCloseBtn(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Qr
        flag 1 (0x2L): null
    flag mapping end*/
}

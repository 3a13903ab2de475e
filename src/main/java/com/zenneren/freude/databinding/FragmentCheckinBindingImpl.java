/*
 * Connects the check-in screen, a linear root with a banner, two image buttons and two text views,
 * to a CheckInFragment that receives the buttons' clicks. setCheckin stores the fragment, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings then wraps the fragment in two cached
 * listener objects and installs them on the buttons, or removes both listeners when the fragment
 * is null. mDirtyFlags, shared under the object lock, decides whether a pass touches the buttons
 * at all.
 */
package com.zenneren.freude.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneren.freude.BR;
import com.zenneren.freude.R;

public class FragmentCheckinBindingImpl extends FragmentCheckinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-matched views fill slots 3 to 5; the two buttons at slots 1 and 2 are found by their
        // binding tags instead.
        sViewsWithIds.put(R.id.banner_image, 3);
        sViewsWithIds.put(R.id.name_qrcode, 4);
        sViewsWithIds.put(R.id.name_sdscan, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mCheckinOnClickQRBtnAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null, are created on the first pass with a non-null fragment, and
     * are then reused; only their target is swapped through setValue.
     */
    private OnClickListenerImpl1 mCheckinOnClickSDBtnAndroidViewViewOnClickListener;

    public FragmentCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The buttons were found through binding tags, which are cleared here.
        this.btnQrcode.setTag(null);
        this.btnSdscan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, so the first pass installs or clears the listeners even before
        // setCheckin is called.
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
        // Any other id returns false.
        if (BR.checkin == variableId) {
            setCheckin((com.zenneren.freude.fragments.CheckInFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckin(@Nullable com.zenneren.freude.fragments.CheckInFragment Checkin) {
        this.mCheckin = Checkin;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed; it is ORed in so a pending full invalidation
            // (0x2) survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.checkin);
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
        // checkin
        com.zenneren.freude.fragments.CheckInFragment checkin = mCheckin;
        // checkin != null
        boolean checkinJavaLangObjectNull = false;
        // checkin.onClickQRBtn(view)
        OnClickListenerImpl checkinOnClickQRBtnAndroidViewView = null;
        // checkin.onClickSDBtn(view)
        OnClickListenerImpl1 checkinOnClickSDBtnAndroidViewView = null;

        checkinJavaLangObjectNull = (checkin) != (null);
        // Mask 0x3 covers a fragment change and a full invalidation. Example: invalidateAll leaves
        // 0x2, a later setCheckin makes it 0x3, and 0x3 & 0x3 is non-zero, so with a non-null
        // fragment both listeners are prepared.
        if ((dirtyFlags & 0x3L) != 0 && checkinJavaLangObjectNull) {

            if (mCheckinOnClickQRBtnAndroidViewViewOnClickListener == null) {
                mCheckinOnClickQRBtnAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null fragment and null otherwise.
            checkinOnClickQRBtnAndroidViewView = mCheckinOnClickQRBtnAndroidViewViewOnClickListener.setValue(checkin);

            if (mCheckinOnClickSDBtnAndroidViewViewOnClickListener == null) {
                mCheckinOnClickSDBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            checkinOnClickSDBtnAndroidViewView = mCheckinOnClickSDBtnAndroidViewViewOnClickListener.setValue(checkin);
        }
        // Runs even when the fragment is null. In that case both locals are still null, and
        // setOnClickListener(null) detaches any earlier handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnQrcode.setOnClickListener(checkinOnClickQRBtnAndroidViewView);
            this.btnSdscan.setOnClickListener(checkinOnClickSDBtnAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.CheckInFragment value;
        public OnClickListenerImpl setValue(com.zenneren.freude.fragments.CheckInFragment value) {
            this.value = value;
            // Returning null for a null fragment keeps the listener off the view, so onClick is
            // only reachable with a value set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's QR button handler.
            this.value.onClickQRBtn(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.CheckInFragment value;
        public OnClickListenerImpl1 setValue(com.zenneren.freude.fragments.CheckInFragment value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's SD button handler.
            this.value.onClickSDBtn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkin
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Connects the fragment_popup_ads layout to a PopUpAdsFragment. The constructor unpacks a
 * seven-slot view array into the superclass, clears the binding tags on the close button and the
 * root, and marks everything dirty. setPopupAds stores the fragment, raises bit 0x1 and requests a
 * rebind. executeBindings then snapshots and clears the flags under the lock and installs one
 * click listener on the close button, which forwards to the fragment's onClickTopCloseBtn. No
 * observables are tracked, so only invalidateAll and setPopupAds trigger work.
 */
package com.zenneren.freude.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneren.freude.BR;
import com.zenneren.freude.R;

public class FragmentPopupAdsBindingImpl extends FragmentPopupAdsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are found by id; slot 0 (the root) and slot 1 (the close button) are
        // located by tag.
        sViewsWithIds.put(R.id.top_close_area, 2);
        sViewsWithIds.put(R.id.ll_popup, 3);
        sViewsWithIds.put(R.id.popup_image, 4);
        sViewsWithIds.put(R.id.popup_title, 5);
        sViewsWithIds.put(R.id.popup_subject, 6);
    }
    // variables
    private OnClickListenerImpl mPopupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener;

    public FragmentPopupAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPopupAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.zenneren.freude.view.AutoLinkTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.popupCloseBtn.setTag(null);
        // Here root is the LinearLayout field. In setRootTag below, root is the constructor
        // parameter, which shadows the field.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means everything. Together with the 0x1 from setPopupAds it forms the 0x3
                // mask tested in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.popupAds == variableId) {
            setPopupAds((com.zenneren.freude.fragments.PopUpAdsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopupAds(@Nullable com.zenneren.freude.fragments.PopUpAdsFragment PopupAds) {
        this.mPopupAds = PopupAds;
        synchronized(this) {
            // The OR keeps bits already pending; they are cleared only when executeBindings takes
            // its snapshot.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.popupAds);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setPopupAds during this pass
            // sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // popupAds
        com.zenneren.freude.fragments.PopUpAdsFragment popupAds = mPopupAds;
        // popupAds != null
        boolean popupAdsJavaLangObjectNull = false;
        // popupAds.onClickTopCloseBtn(view)
        OnClickListenerImpl popupAdsOnClickTopCloseBtnAndroidViewView = null;

        popupAdsJavaLangObjectNull = (popupAds) != (null);
        // After setPopupAds(fragment) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // listener is created or retargeted. If the fragment is null, the local stays null.
        if ((dirtyFlags & 0x3L) != 0 && popupAdsJavaLangObjectNull) {

            if (mPopupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener == null) {
                mPopupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            popupAdsOnClickTopCloseBtnAndroidViewView = mPopupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener.setValue(popupAds);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Also runs for a null fragment, which clears the close button's listener.
            this.popupCloseBtn.setOnClickListener(popupAdsOnClickTopCloseBtnAndroidViewView);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.PopUpAdsFragment value;
        public OnClickListenerImpl setValue(com.zenneren.freude.fragments.PopUpAdsFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the result go straight to setOnClickListener
            // to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after setValue received a non-null
            // fragment, so value is set when a click arrives.
            this.value.onClickTopCloseBtn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

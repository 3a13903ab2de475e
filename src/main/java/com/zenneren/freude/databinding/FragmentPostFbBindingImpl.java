/*
 * Wires the three image buttons of fragment_post_fb to click handlers on the bound
 * PostFaceBookFragment. A long of dirty bits records pending work: 0x1 when the fragment is set
 * and 0x2 for a full invalidate. setPostFB and invalidateAll raise a bit under synchronized(this)
 * and request a rebind. executeBindings later takes and clears the bits, reuses one listener
 * object per button re-pointed at the current fragment, and sets the three listeners on the
 * buttons.
 */
package com.zenneren.freude.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneren.freude.BR;
import com.zenneren.freude.R;
import com.zenneren.freude.fragments.PostFaceBookFragment;

public class FragmentPostFbBindingImpl extends FragmentPostFbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the intro text is found by id, into slot 4; the root and the three buttons fill
        // slots 0 to 3, as the constructor casts show.
        sViewsWithIds.put(R.id.tv_introduce_text, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPostFBOnclickFBCloseBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPostFBOnclickFBCopyBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPostFBOnclickFBPostBtnAndroidViewViewOnClickListener;

    public FragmentPostFbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPostFbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags used to locate these views are cleared once the views are mapped.
        this.ibClosebtn.setTag(null);
        this.ibCopybtn.setTag(null);
        this.ibPostbtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the 0x2 bit so the first executeBindings runs and sets the listeners, to null if
        // no fragment is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Since the 0x3 mask in executeBindings treats both bits
                // alike, overwriting a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.postFB is accepted; other ids return false so a caller can tell this layout has
        // no such variable. A value that is not a PostFaceBookFragment throws ClassCastException
        // at the cast.
        if (BR.postFB == variableId) {
            setPostFB((PostFaceBookFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostFB(@Nullable PostFaceBookFragment PostFB) {
        // The field is stored before the bit is raised so the next executeBindings reads the new
        // fragment; requestRebind schedules that pass rather than running it here.
        this.mPostFB = PostFB;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.postFB);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving mid-pass raises a fresh
        // bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostFaceBookFragment PostFB = mPostFB;
        android.view.View.OnClickListener PostFBOnclickFBPostBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener PostFBOnclickFBCopyBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener PostFBOnclickFBCloseBtnAndroidViewViewOnClickListener = null;

        // Either bit passes the 0x3 mask, so a new fragment and invalidateAll both rebuild all
        // three listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null fragment the locals stay null, so the buttons below lose any listener
                // set earlier.
                if (PostFB != null) {
                    // read PostFB::onclickFBPostBtn
                    PostFBOnclickFBPostBtnAndroidViewViewOnClickListener = (((mPostFBOnclickFBPostBtnAndroidViewViewOnClickListener == null) ? (mPostFBOnclickFBPostBtnAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPostFBOnclickFBPostBtnAndroidViewViewOnClickListener).setValue(PostFB));
                    // read PostFB::onclickFBCopyBtn
                    PostFBOnclickFBCopyBtnAndroidViewViewOnClickListener = (((mPostFBOnclickFBCopyBtnAndroidViewViewOnClickListener == null) ? (mPostFBOnclickFBCopyBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPostFBOnclickFBCopyBtnAndroidViewViewOnClickListener).setValue(PostFB));
                    // read PostFB::onclickFBCloseBtn
                    PostFBOnclickFBCloseBtnAndroidViewViewOnClickListener = (((mPostFBOnclickFBCloseBtnAndroidViewViewOnClickListener == null) ? (mPostFBOnclickFBCloseBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPostFBOnclickFBCloseBtnAndroidViewViewOnClickListener).setValue(PostFB));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ibClosebtn.setOnClickListener(PostFBOnclickFBCloseBtnAndroidViewViewOnClickListener);
            this.ibCopybtn.setOnClickListener(PostFBOnclickFBCopyBtnAndroidViewViewOnClickListener);
            this.ibPostbtn.setOnClickListener(PostFBOnclickFBPostBtnAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PostFaceBookFragment value;
        /**
         * Returns null for a null fragment so the caller clears the button's listener; otherwise
         * returns this for chaining.
         */
        public OnClickListenerImpl setValue(PostFaceBookFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Within this binding a listener reaches a button only after setValue got a non-null
            // fragment, so value is set when a click arrives.
            this.value.onclickFBCloseBtn(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PostFaceBookFragment value;
        public OnClickListenerImpl1 setValue(PostFaceBookFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Same pattern as the close listener, forwarding to onclickFBCopyBtn.
            this.value.onclickFBCopyBtn(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PostFaceBookFragment value;
        public OnClickListenerImpl2 setValue(PostFaceBookFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onclickFBPostBtn in the same way.
            this.value.onclickFBPostBtn(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PostFB
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the message-detail layout to a MessageDetailFragment. The constructor maps the inflated
 * view tree into a 20-slot array, hands the views to the superclass and marks everything dirty.
 * Setting msg raises a dirty bit and asks for a rebind. executeBindings then snapshots and clears
 * the bits under the instance lock, points four button click listeners at the fragment, passes msg
 * to the included header binding, and finally runs that header's pending bindings. Changes
 * reported by the header set only their own bit, which leads to the header being re-executed
 * without the buttons being rewired.
 */
package com.zenneren.freude.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMsgDetailBindingImpl extends FragmentMsgDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 20 slots, one per mapped view. The single include entry says that the view
        // in slot 0 holds the layout included under the tag header, and that its binding goes into
        // slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {5},
            new int[] {com.zenneren.freude.R.layout.header});
        // These views are found by id, each paired with its slot in the bindings array. Slots 0 to
        // 4 are absent here; those views are located by their binding tags, which the constructor
        // clears afterward.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenneren.freude.R.id.date, 6);
        sViewsWithIds.put(com.zenneren.freude.R.id.msg_title_bar, 7);
        sViewsWithIds.put(com.zenneren.freude.R.id.title, 8);
        sViewsWithIds.put(com.zenneren.freude.R.id.img, 9);
        sViewsWithIds.put(com.zenneren.freude.R.id.fl_youtube, 10);
        sViewsWithIds.put(com.zenneren.freude.R.id.youtubethumbnailview, 11);
        sViewsWithIds.put(com.zenneren.freude.R.id.iv_youtubethumbnail_err, 12);
        sViewsWithIds.put(com.zenneren.freude.R.id.iv_play_button, 13);
        sViewsWithIds.put(com.zenneren.freude.R.id.progressbar_large, 14);
        sViewsWithIds.put(com.zenneren.freude.R.id.image_separator, 15);
        sViewsWithIds.put(com.zenneren.freude.R.id.body, 16);
        sViewsWithIds.put(com.zenneren.freude.R.id.coupon_img, 17);
        sViewsWithIds.put(com.zenneren.freude.R.id.msg_top_bar, 18);
        sViewsWithIds.put(com.zenneren.freude.R.id.msg_tabbar, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mMsgOnClickIntroduceBtnAndroidViewViewOnClickListener;
    /**
     * Like the introduce listener above, each cached listener is created on the first bind with a
     * non-null msg and is then reused, only retargeted by setValue on later binds.
     */
    private OnClickListenerImpl1 mMsgOnClickMailBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMsgOnClickTelBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMsgOnClickDeleteBtnAndroidViewViewOnClickListener;

    public FragmentMsgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 20-slot array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMsgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the included header
        // binding, which onFieldChange knows as local field 0.
        super(bindingComponent, root, 1
            , (com.zenneren.freude.view.AutoLinkTextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (com.zenneren.freude.databinding.HeaderBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.youtube.player.YouTubeThumbnailView) bindings[11]
            );
        // Once the views sit in the array, the binding tags used to locate the root and the four
        // buttons are cleared.
        this.delete.setTag(null);
        this.introduce.setTag(null);
        this.mail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tel.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass wires the buttons and the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x8, the bit meaning everything. 0x8 falls inside
                // the 0xc mask that executeBindings tests, so the next pass rebinds the buttons
                // and the header.
                mDirtyFlags = 0x8L;
        }
        // The included header keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included header counts too, even when this binding's own flags are
        // clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than scaleViewModel and msg yields false, telling the caller the
        // id is not part of this layout.
        boolean variableSet = true;
        if (com.zenneren.freude.BR.scaleViewModel == variableId) {
            setScaleViewModel((com.zenneren.freude.util.ScaleImageViewSetHeight) variable);
        }
        else if (com.zenneren.freude.BR.msg == variableId) {
            setMsg((com.zenneren.freude.fragments.MessageDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScaleViewModel(@Nullable com.zenneren.freude.util.ScaleImageViewSetHeight ScaleViewModel) {
        // Only stores the value: no dirty bit is raised, no rebind is requested, and
        // executeBindings never reads it.
        this.mScaleViewModel = ScaleViewModel;
    }
    @Override
    public void setMsg(@Nullable com.zenneren.freude.fragments.MessageDetailFragment Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // Bit 0x4 marks msg as changed; the OR keeps any bits already pending until
            // executeBindings clears them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.zenneren.freude.BR.msg);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header binding shares this lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header; no other id is observed, so any other value
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zenneren.freude.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.zenneren.freude.databinding.HeaderBinding Header, int fieldId) {
        // Only a change to the header as a whole (BR._all) marks bit 0x1. A change to a single
        // header property returns false and schedules nothing here.
        if (fieldId == com.zenneren.freude.BR._all) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a setMsg arriving during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // msg
        com.zenneren.freude.fragments.MessageDetailFragment msg = mMsg;
        // msg != null
        boolean msgJavaLangObjectNull = false;
        // msg.onClickIntroduceBtn(view)
        OnClickListenerImpl msgOnClickIntroduceBtnAndroidViewView = null;
        // msg.onClickMailBtn(view)
        OnClickListenerImpl1 msgOnClickMailBtnAndroidViewView = null;
        // msg.onClickTelBtn(view)
        OnClickListenerImpl2 msgOnClickTelBtnAndroidViewView = null;
        // msg.onClickDeleteBtn(view)
        OnClickListenerImpl3 msgOnClickDeleteBtnAndroidViewView = null;

        msgJavaLangObjectNull = (msg) != (null);
        // 0xc covers bit 0x4 (msg set) and bit 0x8 (everything). After setMsg alone the flags are
        // 0x4, 0x4 & 0xc is 0x4, and the listeners are made. After only a header change the flags
        // are 0x1, the test gives 0, and only the header is re-executed below.
        if ((dirtyFlags & 0xcL) != 0 && msgJavaLangObjectNull) {

            if (mMsgOnClickIntroduceBtnAndroidViewViewOnClickListener == null) {
                mMsgOnClickIntroduceBtnAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue retargets the cached listener at the current msg, so repeated binds reuse
            // the same object.
            msgOnClickIntroduceBtnAndroidViewView = mMsgOnClickIntroduceBtnAndroidViewViewOnClickListener.setValue(msg);

            if (mMsgOnClickMailBtnAndroidViewViewOnClickListener == null) {
                mMsgOnClickMailBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            msgOnClickMailBtnAndroidViewView = mMsgOnClickMailBtnAndroidViewViewOnClickListener.setValue(msg);

            if (mMsgOnClickTelBtnAndroidViewViewOnClickListener == null) {
                mMsgOnClickTelBtnAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            msgOnClickTelBtnAndroidViewView = mMsgOnClickTelBtnAndroidViewViewOnClickListener.setValue(msg);

            if (mMsgOnClickDeleteBtnAndroidViewViewOnClickListener == null) {
                mMsgOnClickDeleteBtnAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            msgOnClickDeleteBtnAndroidViewView = mMsgOnClickDeleteBtnAndroidViewViewOnClickListener.setValue(msg);
        }
        // This block also runs when msg is null. The listener locals then stay null, which removes
        // the buttons' click listeners and passes null to the header.
        if ((dirtyFlags & 0xcL) != 0) {

            this.delete.setOnClickListener(msgOnClickDeleteBtnAndroidViewView);
            this.header.setMsg(msg);
            this.introduce.setOnClickListener(msgOnClickIntroduceBtnAndroidViewView);
            this.mail.setOnClickListener(msgOnClickMailBtnAndroidViewView);
            this.tel.setOnClickListener(msgOnClickTelBtnAndroidViewView);
        }
        // Runs after the header has received msg, so its pending bindings use the new value.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.MessageDetailFragment value;
        /**
         * setValue returns null for a null fragment, so its result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.zenneren.freude.fragments.MessageDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after setValue received a non-null
            // fragment, so value is set when a click arrives.
            this.value.onClickIntroduceBtn(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.MessageDetailFragment value;
        public OnClickListenerImpl1 setValue(com.zenneren.freude.fragments.MessageDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMailBtn(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.MessageDetailFragment value;
        public OnClickListenerImpl2 setValue(com.zenneren.freude.fragments.MessageDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTelBtn(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.MessageDetailFragment value;
        public OnClickListenerImpl3 setValue(com.zenneren.freude.fragments.MessageDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDeleteBtn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the suggestion layout, a linear root with text views, a thumbnail and three clickable
 * views, to a SuggestionWifiFragment that handles those clicks. setSuggestionWifi stores the
 * fragment, sets dirty bit 0x1 and requests a rebind. executeBindings then points three cached
 * listener objects, one per fragment handler, at the fragment. It installs them on the close
 * button, the show button and the never-show-again view, or detaches all three when the fragment
 * is null. mDirtyFlags carries the pending state between these methods under the object lock.
 */
package com.zenneren.freude.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneren.freude.BR;
import com.zenneren.freude.R;

public class FragmentSuggestionWifiBindingImpl extends FragmentSuggestionWifiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight views are matched by id into slots 4 to 11; slots 1 to 3 hold the clickable views,
        // found by binding tags.
        sViewsWithIds.put(R.id.dialogue_text, 4);
        sViewsWithIds.put(R.id.dialog_notice_text, 5);
        sViewsWithIds.put(R.id.dialog_explanation_text, 6);
        sViewsWithIds.put(R.id.imgv_wifi_thumbnail, 7);
        sViewsWithIds.put(R.id.dialog_annotation_text, 8);
        sViewsWithIds.put(R.id.tv_ssid_text, 9);
        sViewsWithIds.put(R.id.text_never_show_again, 10);
        sViewsWithIds.put(R.id.desc, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The close button at slot 1 has no base field, so this class keeps it itself to attach the
     * close listener.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    // listeners
    private OnClickListenerImpl mSuggestionWifiOnclickSuggestionWifiCloseBtnAndroidViewViewOnClickListener;
    /**
     * The three listener fields start null, are made on the first pass with a non-null fragment,
     * and are reused afterwards; only their target changes through setValue.
     */
    private OnClickListenerImpl1 mSuggestionWifiOnclickSuggestionWifiShowBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSuggestionWifiOnClickNeverShowAgainSuggestionWifiBtnAndroidViewViewOnClickListener;

    public FragmentSuggestionWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, three tagged clickable views and eight id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSuggestionWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The two clickable views held in base fields were found by binding tag; their tags are
        // cleared here, as is the close button's below.
        this.cbNeverShowAgainSuggestuionWifi.setTag(null);
        this.ibWifibtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so the first pass sets or clears all three listeners even if
        // no fragment has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidation bit 0x2.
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
        if (BR.suggestionWifi == variableId) {
            setSuggestionWifi((com.zenneren.freude.fragments.SuggestionWifiFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuggestionWifi(@Nullable com.zenneren.freude.fragments.SuggestionWifiFragment SuggestionWifi) {
        this.mSuggestionWifi = SuggestionWifi;
        synchronized(this) {
            // ORed in so a pending full invalidation is kept alongside the fragment bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, then schedules the rebind.
        notifyPropertyChanged(BR.suggestionWifi);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock, so a fragment set during the pass marks the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // suggestionWifi
        com.zenneren.freude.fragments.SuggestionWifiFragment suggestionWifi = mSuggestionWifi;
        // suggestionWifi != null
        boolean suggestionWifiJavaLangObjectNull = false;
        // suggestionWifi.onclickSuggestionWifiCloseBtn(view)
        OnClickListenerImpl suggestionWifiOnclickSuggestionWifiCloseBtnAndroidViewView = null;
        // suggestionWifi.onclickSuggestionWifiShowBtn(view)
        OnClickListenerImpl1 suggestionWifiOnclickSuggestionWifiShowBtnAndroidViewView = null;
        // suggestionWifi.onClickNeverShowAgainSuggestionWifiBtn(view)
        OnClickListenerImpl2 suggestionWifiOnClickNeverShowAgainSuggestionWifiBtnAndroidViewView = null;

        suggestionWifiJavaLangObjectNull = (suggestionWifi) != (null);
        // Example: after setSuggestionWifi on a fresh binding the flags are 0x3; 0x3 & 0x3 is
        // non-zero and the fragment is non-null, so all three listeners are pointed at it. A pass
        // with neither bit set changes no listener.
        if ((dirtyFlags & 0x3L) != 0 && suggestionWifiJavaLangObjectNull) {

            if (mSuggestionWifiOnclickSuggestionWifiCloseBtnAndroidViewViewOnClickListener == null) {
                mSuggestionWifiOnclickSuggestionWifiCloseBtnAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue hands back the listener only for a non-null fragment, else null.
            suggestionWifiOnclickSuggestionWifiCloseBtnAndroidViewView = mSuggestionWifiOnclickSuggestionWifiCloseBtnAndroidViewViewOnClickListener.setValue(suggestionWifi);

            if (mSuggestionWifiOnclickSuggestionWifiShowBtnAndroidViewViewOnClickListener == null) {
                mSuggestionWifiOnclickSuggestionWifiShowBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            suggestionWifiOnclickSuggestionWifiShowBtnAndroidViewView = mSuggestionWifiOnclickSuggestionWifiShowBtnAndroidViewViewOnClickListener.setValue(suggestionWifi);

            if (mSuggestionWifiOnClickNeverShowAgainSuggestionWifiBtnAndroidViewViewOnClickListener == null) {
                mSuggestionWifiOnClickNeverShowAgainSuggestionWifiBtnAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            suggestionWifiOnClickNeverShowAgainSuggestionWifiBtnAndroidViewView = mSuggestionWifiOnClickNeverShowAgainSuggestionWifiBtnAndroidViewViewOnClickListener.setValue(suggestionWifi);
        }
        // Also runs for a null fragment. Then all three locals are still null, and each
        // setOnClickListener(null) removes the earlier handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cbNeverShowAgainSuggestuionWifi.setOnClickListener(suggestionWifiOnClickNeverShowAgainSuggestionWifiBtnAndroidViewView);
            this.ibWifibtn.setOnClickListener(suggestionWifiOnclickSuggestionWifiShowBtnAndroidViewView);
            // The close handler goes on the slot 1 image button held in mboundView1.
            this.mboundView1.setOnClickListener(suggestionWifiOnclickSuggestionWifiCloseBtnAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.SuggestionWifiFragment value;
        public OnClickListenerImpl setValue(com.zenneren.freude.fragments.SuggestionWifiFragment value) {
            this.value = value;
            // Returning null for a null fragment keeps this listener off the views, so onClick
            // only runs with a target set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment's close handler.
            this.value.onclickSuggestionWifiCloseBtn(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.SuggestionWifiFragment value;
        public OnClickListenerImpl1 setValue(com.zenneren.freude.fragments.SuggestionWifiFragment value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment's show handler.
            this.value.onclickSuggestionWifiShowBtn(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.SuggestionWifiFragment value;
        public OnClickListenerImpl2 setValue(com.zenneren.freude.fragments.SuggestionWifiFragment value) {
            this.value = value;
            // Same null rule as the other two listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment's never-show-again handler.
            this.value.onClickNeverShowAgainSuggestionWifiBtn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestionWifi
        flag 1 (0x2L): null
    flag mapping end*/
}

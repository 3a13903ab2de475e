/*
 * Binds seven variables of a settings screen to its views. Six of them are SettingButton models,
 * and each one drives one row's container visibility, icon drawable, icon tag, label text and
 * label colour. The seventh is a DeviceSettingFragment whose click handlers are attached to seven
 * image buttons. Setters and observable-property callbacks only record what changed as bits in the
 * shared mDirtyFlags long, guarded by synchronizing on this, and then request a rebind.
 * executeBindings later snapshots and clears those bits, reads only the model properties whose
 * bits are set, and writes only the matching view attributes. The flag-mapping comment at the end
 * of the class says which bit stands for which variable or property.
 */
package com.zenneren.freude.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneren.freude.BR;
import com.zenneren.freude.R;

public class FragmentInitSettingBindingImpl extends FragmentInitSettingBinding  {

    /**
     * Stays null because this layout includes no other bound layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; these fill slots 20 to 25, after the bound views in slots 0 to 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the cast in the private constructor, e.g. slot 21 is
        // cast to ScrollView and slot 22 to a TextView, so changing one side without the other
        // gives a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.frameLayout2, 20);
        sViewsWithIds.put(R.id.scroll_view, 21);
        sViewsWithIds.put(R.id.title, 22);
        sViewsWithIds.put(R.id.subscript, 23);
        sViewsWithIds.put(R.id.close_settings, 24);
        sViewsWithIds.put(R.id.text_close, 25);
    }
    /**
     * One cached listener per fragment handler. The instance is created on the first bind where
     * devicesetting is non-null and is reused on every later rebind by retargeting it with
     * setValue, so rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl mDevicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mDevicesettingOnClickFelicaBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDevicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mDevicesettingOnClickLocationBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDevicesettingOnClickNextBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mDevicesettingOnClickNotifyBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDevicesettingOnClickWiFiBtnAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 26-element array, with the id-table
     * views at their given slots and the other 20 slots reserved for bound views, before the
     * private constructor unpacks it.
     */
    public FragmentInitSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must come from mapBindings with the same size and id table, since every
     * slot is cast without a check.
     */
    private FragmentInitSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots: ids 0 to 5 are exactly the ids the six
        // SettingButton setters pass to updateRegistration and that onFieldChange switches on.
        // Adding another observed variable would need a larger count. The fragment variable takes
        // no slot because it is never registered.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clears the binding markers left in the tags of the bound views after mapping. The
        // ImageButton tags are set again later from each model's tag property in executeBindings.
        this.btSettings.setTag(null);
        this.felicaSettings.setTag(null);
        this.felicaSettingsForSpecific.setTag(null);
        this.imageBt.setTag(null);
        this.imageClose.setTag(null);
        this.imageFelica.setTag(null);
        this.imageFelicaForSpecific.setTag(null);
        this.imageLoc.setTag(null);
        this.imageNotify.setTag(null);
        this.imageWifi.setTag(null);
        this.locSettings.setTag(null);
        this.notifySettings.setTag(null);
        this.root.setTag(null);
        this.textBt.setTag(null);
        this.textFelica.setTag(null);
        this.textFelicaForSpecific.setTag(null);
        this.textLoc.setTag(null);
        this.textNotify.setTag(null);
        this.textWifi.setTag(null);
        this.wifiSettings.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its starting values even when no
        // variable has been set yet; with every variable null, rows get visibility 0 and colour 0
        // and the buttons get no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with only flag 37 instead of OR-ing into them; this is
                // enough because every mask tested in executeBindings includes 0x2000000000L. The
                // assignment also overwrites the all-ones start value of mDirtyFlags on the call
                // from the constructor.
                mDirtyFlags = 0x2000000000L;
        }
        // Rebinding is only requested here; the view writes happen later in executeBindings, not
        // in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, even a single property bit such as 0x400L for
            // notificationbutton.text. The read is made under the same lock that writers and
            // executeBindings use, so a bit set by a concurrent setter is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The cast in each branch throws ClassCastException if the value does not match that
        // variable's type, while null passes through and clears the variable.
        boolean variableSet = true;
        if (BR.notificationbutton == variableId) {
            setNotificationbutton((com.zenneren.freude.settings.model.SettingButton) variable);
        }
        else if (BR.locationbutton == variableId) {
            setLocationbutton((com.zenneren.freude.settings.model.SettingButton) variable);
        }
        else if (BR.bluetoothbutton == variableId) {
            setBluetoothbutton((com.zenneren.freude.settings.model.SettingButton) variable);
        }
        else if (BR.felicabutton == variableId) {
            setFelicabutton((com.zenneren.freude.settings.model.SettingButton) variable);
        }
        else if (BR.devicesetting == variableId) {
            setDevicesetting((com.zenneren.freude.fragments.DeviceSettingFragment) variable);
        }
        else if (BR.wifibutton == variableId) {
            setWifibutton((com.zenneren.freude.settings.model.SettingButton) variable);
        }
        else if (BR.felicabuttonforspecific == variableId) {
            setFelicabuttonforspecific((com.zenneren.freude.settings.model.SettingButton) variable);
        }
        else {
            // An id this layout does not declare is not an error; returning false tells the caller
            // that the variable was not consumed here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationbutton(@Nullable com.zenneren.freude.settings.model.SettingButton Notificationbutton) {
        // Must run before the field is assigned: it detaches the property listener from the
        // previous model and attaches one to the new model under id 0, so later property changes
        // arrive at onFieldChange case 0. With null, only the old listener is removed.
        updateRegistration(0, Notificationbutton);
        // The field is written outside the lock; only the dirty bits are synchronized.
        this.mNotificationbutton = Notificationbutton;
        synchronized(this) {
            // Flag 0 is included in every notificationbutton mask in executeBindings, so all five
            // notification attributes are re-read and rewritten, e.g. 0x2000000801L for the text
            // colour and 0x2000000081L for the visibility.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object itself that the variable changed; this is
        // separate from the view update, which waits for the rebind.
        notifyPropertyChanged(BR.notificationbutton);
        super.requestRebind();
    }
    @Override
    public void setLocationbutton(@Nullable com.zenneren.freude.settings.model.SettingButton Locationbutton) {
        // Registration id 1 and bit 0x2L route later location property changes to
        // onChangeLocationbutton.
        updateRegistration(1, Locationbutton);
        this.mLocationbutton = Locationbutton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.locationbutton);
        super.requestRebind();
    }
    @Override
    public void setBluetoothbutton(@Nullable com.zenneren.freude.settings.model.SettingButton Bluetoothbutton) {
        // Registration id 2 and bit 0x4L route later Bluetooth property changes to
        // onChangeBluetoothbutton.
        updateRegistration(2, Bluetoothbutton);
        this.mBluetoothbutton = Bluetoothbutton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bluetoothbutton);
        super.requestRebind();
    }
    @Override
    public void setFelicabutton(@Nullable com.zenneren.freude.settings.model.SettingButton Felicabutton) {
        // Registration id 3 and bit 0x8L route later felicabutton property changes to
        // onChangeFelicabutton.
        updateRegistration(3, Felicabutton);
        this.mFelicabutton = Felicabutton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.felicabutton);
        super.requestRebind();
    }
    @Override
    public void setDevicesetting(@Nullable com.zenneren.freude.fragments.DeviceSettingFragment Devicesetting) {
        this.mDevicesetting = Devicesetting;
        synchronized(this) {
            // Bit 0x40L (flag 6) is the only variable bit used by the listener block in
            // executeBindings, mask 0x2000000040L, so setting the fragment reattaches all seven
            // click listeners and touches no other view attribute.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.devicesetting);
        super.requestRebind();
    }
    @Override
    public void setWifibutton(@Nullable com.zenneren.freude.settings.model.SettingButton Wifibutton) {
        // Registration id 4 and bit 0x10L route later wifibutton property changes to
        // onChangeWifibutton.
        updateRegistration(4, Wifibutton);
        this.mWifibutton = Wifibutton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.wifibutton);
        super.requestRebind();
    }
    @Override
    public void setFelicabuttonforspecific(@Nullable com.zenneren.freude.settings.model.SettingButton Felicabuttonforspecific) {
        // Registration id 5 and bit 0x20L route later felicabuttonforspecific property changes to
        // onChangeFelicabuttonforspecific.
        updateRegistration(5, Felicabuttonforspecific);
        this.mFelicabuttonforspecific = Felicabuttonforspecific;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.felicabuttonforspecific);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch must cover every id from 0 to 5 that the setters register; an id outside that
        // range falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationbutton((com.zenneren.freude.settings.model.SettingButton) object, fieldId);
            case 1 :
                return onChangeLocationbutton((com.zenneren.freude.settings.model.SettingButton) object, fieldId);
            case 2 :
                return onChangeBluetoothbutton((com.zenneren.freude.settings.model.SettingButton) object, fieldId);
            case 3 :
                return onChangeFelicabutton((com.zenneren.freude.settings.model.SettingButton) object, fieldId);
            case 4 :
                return onChangeWifibutton((com.zenneren.freude.settings.model.SettingButton) object, fieldId);
            case 5 :
                return onChangeFelicabuttonforspecific((com.zenneren.freude.settings.model.SettingButton) object, fieldId);
        }
        // Returning false means no rebind is needed for this event.
        return false;
    }
    /**
     * Turns a property change on the notification model into the narrowest dirty bit. The other
     * onChange methods below follow the same pattern, each with its own block of five property
     * bits.
     */
    private boolean onChangeNotificationbutton(com.zenneren.freude.settings.model.SettingButton Notificationbutton, int fieldId) {
        // BR._all means the whole object changed, so the variable's base bit 0x1L is set. That bit
        // is part of every notificationbutton mask, so all five attributes refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            // Returning true tells the caller that some bit was set and a rebind is needed.
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Changes to properties not bound in this layout are ignored and return false, so they do
        // not cause a rebind.
        return false;
    }
    /**
     * Location bits run from 0x1000L for visibility to 0x10000L for textColor, flags 12 to 16,
     * with 0x2L for BR._all.
     */
    private boolean onChangeLocationbutton(com.zenneren.freude.settings.model.SettingButton Locationbutton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            // For example, a text change sets 0x8000L, which matches only the mask 0x2000008002L:
            // getText is read once and only textLoc's text is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bluetooth bits run from 0x20000L for visibility to 0x200000L for textColor, flags 17 to 21,
     * with 0x4L for BR._all.
     */
    private boolean onChangeBluetoothbutton(com.zenneren.freude.settings.model.SettingButton Bluetoothbutton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * felicabutton bits run from 0x400000L for visibility to 0x4000000L for textColor, flags 22 to
     * 26, with 0x8L for BR._all.
     */
    private boolean onChangeFelicabutton(com.zenneren.freude.settings.model.SettingButton Felicabutton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * wifibutton bits run from 0x8000000L for visibility to 0x80000000L for textColor, flags 27 to
     * 31, with 0x10L for BR._all.
     */
    private boolean onChangeWifibutton(com.zenneren.freude.settings.model.SettingButton Wifibutton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * felicabuttonforspecific bits run from 0x100000000L for visibility to 0x1000000000L for
     * textColor, flags 32 to 36, with 0x20L for BR._all. These exceed 32 bits, which is why
     * mDirtyFlags is a long.
     */
    private boolean onChangeFelicabuttonforspecific(com.zenneren.freude.settings.model.SettingButton Felicabuttonforspecific, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            // 0x1000000000L is flag 36, the highest property bit; only flag 37, the invalidateAll
            // bit, lies above it.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits in one locked step. A setter that runs while this pass
            // is working sets fresh bits for the next pass instead of having them wiped out
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model for a row is null: visibility
        // 0, which is View.VISIBLE; text colour 0, which is a fully transparent colour int; and
        // null for the text, tag and drawable.
        int notificationbuttonVisibility = 0;
        java.lang.String notificationbuttonText = null;
        java.lang.String notificationbuttonTag = null;
        // The variable fields are copied to locals once, so the whole pass works on one consistent
        // set of objects even if a setter replaces a field meanwhile.
        com.zenneren.freude.settings.model.SettingButton notificationbutton = mNotificationbutton;
        java.lang.String locationbuttonText = null;
        int locationbuttonVisibility = 0;
        java.lang.String locationbuttonTag = null;
        int bluetoothbuttonVisibility = 0;
        android.graphics.drawable.Drawable bluetoothbuttonImage = null;
        android.graphics.drawable.Drawable locationbuttonImage = null;
        android.graphics.drawable.Drawable notificationbuttonImage = null;
        com.zenneren.freude.settings.model.SettingButton locationbutton = mLocationbutton;
        java.lang.String wifibuttonTag = null;
        int locationbuttonTextColor = 0;
        android.graphics.drawable.Drawable wifibuttonImage = null;
        android.graphics.drawable.Drawable felicabuttonImage = null;
        android.graphics.drawable.Drawable felicabuttonforspecificImage = null;
        com.zenneren.freude.settings.model.SettingButton bluetoothbutton = mBluetoothbutton;
        com.zenneren.freude.settings.model.SettingButton felicabutton = mFelicabutton;
        java.lang.String wifibuttonText = null;
        int notificationbuttonTextColor = 0;
        int wifibuttonVisibility = 0;
        int bluetoothbuttonTextColor = 0;
        int wifibuttonTextColor = 0;
        int felicabuttonTextColor = 0;
        java.lang.String bluetoothbuttonTag = null;
        java.lang.String bluetoothbuttonText = null;
        com.zenneren.freude.settings.model.SettingButton wifibutton = mWifibutton;
        com.zenneren.freude.fragments.DeviceSettingFragment devicesetting = mDevicesetting;
        com.zenneren.freude.settings.model.SettingButton felicabuttonforspecific = mFelicabuttonforspecific;
        java.lang.String felicabuttonText = null;
        android.view.View.OnClickListener devicesettingOnClickBlueToothBtnAndroidViewViewOnClickListenerValue = null;
        java.lang.String felicabuttonforspecificTag = null;
        int felicabuttonVisibility = 0;
        java.lang.String felicabuttonforspecificText = null;
        java.lang.String felicabuttonTag = null;
        OnClickListenerImpl6 devicesettingOnClickFelicaBtnAndroidViewViewOnClickListenerValue = null;
        int felicabuttonforspecificTextColor = 0;
        int felicabuttonforspecificVisibility = 0;
        OnClickListenerImpl1 devicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl4 devicesettingOnClickLocationBtnAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 devicesettingOnClickNextBtnAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl5 devicesettingOnClickNotifyBtnAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl3 devicesettingOnClickWiFiBtnAndroidViewViewOnClickListenerValue = null;

        // Each mask ORs three bits: invalidateAll, the variable, and one property. For example,
        // 0x2000000801L is 0x2000000000L (flag 37), 0x800L (flag 11, notificationbutton.textColor)
        // and 0x1L (flag 0, notificationbutton); any of these three being set makes the getter
        // run.
        if ((dirtyFlags & 0x2000000801L) != 0) {

                // A null model skips the getter and keeps the default, so clearing a variable
                // resets its row's attributes instead of throwing.
                if (notificationbutton != null) {
                    // read notificationbutton.textColor
                    notificationbuttonTextColor = notificationbutton.getTextColor();
                }
        }
        if ((dirtyFlags & 0x2000000101L) != 0) {

                if (notificationbutton != null) {
                    // read notificationbutton.image
                    notificationbuttonImage = notificationbutton.getImage();
                }
        }
        if ((dirtyFlags & 0x2000000201L) != 0) {

                if (notificationbutton != null) {
                    // read notificationbutton.tag
                    notificationbuttonTag = notificationbutton.getTag();
                }
        }
        if ((dirtyFlags & 0x2000000081L) != 0) {

                if (notificationbutton != null) {
                    // read notificationbutton.visibility
                    notificationbuttonVisibility = notificationbutton.getVisibility();
                }
        }
        if ((dirtyFlags & 0x2000000401L) != 0) {

                if (notificationbutton != null) {
                    // read notificationbutton.text
                    notificationbuttonText = notificationbutton.getText();
                }
        }
        // 0x2000010002L is flag 37, flag 16 (locationbutton.textColor) and flag 1
        // (locationbutton).
        if ((dirtyFlags & 0x2000010002L) != 0) {

                if (locationbutton != null) {
                    // read locationbutton.textColor
                    locationbuttonTextColor = locationbutton.getTextColor();
                }
        }
        if ((dirtyFlags & 0x2000001002L) != 0) {

                if (locationbutton != null) {
                    // read locationbutton.visibility
                    locationbuttonVisibility = locationbutton.getVisibility();
                }
        }
        if ((dirtyFlags & 0x2000004002L) != 0) {

                if (locationbutton != null) {
                    // read locationbutton.tag
                    locationbuttonTag = locationbutton.getTag();
                }
        }
        if ((dirtyFlags & 0x2000008002L) != 0) {

                if (locationbutton != null) {
                    // read locationbutton.text
                    locationbuttonText = locationbutton.getText();
                }
        }
        if ((dirtyFlags & 0x2000002002L) != 0) {

                if (locationbutton != null) {
                    // read locationbutton.image
                    locationbuttonImage = locationbutton.getImage();
                }
        }
        // Bluetooth reads use base bit 0x4L; for example, 0x2000020004L adds flag 17,
        // bluetoothbutton.visibility.
        if ((dirtyFlags & 0x2000020004L) != 0) {

                if (bluetoothbutton != null) {
                    // read bluetoothbutton.visibility
                    bluetoothbuttonVisibility = bluetoothbutton.getVisibility();
                }
        }
        if ((dirtyFlags & 0x2000080004L) != 0) {

                if (bluetoothbutton != null) {
                    // read bluetoothbutton.tag
                    bluetoothbuttonTag = bluetoothbutton.getTag();
                }
        }
        if ((dirtyFlags & 0x2000100004L) != 0) {

                if (bluetoothbutton != null) {
                    // read bluetoothbutton.text
                    bluetoothbuttonText = bluetoothbutton.getText();
                }
        }
        if ((dirtyFlags & 0x2000200004L) != 0) {

                if (bluetoothbutton != null) {
                    // read bluetoothbutton.textColor
                    bluetoothbuttonTextColor = bluetoothbutton.getTextColor();
                }
        }
        if ((dirtyFlags & 0x2000040004L) != 0) {

                if (bluetoothbutton != null) {
                    // read bluetoothbutton.image
                    bluetoothbuttonImage = bluetoothbutton.getImage();
                }
        }
        // 0x2004000008L is flag 37, flag 26 (felicabutton.textColor) and flag 3 (felicabutton).
        if ((dirtyFlags & 0x2004000008L) != 0) {

                if (felicabutton != null) {
                    // read felicabutton.textColor
                    felicabuttonTextColor = felicabutton.getTextColor();
                }
        }
        if ((dirtyFlags & 0x2000400008L) != 0) {

                if (felicabutton != null) {
                    // read felicabutton.visibility
                    felicabuttonVisibility = felicabutton.getVisibility();
                }
        }
        if ((dirtyFlags & 0x2002000008L) != 0) {

                if (felicabutton != null) {
                    // read felicabutton.text
                    felicabuttonText = felicabutton.getText();
                }
        }
        if ((dirtyFlags & 0x2001000008L) != 0) {

                if (felicabutton != null) {
                    // read felicabutton.tag
                    felicabuttonTag = felicabutton.getTag();
                }
        }
        if ((dirtyFlags & 0x2000800008L) != 0) {

                if (felicabutton != null) {
                    // read felicabutton.image
                    felicabuttonImage = felicabutton.getImage();
                }
        }

        // Runs only when the fragment bit or invalidateAll is set and the fragment is non-null.
        // When the fragment is null the seven locals stay null, and the apply block at mask
        // 0x2000000040L then sets null listeners, which detaches the old ones.
        if (((dirtyFlags & 0x2000000040L) != 0) && (devicesetting != null)) {
                // read (devicesetting::onClickBlueToothBtn)
                devicesettingOnClickBlueToothBtnAndroidViewViewOnClickListenerValue = (((mDevicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDevicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                // read (devicesetting::onClickFelicaBtnForSpecific)
                devicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListenerValue = (((mDevicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDevicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener).setValue(devicesetting));
                // read (devicesetting::onClickNextBtn)
                devicesettingOnClickNextBtnAndroidViewViewOnClickListenerValue = (((mDevicesettingOnClickNextBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickNextBtnAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDevicesettingOnClickNextBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                // read (devicesetting::onClickWiFiBtn)
                devicesettingOnClickWiFiBtnAndroidViewViewOnClickListenerValue = (((mDevicesettingOnClickWiFiBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickWiFiBtnAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDevicesettingOnClickWiFiBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                // read (devicesetting::onClickLocationBtn)
                devicesettingOnClickLocationBtnAndroidViewViewOnClickListenerValue = (((mDevicesettingOnClickLocationBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickLocationBtnAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mDevicesettingOnClickLocationBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                // read (devicesetting::onClickNotifyBtn)
                devicesettingOnClickNotifyBtnAndroidViewViewOnClickListenerValue = (((mDevicesettingOnClickNotifyBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickNotifyBtnAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mDevicesettingOnClickNotifyBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                // read (devicesetting::onClickFelicaBtn)
                devicesettingOnClickFelicaBtnAndroidViewViewOnClickListenerValue = (((mDevicesettingOnClickFelicaBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickFelicaBtnAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mDevicesettingOnClickFelicaBtnAndroidViewViewOnClickListener).setValue(devicesetting));
        }
        // wifibutton reads use base bit 0x10L; 0x2040000010L adds flag 30, wifibutton.text.
        if ((dirtyFlags & 0x2040000010L) != 0) {

                if (wifibutton != null) {
                    // read wifibutton.text
                    wifibuttonText = wifibutton.getText();
                }
        }
        if ((dirtyFlags & 0x2010000010L) != 0) {

                if (wifibutton != null) {
                    // read wifibutton.image
                    wifibuttonImage = wifibutton.getImage();
                }
        }
        if ((dirtyFlags & 0x2020000010L) != 0) {

                if (wifibutton != null) {
                    // read wifibutton.tag
                    wifibuttonTag = wifibutton.getTag();
                }
        }
        if ((dirtyFlags & 0x2008000010L) != 0) {

                if (wifibutton != null) {
                    // read wifibutton.visibility
                    wifibuttonVisibility = wifibutton.getVisibility();
                }
        }
        if ((dirtyFlags & 0x2080000010L) != 0) {

                if (wifibutton != null) {
                    // read wifibutton.textColor
                    wifibuttonTextColor = wifibutton.getTextColor();
                }
        }
        if ((dirtyFlags & 0x2800000020L) != 0) {

                if (felicabuttonforspecific != null) {
                    // read felicabuttonforspecific.text
                    felicabuttonforspecificText = felicabuttonforspecific.getText();
                }
        }
        // 0x3000000020L is 0x2000000000L (flag 37), 0x1000000000L (flag 36,
        // felicabuttonforspecific.textColor) and 0x20L (flag 5). The two high bits add up to the
        // leading 3.
        if ((dirtyFlags & 0x3000000020L) != 0) {

                if (felicabuttonforspecific != null) {
                    // read felicabuttonforspecific.textColor
                    felicabuttonforspecificTextColor = felicabuttonforspecific.getTextColor();
                }
        }
        if ((dirtyFlags & 0x2400000020L) != 0) {

                if (felicabuttonforspecific != null) {
                    // read felicabuttonforspecific.tag
                    felicabuttonforspecificTag = felicabuttonforspecific.getTag();
                }
        }
        if ((dirtyFlags & 0x2100000020L) != 0) {

                if (felicabuttonforspecific != null) {
                    // read felicabuttonforspecific.visibility
                    felicabuttonforspecificVisibility = felicabuttonforspecific.getVisibility();
                }
        }
        if ((dirtyFlags & 0x2200000020L) != 0) {

                if (felicabuttonforspecific != null) {
                    // read felicabuttonforspecific.image
                    felicabuttonforspecificImage = felicabuttonforspecific.getImage();
                }
        }
        // From here on the same masks are reused to write views. A row's visibility goes on its
        // container FrameLayout, the drawable and tag go on its ImageButton, and the text and
        // colour go on its TextView.
        if ((dirtyFlags & 0x2000020004L) != 0) {

            // The visibility is passed to setVisibility unchanged, so the model is expected to
            // supply one of the View visibility constants.
            this.btSettings.setVisibility(bluetoothbuttonVisibility);
        }
        if ((dirtyFlags & 0x2000400008L) != 0) {

            this.felicaSettings.setVisibility(felicabuttonVisibility);
        }
        if ((dirtyFlags & 0x2100000020L) != 0) {

            this.felicaSettingsForSpecific.setVisibility(felicabuttonforspecificVisibility);
        }
        // All seven listeners are written together under the fragment bit, so none of them can
        // point at an older fragment than the rest.
        if ((dirtyFlags & 0x2000000040L) != 0) {

            this.imageBt.setOnClickListener(devicesettingOnClickBlueToothBtnAndroidViewViewOnClickListenerValue);
            // The close button is wired to the fragment's onClickNextBtn handler, not to a
            // separate close handler.
            this.imageClose.setOnClickListener(devicesettingOnClickNextBtnAndroidViewViewOnClickListenerValue);
            this.imageFelica.setOnClickListener(devicesettingOnClickFelicaBtnAndroidViewViewOnClickListenerValue);
            this.imageFelicaForSpecific.setOnClickListener(devicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListenerValue);
            this.imageLoc.setOnClickListener(devicesettingOnClickLocationBtnAndroidViewViewOnClickListenerValue);
            this.imageNotify.setOnClickListener(devicesettingOnClickNotifyBtnAndroidViewViewOnClickListenerValue);
            this.imageWifi.setOnClickListener(devicesettingOnClickWiFiBtnAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x2000040004L) != 0) {

            // A null drawable, from a null model or a getter returning null, clears the icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageBt, bluetoothbuttonImage);
        }
        if ((dirtyFlags & 0x2000080004L) != 0) {

            // This overwrites the null tag set in the constructor with the model's tag string;
            // when the model is null, it sets null again.
            this.imageBt.setTag(bluetoothbuttonTag);
        }
        if ((dirtyFlags & 0x2000800008L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageFelica, felicabuttonImage);
        }
        if ((dirtyFlags & 0x2001000008L) != 0) {

            this.imageFelica.setTag(felicabuttonTag);
        }
        if ((dirtyFlags & 0x2200000020L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageFelicaForSpecific, felicabuttonforspecificImage);
        }
        if ((dirtyFlags & 0x2400000020L) != 0) {

            this.imageFelicaForSpecific.setTag(felicabuttonforspecificTag);
        }
        if ((dirtyFlags & 0x2000002002L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageLoc, locationbuttonImage);
        }
        if ((dirtyFlags & 0x2000004002L) != 0) {

            this.imageLoc.setTag(locationbuttonTag);
        }
        if ((dirtyFlags & 0x2000000101L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageNotify, notificationbuttonImage);
        }
        if ((dirtyFlags & 0x2000000201L) != 0) {

            this.imageNotify.setTag(notificationbuttonTag);
        }
        if ((dirtyFlags & 0x2010000010L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageWifi, wifibuttonImage);
        }
        if ((dirtyFlags & 0x2020000010L) != 0) {

            this.imageWifi.setTag(wifibuttonTag);
        }
        if ((dirtyFlags & 0x2000001002L) != 0) {

            this.locSettings.setVisibility(locationbuttonVisibility);
        }
        if ((dirtyFlags & 0x2000000081L) != 0) {

            this.notifySettings.setVisibility(notificationbuttonVisibility);
        }
        if ((dirtyFlags & 0x2000100004L) != 0) {

            // Text goes through the library adapter, and a null value from a null model gives an
            // empty label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBt, bluetoothbuttonText);
        }
        if ((dirtyFlags & 0x2000200004L) != 0) {

            // setTextColor takes a colour int, not a resource id, so the model's getTextColor must
            // return a resolved colour.
            this.textBt.setTextColor(bluetoothbuttonTextColor);
        }
        if ((dirtyFlags & 0x2002000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFelica, felicabuttonText);
        }
        if ((dirtyFlags & 0x2004000008L) != 0) {

            this.textFelica.setTextColor(felicabuttonTextColor);
        }
        if ((dirtyFlags & 0x2800000020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFelicaForSpecific, felicabuttonforspecificText);
        }
        if ((dirtyFlags & 0x3000000020L) != 0) {

            this.textFelicaForSpecific.setTextColor(felicabuttonforspecificTextColor);
        }
        if ((dirtyFlags & 0x2000008002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLoc, locationbuttonText);
        }
        if ((dirtyFlags & 0x2000010002L) != 0) {

            this.textLoc.setTextColor(locationbuttonTextColor);
        }
        if ((dirtyFlags & 0x2000000401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNotify, notificationbuttonText);
        }
        if ((dirtyFlags & 0x2000000801L) != 0) {

            this.textNotify.setTextColor(notificationbuttonTextColor);
        }
        if ((dirtyFlags & 0x2040000010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWifi, wifibuttonText);
        }
        if ((dirtyFlags & 0x2080000010L) != 0) {

            this.textWifi.setTextColor(wifibuttonTextColor);
        }
        if ((dirtyFlags & 0x2008000010L) != 0) {

            // This is the last write of the pass; any bits set during the pass are handled by the
            // next executeBindings.
            this.wifiSettings.setVisibility(wifibuttonVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * The fragment this listener forwards to, set by setValue on each rebind where the
         * fragment is non-null.
         */
        private com.zenneren.freude.fragments.DeviceSettingFragment value;
        /**
         * Stores the target and returns this for a non-null fragment, or null for null, so a
         * caller can pass the result straight to setOnClickListener to attach or detach.
         */
        public OnClickListenerImpl6 setValue(com.zenneren.freude.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the fragment's onClickFelicaBtn handler.
            this.value.onClickFelicaBtn(view); 
        }
    }
    /**
     * Forwards clicks to the fragment's onClickNotifyBtn handler; it is attached to imageNotify.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl5 setValue(com.zenneren.freude.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickNotifyBtn(view); 
        }
    }
    /**
     * Forwards clicks to the fragment's onClickLocationBtn handler; it is attached to imageLoc.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl4 setValue(com.zenneren.freude.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickLocationBtn(view); 
        }
    }
    /**
     * Forwards clicks to the fragment's onClickWiFiBtn handler; it is attached to imageWifi.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl3 setValue(com.zenneren.freude.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickWiFiBtn(view); 
        }
    }
    /**
     * Forwards clicks to the fragment's onClickNextBtn handler; it is attached to imageClose.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl2 setValue(com.zenneren.freude.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickNextBtn(view); 
        }
    }
    /**
     * Forwards clicks to the fragment's onClickFelicaBtnForSpecific handler; it is attached to
     * imageFelicaForSpecific.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl1 setValue(com.zenneren.freude.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickFelicaBtnForSpecific(view); 
        }
    }
    /**
     * Forwards clicks to the fragment's onClickBlueToothBtn handler; it is attached to imageBt.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenneren.freude.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl setValue(com.zenneren.freude.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Uses the fragment stored by the latest setValue call, so a click always reaches the
            // fragment that was current at the last rebind.
            this.value.onClickBlueToothBtn(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationbutton
        flag 1 (0x2L): locationbutton
        flag 2 (0x4L): bluetoothbutton
        flag 3 (0x8L): felicabutton
        flag 4 (0x10L): wifibutton
        flag 5 (0x20L): felicabuttonforspecific
        flag 6 (0x40L): devicesetting
        flag 7 (0x80L): notificationbutton.visibility
        flag 8 (0x100L): notificationbutton.image
        flag 9 (0x200L): notificationbutton.tag
        flag 10 (0x400L): notificationbutton.text
        flag 11 (0x800L): notificationbutton.textColor
        flag 12 (0x1000L): locationbutton.visibility
        flag 13 (0x2000L): locationbutton.image
        flag 14 (0x4000L): locationbutton.tag
        flag 15 (0x8000L): locationbutton.text
        flag 16 (0x10000L): locationbutton.textColor
        flag 17 (0x20000L): bluetoothbutton.visibility
        flag 18 (0x40000L): bluetoothbutton.image
        flag 19 (0x80000L): bluetoothbutton.tag
        flag 20 (0x100000L): bluetoothbutton.text
        flag 21 (0x200000L): bluetoothbutton.textColor
        flag 22 (0x400000L): felicabutton.visibility
        flag 23 (0x800000L): felicabutton.image
        flag 24 (0x1000000L): felicabutton.tag
        flag 25 (0x2000000L): felicabutton.text
        flag 26 (0x4000000L): felicabutton.textColor
        flag 27 (0x8000000L): wifibutton.visibility
        flag 28 (0x10000000L): wifibutton.image
        flag 29 (0x20000000L): wifibutton.tag
        flag 30 (0x40000000L): wifibutton.text
        flag 31 (0x80000000L): wifibutton.textColor
        flag 32 (0x100000000L): felicabuttonforspecific.visibility
        flag 33 (0x200000000L): felicabuttonforspecific.image
        flag 34 (0x400000000L): felicabuttonforspecific.tag
        flag 35 (0x800000000L): felicabuttonforspecific.text
        flag 36 (0x1000000000L): felicabuttonforspecific.textColor
        flag 37 (0x2000000000L): invalidateAll
    flag mapping end*/
}

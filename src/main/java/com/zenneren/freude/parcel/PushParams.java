/*
 * Carries a push message ID, an array of button URLs and a change-shop message across a Parcel.
 * writeToParcel writes the fields in the order string, string array, string, and the Parcel
 * constructor reads them back in that same order.
 */
package com.zenneren.freude.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class PushParams implements Parcelable{

    private String pushMsgId = null;
    private String[] pushBtnUrl = null;
    private String pushMsgChangeSp = null;

    /**
     * Reads in exactly the order writeToParcel writes, so reordering, adding or removing a field
     * in one method needs the same change in the other.
     */
    protected PushParams(Parcel in) {
        pushMsgId = in.readString();
        pushBtnUrl = in.createStringArray();
        pushMsgChangeSp = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<PushParams> CREATOR = new Creator<PushParams>() {
        @Override
        public PushParams createFromParcel(Parcel in) {
            return new PushParams(in);
        }

        @Override
        public PushParams[] newArray(int size) {
            return new PushParams[size];
        }
    };

    public PushParams(String pushMsgId, String[] pushBtnUrl, String pushMsgChangeSp) {
        this.pushMsgId = pushMsgId;
        this.pushBtnUrl = pushBtnUrl;
        this.pushMsgChangeSp = pushMsgChangeSp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pushMsgId);
        parcel.writeStringArray(pushBtnUrl);
        parcel.writeString(pushMsgChangeSp);
    }

    public String getPushMsgId() {
        return pushMsgId;
    }

    /**
     * Returns the held array itself, so changing its elements changes this object.
     */
    public String[] getPushBtnUrl() {
        return pushBtnUrl;
    }

    public String getPushMsgChangeSp() {
        return pushMsgChangeSp;
    }
}

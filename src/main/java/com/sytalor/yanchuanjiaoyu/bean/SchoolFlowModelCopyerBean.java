/*
 * Holds one selectable entry, with flags for a picker's state (group, checked, deleteable), and
 * moves between screens either by Java serialization or through an Android Parcel. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them; otherwise every
 * field after the first mismatch comes back wrong.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A person (type 1), a user group (type 2) or the supervisor (type 3) picked as copyer,
 * participant or initiator. Screens hand lists of it on as Serializable extras, and the approval
 * filter returns them in an ArrayList read back with getParcelableArrayListExtra, so it is both.
 */
public class SchoolFlowModelCopyerBean implements Serializable, Parcelable {
    private int businessId;
    private int type;
    private String name;
    private String photoUrl;
    private boolean group;
    private boolean checked;
    /**
     * Defaults to true, so an entry is removable unless a caller clears the flag. The no-argument
     * constructor keeps this default.
     */
    private boolean deleteable = true;
    /** What a daily report's reader is (its approver type's name), as 1430 gives it. */
    private String approverTypeName;

    public SchoolFlowModelCopyerBean() {
    }

    /**
     * Reads back the fields in writeToParcel's order: two ints, two strings, three flag bytes,
     * then approverTypeName. Changing the order in one method without the other shifts every later
     * field.
     */
    protected SchoolFlowModelCopyerBean(Parcel in) {
        businessId = in.readInt();
        type = in.readInt();
        name = in.readString();
        photoUrl = in.readString();
        // Booleans travel as single bytes. Any non-zero byte reads as true, which matches the 1/0
        // written in writeToParcel.
        group = in.readByte() != 0;
        checked = in.readByte() != 0;
        deleteable = in.readByte() != 0;
        approverTypeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(businessId);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(photoUrl);
        dest.writeByte((byte) (group ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (deleteable ? 1 : 0));
        // approverTypeName goes last, after the flag bytes, mirroring the constructor's final
        // readString.
        dest.writeString(approverTypeName);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances and arrays from a
     * Parcel, for example for getParcelableArrayListExtra.
     */
    public static final Creator<SchoolFlowModelCopyerBean> CREATOR = new Creator<SchoolFlowModelCopyerBean>() {
        @Override
        public SchoolFlowModelCopyerBean createFromParcel(Parcel in) {
            return new SchoolFlowModelCopyerBean(in);
        }

        @Override
        public SchoolFlowModelCopyerBean[] newArray(int size) {
            return new SchoolFlowModelCopyerBean[size];
        }
    };

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDeleteable() {
        return deleteable;
    }

    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
    }

    public void setApproverTypeName(String approverTypeName) {
        this.approverTypeName = approverTypeName;
    }
}

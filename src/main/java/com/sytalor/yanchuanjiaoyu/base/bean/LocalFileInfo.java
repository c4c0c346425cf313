/*
 * Extends the download file record with a selection flag, for example for picking files in a list.
 * The flag is parcelled after all the parent's fields, so the parent's parcel order must stay
 * intact.
 */
package com.sytalor.yanchuanjiaoyu.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalFileInfo extends DownloadFileInfo implements Parcelable {
    boolean chosed = false;

    /**
     * Flips the selection, so two calls bring it back to its starting state.
     */
    public void switchState(){
        chosed = !chosed;
    }

    public boolean isChosed() {
        return chosed;
    }

    public void setChosed(boolean chosed) {
        this.chosed = chosed;
    }

    public LocalFileInfo(String fileName, String url, long fileSize) {
        super(fileName, url, fileSize);
    }

    /**
     * The parent's fields are read first and the flag last. This mirrors writeToParcel; reversing
     * the order would misread the data.
     */
    protected LocalFileInfo(Parcel in) {
        super(in);
        chosed = in.readByte()==1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (chosed?1:0));
    }

    /**
     * Without its own CREATOR, unparcelling would rebuild the parent type and lose the flag.
     */
    public static final Creator<LocalFileInfo> CREATOR = new Creator<LocalFileInfo>() {
        @Override
        public LocalFileInfo createFromParcel(Parcel in) {
            return new LocalFileInfo(in);
        }

        @Override
        public LocalFileInfo[] newArray(int size) {
            return new LocalFileInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}

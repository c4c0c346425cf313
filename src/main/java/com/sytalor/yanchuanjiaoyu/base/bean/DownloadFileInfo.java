package com.sytalor.yanchuanjiaoyu.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file that was downloaded: FileInfo with its size in bytes.
 */
public class DownloadFileInfo extends FileInfo {
    long size;

    /**
     * The file at path (FileInfo(String filePath) gives its name, folder and path); fileName is the
     * same name again.
     */
    public DownloadFileInfo(String fileName, String path, long size) {
        super(path);
        this.size = size;
    }

    /**
     * Reads FileInfo's fields, then the size, in writeToParcel's order.
     */
    protected DownloadFileInfo(Parcel in) {
        super(in);
        size = in.readLong();
    }

    public static final Parcelable.Creator<DownloadFileInfo> CREATOR = new Parcelable.Creator<DownloadFileInfo>() {
        @Override
        public DownloadFileInfo createFromParcel(Parcel in) {
            return new DownloadFileInfo(in);
        }

        @Override
        public DownloadFileInfo[] newArray(int size) {
            return new DownloadFileInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(size);
    }

    public long getSize() {
        return size;
    }
}

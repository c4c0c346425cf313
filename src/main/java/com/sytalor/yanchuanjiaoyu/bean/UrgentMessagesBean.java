/*
 * Holds an urgent notice's title, content, creation time and deadline, and flattens them into a
 * Parcel so the notice can pass between screens.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 紧急通知, one entry of 1203's urgentMessages; passed to NoticeDetialActivity as a parcel.
 */
public class UrgentMessagesBean implements Parcelable {
    private String title;
    private String content;
    private Date createTime;
    private Date deadTime;

    protected UrgentMessagesBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        // Dates travel as epoch milliseconds, with -1 standing for null. A null deadTime is
        // written as -1 and read back as null again, so absent times survive the round trip.
        long create = in.readLong();
        createTime = create == -1 ? null : new Date(create);
        long dead = in.readLong();
        deadTime = dead == -1 ? null : new Date(dead);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        // The write order title, content, createTime, deadTime must match the order the Parcel
        // constructor reads.
        dest.writeLong(createTime == null ? -1 : createTime.getTime());
        dest.writeLong(deadTime == null ? -1 : deadTime.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UrgentMessagesBean> CREATOR = new Creator<UrgentMessagesBean>() {
        @Override
        public UrgentMessagesBean createFromParcel(Parcel in) {
            return new UrgentMessagesBean(in);
        }

        @Override
        public UrgentMessagesBean[] newArray(int size) {
            return new UrgentMessagesBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getDeadTime() {
        return deadTime;
    }
}

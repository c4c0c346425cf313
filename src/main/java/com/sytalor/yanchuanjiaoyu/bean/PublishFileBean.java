/*
 * Parcelable record for a file picked on the publish screen, holding local path, name, cover path
 * and URL, uploaded URL, media type and upload progress. The parcel constructor and writeToParcel
 * share one fixed field order, and getUrls gathers uploaded URLs from a list.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: ：发布界面添加文件的bean(记录文件的类型)
 */
public class PublishFileBean implements Parcelable {
    /**
     * The type codes are static but not final, so any code can reassign them, and comparisons
     * against type would then change.
     */
    public static int TYPE_IMAGE = 1;  /*是图片*/
    public static int TYPE_VOIDE = 2;  /*是视频*/
    public static int TYPE_DOC = 3;    /*是文件*/

    /**
     * fileName has no accessors here, but it is still parcelled.
     */
    private String fileName;  /*文件的名字,已经原始路径*/
    private String filePath;
    private String coverPath;  /*缩略图路径*/

    private String coverUrl;

    private String ossUrl;     /*文件上传完成后的网络地址*/

    private int type;          /*1 标识图片，2 标识视频，3 标识文档 */
    /**
     * Progress is stored exactly as set; the class checks no range.
     */
    private int progress;     /*进度*/

    public PublishFileBean() {

    }

    /**
     * Reads every field in the order writeToParcel writes them.
     */
    public PublishFileBean(Parcel in) {
        filePath = in.readString();
        type = in.readInt();
        progress = in.readInt();
        fileName = in.readString();
        coverPath = in.readString();
        coverUrl = in.readString();
        ossUrl = in.readString();
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Lets Android rebuild PublishFileBean objects and arrays from a parcel through the Parcel
     * constructor.
     */
    public static final Creator<PublishFileBean> CREATOR = new Creator<PublishFileBean>() {
        @Override
        public PublishFileBean createFromParcel(Parcel in) {
            return new PublishFileBean(in);
        }

        @Override
        public PublishFileBean[] newArray(int size) {
            return new PublishFileBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeInt(type);
        dest.writeInt(progress);
        dest.writeString(fileName);
        dest.writeString(coverPath);
        dest.writeString(coverUrl);
        dest.writeString(ossUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 根据文件集合返回所有的网络地址
     *
     * @param value 文件集合
     * @return 网络地址集
     */
    public ArrayList<String> getUrls(List<PublishFileBean> value) {
        ArrayList<String> urls = new ArrayList<>();
        for (PublishFileBean bean : value) {
            urls.add(bean.getOssUrl());
        }
        return urls;
    }

}

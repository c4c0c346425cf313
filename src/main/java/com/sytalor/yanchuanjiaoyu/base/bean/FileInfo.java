/*
 * Parcelable record for one file, built from a local path, from a name and URL pair, or from a
 * server list entry through filesFrom. It carries flags for read state, whether the entry is an
 * add placeholder, whether it is a photo and whether it can be deleted. The parcel constructor and
 * writeToParcel must keep the same field order so that an instance survives being passed between
 * components.
 */
package com.sytalor.yanchuanjiaoyu.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.Config;
import com.sytalor.yanchuanjiaoyu.bean.Bean1502;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileInfo implements Parcelable {
    public String fileName;  /*文件名*/
    int id;
    String url = "";          //网址
    String savePath;      /*下载文件保存路径*/
    String absPath;
    boolean readed;       /*文件是否阅读*/

    boolean isAdd;  /*是否是用来添加的FileInfo文件*/
    boolean isPhoto;  /*是不是图片*/

    boolean canDelete;

    public FileInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and turns each boolean back
     * from a byte, where any non-zero value counts as true.
     */
    protected FileInfo(Parcel in) {
        fileName = in.readString();
        id = in.readInt();
        url = in.readString();
        savePath = in.readString();
        absPath = in.readString();
        readed = in.readByte() != 0;
        isAdd = in.readByte() != 0;
        isPhoto = in.readByte() != 0;
        canDelete = in.readByte() != 0;
    }

    /**
     * The path must contain a '/', because savePath is taken from lastIndexOf("/"). For example,
     * "a/b/c.txt" gives fileName "c.txt", absPath "a/b/c.txt" and savePath "a/b".
     */
    public FileInfo(String filePath) {              /*从本地上传的文件*/
        /*String["a/b/c.txt"]*/
        fileName = new File(filePath).getName();
        absPath = filePath;
        savePath = absPath.substring(0, absPath.lastIndexOf("/"));
    }

    /**
     * This constructor and the next leave savePath null, so getSavePath falls back to the cache
     * directory for them.
     */
    public FileInfo(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    public FileInfo(String fileName, String url, boolean readed) {
        this.fileName = fileName;
        this.url = url;
        this.readed = readed;
    }


    /**
     * Lets Android rebuild FileInfo objects and arrays from a parcel through the protected
     * constructor.
     */
    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isPhoto() {
        return isPhoto;
    }

    public void setPhoto(boolean photo) {
        isPhoto = photo;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public String getSavePath() {
        // When savePath is null or empty, Config's cache directory is returned instead, so callers
        // always get a directory to save into.
        return StringUtils.isEmpty(savePath) ? Config.getFileCacheDir() : savePath;
    }

    public String getAbsPath() {
        return absPath;
    }

    public void setAbsPath(String absPath) {
        this.absPath = absPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * 提供 FileInfo 对象获取
     *
     * @param filesBeans 标准源头数据
     * @return FileInfo 集合
     */
    public static ArrayList<FileInfo> filesFrom(List<Bean1502.DataBean.FileListBean> filesBeans) {
        // Builds one FileInfo for each bean, in list order; an empty list gives an empty result.
        ArrayList<FileInfo> infos = new ArrayList<>();
        for (Bean1502.DataBean.FileListBean bean : filesBeans) {
            // A file counts as read only when its read status is exactly 1; any other value, such
            // as 0 or 2, gives false.
            infos.add(new FileInfo(bean.getName(), bean.getUrl(), bean.getFileReadStatus() == 1));
        }
        return infos;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is fileName, id, url, savePath, absPath, then the four flags as single bytes (1
     * for true, 0 for false). Any change here must be made the same way in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(savePath);
        dest.writeString(absPath);
        dest.writeByte((byte) (readed ? 1 : 0));
        dest.writeByte((byte) (isAdd ? 1 : 0));
        dest.writeByte((byte) (isPhoto ? 1 : 0));
        dest.writeByte((byte) (canDelete ? 1 : 0));
    }
}

package com.sytalor.yanchuanjiaoyu.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders on the external storage used for pictures the app makes.
 */
public class SDUrl {
    public static String picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ycjy/pic/";

    /**
     * The picture folder, created when missing.
     */
    public static String getPicPath() {
        File dir = new File(picPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return picPath;
    }
}

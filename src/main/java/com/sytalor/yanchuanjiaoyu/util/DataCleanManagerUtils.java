/*
 * getTotalCacheSize adds up the internal cache folder and, only while external storage is mounted,
 * the external cache folder, using FileUtil.getFileSize. It then formats the byte count with
 * getFormatSize. clearAllCache empties the same folders under the same mounted check.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal, and external when mounted).
 */
public class DataCleanManagerUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = FileUtil.getFileSize(context.getCacheDir());
        // getExternalCacheDir can still return null while storage is mounted; FileUtil.getFileSize
        // counts a null folder as 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += FileUtil.getFileSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // deleteDir returns at once for null, so a missing external cache folder is skipped.
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are emptied first because File.delete fails on a folder that is not
                // empty; the emptied subfolder is then removed by the delete below.
                deleteDir(child);
            }
            child.delete();
        }
    }

    /**
     * Bytes as text with a unit, e.g. 1536 gives "1.50KB"; nothing at all gives "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 bytes the raw double is printed, e.g. 512 gives "512.0Byte".
            return size == 0 ? "0K" : size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // Example: 5,242,880 bytes is 5120 KB, which is not below 1024, so it becomes 5.0 MB
            // and gives "5.00MB".
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}

/*
 * Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.tools.PictureFileUtils): clears the
 * files the stand-in selector copied or compressed into the cache.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import com.luck.picture.lib.PictureSelector;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), PictureSelector.CACHE_DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}

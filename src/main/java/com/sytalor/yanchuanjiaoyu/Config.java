package com.sytalor.yanchuanjiaoyu;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide settings: where downloaded files are kept, which file types open as images, and the
 * addresses of the H5 pages (on the server that the app.server setting names, see UrlConstant).
 */
public class Config {

    /** File suffixes, with their dot and in lower case, that open in the image viewer. */
    public static final List<String> supportImageTypes = Arrays.asList(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp");

    /** Folder of downloaded files (also listed by MyFilesActivity). */
    public static String getFileCacheDir() {
        File dir = new File(SytaLorApplication.getApplication().getExternalFilesDir(null), "files");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static class H5 {
        private static final String BASE = System.getProperty("app.server", "http://203.0.113.10:8080/") + "h5/";
        public static final String KAOQING_COUNT = BASE + "kaoqingCount.html";
        public static final String DAILY_COUNT = BASE + "dailyCount.html";
        public static final String ONLINE_PREVIEW_FILE = BASE + "onlinePreview";
        public static final String SIGN_TO_ENABLE = BASE + "signToEnable.html";
    }
}

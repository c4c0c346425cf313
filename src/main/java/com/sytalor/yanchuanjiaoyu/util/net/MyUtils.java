/*
 * Stateless static helpers: dp-to-px conversion handed on to Utils, a comparison of two timestamp
 * strings, and unpacking a zip file into a folder.
 */
package com.sytalor.yanchuanjiaoyu.util.net;

import android.content.Context;

import com.sytalor.yanchuanjiaoyu.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Small helpers: dp to px, and for the start-page download date comparison and unzipping.
 */
public class MyUtils {

    public static int dip2px(Context context, float dpValue) {
        return Utils.dip2px(context, dpValue);
    }

    /**
     * True when the first "yyyy-MM-dd HH:mm:ss" time is later than the second; false when either
     * does not parse.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        // A new formatter is made on each call because SimpleDateFormat keeps parse state; equal
        // times give false, as does any string that fails to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return sdf.parse(str1).getTime() > sdf.parse(str2).getTime();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Unpacks the zip into the folder, keeping its inner folders.
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        ZipFile zf = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(folder, entry.getName());
                // Each entry's resolved path must be the folder itself or lie inside it; a name
                // such as "../x" resolves elsewhere and aborts the whole unpack with an
                // IOException, and files already written stay in place.
                String base = folder.getCanonicalPath();
                if (!out.getCanonicalPath().equals(base) && !out.getCanonicalPath().startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                // Directory entries only create folders; zips that leave them out still unpack,
                // because each file creates its own parent folders below.
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                InputStream in = zf.getInputStream(entry);
                OutputStream os = new FileOutputStream(out);
                try {
                    // Copies in 8 KB chunks until read reports the end of the entry.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                    os.close();
                }
            }
        } finally {
            // Closing the ZipFile in finally releases it even when an entry fails partway through.
            zf.close();
        }
    }
}

/*
 * Reads a text file from the app's assets as UTF-8 and returns its lines joined with no
 * separators.
 */
package com.alreto.yc_water_sdk.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 下的 json 文件 (省市数据 area.json).
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // The newlines are dropped, which is harmless for JSON but changes any other text.
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On failure the error is logged and the text read so far is returned: empty if the
            // file could not be opened.
            MyUtils.showMyLog("" + e);
        }
        return builder.toString();
    }
}

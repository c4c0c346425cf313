/*
 * Checks strings for null or emptiness and turns those cases into visible text.
 */
package com.hyphenate.easeui.utils;

import android.support.annotation.Nullable;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.equals("");
    }

    public static String getUnEmptyString(@Nullable String str) {
        if (str == null) {
            // Null and empty become the literal texts null and value = "", so the two cases can be
            // told apart when shown.
            return "null";
        } else if (str.equals("")) {
            return "value = \"\"";
        } else {
            return str;
        }
    }
}

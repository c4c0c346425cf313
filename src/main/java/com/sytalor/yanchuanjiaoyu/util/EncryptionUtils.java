/*
 * Turns a string into its MD5 digest as lowercase hex, two characters per byte, and returns an
 * empty string for null or empty input.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {

    public static String md5(String password) {
        String psd = "";
        if (TextUtils.isEmpty(password)) return psd;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so the digest depends on that encoding.
            byte[] resultByte = digest.digest(password.getBytes());
            for (byte one : resultByte) {
                String result = Integer.toHexString(one & 0xff);
                // toHexString drops leading zeros, so byte 0x0a gives a and is padded to 0a.
                if (result.length() == 1) {
                    result = '0' + result;
                }
                psd += result;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return psd;
    }
}

package com.alreto.yc_water_sdk.utils;

import com.sytalor.yanchuanjiaoyu.util.EncryptionUtils;

/**
 * 密码摘要: 32 位小写 MD5 (与应用的 EncryptionUtils 相同). 登录与注册/重置用同一摘要, 服务端才能比对.
 */
public class MD5Utils {

    public static String md5Password(String password) {
        return EncryptionUtils.md5(password);
    }

    public static String encrypt(String password) {
        return EncryptionUtils.md5(password);
    }
}

/*
 * Holds shared constants: a version string, two status codes, a jump_web key and the name used for
 * JavaScript interaction.
 */
package com.sytalor.yanchuanjiaoyu.util;

public class ConstantUtils {

    public static final String VERSON = "1.0.0";


    public static final int OK = 200;
    public static final int ERROR = 201;
    public static final String JUMPWEB = "jump_web";

    // JS交互字段
    public static final String WEBCALLANDROID="common";
}

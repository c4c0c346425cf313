package com.sytalor.yanchuanjiaoyu.util;

/**
 * The app server and the trade codes named here rather than by number. The server address is the
 * system property app.server (set to the stand-in server by the tests and the start command).
 */
public class UrlConstant {
    public static final String SERVER = System.getProperty("app.server", "http://203.0.113.10:8080/");
    /** Every trade code is posted here as a PublicMessageBean. */
    public static final String URL = SERVER + "app/trade";
    /** Multipart upload of one file (MyHttpUtils.upLoad). */
    public static final String UPLOAD = SERVER + "app/upload";

    /** Token login; replies as Bean2001. */
    public static final String TOKENLOGIN = "2001";
    /** Verification code by SMS ({phoneNum, type}); FirstLoginActivity sends the same code as "2007". */
    public static final String GETVERIFICATIONCODE = "2007";
    /** The work tab's data (needCard, funList). */
    public static final String GETWORKDATA = "6001";
    /** People and departments of a school group, for the H5 approval page. */
    public static final String GETUSERGROUP = "1201";
}

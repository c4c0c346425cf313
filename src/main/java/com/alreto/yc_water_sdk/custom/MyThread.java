package com.alreto.yc_water_sdk.custom;

/**
 * Thin Thread wrapper around a Runnable. stopTag is static, so one flag is shared by every
 * instance.
 */
public class MyThread extends Thread {

    public static boolean stopTag;

    public MyThread(Runnable r) {
        super(r);
    }
}

package com.alreto.yc_water_sdk.custom;

/**
 * Thin Thread wrapper around a Runnable, with a run flag of its own.
 */
public class MyThread extends Thread {

    public volatile boolean running;

    public MyThread(Runnable r) {
        super(r);
    }
}

package com.sytalor.yanchuanjiaoyu.custom;

/**
 * A worker thread its owner stops by setting stopTag.
 */
public class MyThread extends Thread {
    public volatile boolean stopTag;
}

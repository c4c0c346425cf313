package com.sytalor.yanchuanjiaoyu.callback;

/**
 * AESdecodeCallBack that shows no message for an error reply or a failed request; the caller
 * reads the reply in onResponse itself.
 */
public class AESdecodeNoToastCallBack extends AESdecodeCallBack {

    @Override
    protected void showToast(String message) {
    }
}

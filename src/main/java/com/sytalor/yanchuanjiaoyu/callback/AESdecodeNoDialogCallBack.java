package com.sytalor.yanchuanjiaoyu.callback;

/**
 * AESdecodeCallBack for requests sent without a progress dialog
 * (MyHttpUtils.netWorkWithOutDialog): it leaves any dialog on screen alone.
 */
public class AESdecodeNoDialogCallBack extends AESdecodeCallBack {

    @Override
    protected void dismissDialog() {
    }
}

/*
 * Exposes to WebView JavaScript an appBackAction call that closes the hosting ApprovalActivity.
 */
package com.sytalor.yanchuanjiaoyu.web_javascript;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalActivity;

public class MineApprovalJavaScript {
    private Context mContext;
    public MineApprovalJavaScript(Context context) {
        mContext = context;
    }

    /**
     * The stored context must be an ApprovalActivity, or the cast throws ClassCastException.
     */
    @JavascriptInterface
    public void appBackAction(){
        ((ApprovalActivity) mContext).finish();
    }
}

/*
 * Bridge for WebView JavaScript: one call shows a short toast, and the other opens the
 * person-or-department picker from the hosting ApprovalActivity.
 */
package com.sytalor.yanchuanjiaoyu.web_javascript;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.SelectPersonOrDepartmentActivity;

public class RequestApprovalJavaScript {
    Context mContext;
    public RequestApprovalJavaScript(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void backAction(){
        Toast.makeText(mContext, "调用", Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void copyGotoApp(){
        // Started for a result with request code 300, so the activity's onActivityResult receives
        // the selection under that code. The context must be an ApprovalActivity, or the cast
        // throws.
        Intent intent = new Intent(mContext, SelectPersonOrDepartmentActivity.class);
        ((ApprovalActivity)mContext).startActivityForResult(intent,300);
    }
}

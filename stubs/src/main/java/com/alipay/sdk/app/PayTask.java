/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). Alipay is a billing service outside
 * the app and is not rebuilt: payV2 answers as Alipay does when the payment is not made, with
 * resultStatus 6001 (cancelled by the user) and no result.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}

package com.sytalor.yanchuanjiaoyu.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads a trade code's reply for MyHttpUtils. The reply is a JSON envelope
 * {"status":"ok"|"error","errCode","errMessage","data"}; onResponse receives its text, closes the
 * progress dialog, hands an "ok" reply to setData and shows the errMessage of any other (a reply saying
 * the login has expired goes to setData too, whose caller sends the user to the login).
 */
public class AESdecodeCallBack extends Callback<String> {
    /** The errCode of a reply to a token the server no longer takes; StartActivity then asks for a login. */
    private static final String LOGIN_EXPIRED = "1002";

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        dismissDialog();
        showToast("网络连接失败，请稍后重试");
    }

    @Override
    public void onResponse(String response, int id) {
        dismissDialog();
        JSONObject object;
        try {
            object = new JSONObject(response);
        } catch (Exception e) {
            showToast("数据解析失败");
            return;
        }
        boolean ok = "ok".equals(object.optString("status"));
        if (!ok) {
            String message = object.optString("errMessage");
            showToast(TextUtils.isEmpty(message) ? "请求失败" : message);
        }
        if (ok || LOGIN_EXPIRED.equals(object.optString("errCode"))) {
            setData(response);
        }
    }

    /** The text of a reply whose status is "ok", or that says the login has expired (errCode 1002). */
    public void setData(String response) {
    }

    protected void dismissDialog() {
        DialogUtils.dismiss();
    }

    protected void showToast(String message) {
        Toast.makeText(SytaLorApplication.getApplication(), message, Toast.LENGTH_SHORT).show();
    }
}

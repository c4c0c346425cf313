package com.sytalor.yanchuanjiaoyu.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads a trade code's reply for MyHttpUtils. The reply is a JSON envelope
 * {"status":"ok"|"error","errCode","errMessage","data"}; onResponse receives its text, closes the
 * progress dialog, hands an "ok" reply to setData and shows the errMessage of any other.
 */
public class AESdecodeCallBack extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onBefore(Request request, int id) {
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
        if ("ok".equals(object.optString("status"))) {
            setData(response);
        } else {
            String message = object.optString("errMessage");
            showToast(TextUtils.isEmpty(message) ? "请求失败" : message);
        }
    }

    /** The text of a reply whose status is "ok". */
    public void setData(String response) {
    }

    protected void dismissDialog() {
        DialogUtils.dismiss();
    }

    protected void showToast(String message) {
        Toast.makeText(SytaLorApplication.getApplication(), message, Toast.LENGTH_SHORT).show();
    }
}

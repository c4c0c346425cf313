package com.sytalor.yanchuanjiaoyu.util.net;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.bean.PublicMessageBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeNoDialogCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.UrlConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.MediaType;

/**
 * Talks to the app server: every trade code is posted to UrlConstant.URL inside a
 * PublicMessageBean carrying the signed-in user's token.
 */
public class MyHttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** Sends a trade code with the progress dialog shown until the reply comes. */
    public static void netWork(Context context, String tradeCode, String json, Callback<String> callBack) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            DialogUtils.show(context);
        }
        post(context, tradeCode, json, callBack);
    }

    /** Sends a trade code without a progress dialog. */
    public static void netWorkWithOutDialog(Context context, String tradeCode, String json, AESdecodeNoDialogCallBack callBack) {
        post(context, tradeCode, json, callBack);
    }

    /** Fetches a file; the callback saves it where it was told. */
    public static void downLoad(String url, FileCallBack callBack) {
        OkHttpUtils.get().url(url).build().execute(callBack);
    }

    /** Uploads one file; the reply is plain JSON {"status","data":{"imgUploadResBean":[{"path"}]}}. */
    public static void upLoad(File file, StringCallback callBack) {
        OkHttpUtils.post().url(UrlConstant.UPLOAD)
                .addParams("token", token())
                .addFile("file", file.getName(), file)
                .build().execute(callBack);
    }

    private static void post(Context context, String tradeCode, String json, Callback<String> callBack) {
        PublicMessageBean message = new PublicMessageBean(context, token(), tradeCode, json);
        OkHttpUtils.postString()
                .url(UrlConstant.URL)
                .content(new Gson().toJson(message))
                .tag(tradeCode)
                .mediaType(JSON)
                .build()
                .execute(callBack);
    }

    private static String token() {
        DataBean user = UserDao.getLoged();
        return user == null || user.getToken() == null ? "" : user.getToken();
    }
}

/*
 * Sends one API call as a JSON POST to ApiManger.BASE_URL. The body is an envelope holding the
 * access key id and a requestParam string. That string is itself serialized JSON with the secret,
 * the caller's data, an empty sign, the trade code, the current time and a fixed version. The
 * response goes to the given NormalCallBack.
 */
package www.yckj.com.ycpay_sdk.utils;

import android.content.Context;
import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.manger.AccessManger;
import www.yckj.com.ycpay_sdk.manger.ApiManger;

public class MyHttpUtils {

    /**
     * 获取网络请求逻辑
     * @param context 上下文环境(可以null)
     * @param tradeCode 功能码
     * @param data json类型的上送数据
     * @param normalCallBack 必须实现的回调。里面有回调返回数据，错误时的提醒语等数据。
     */
    public static void doNetWork(Context context,String tradeCode,JSONObject data,NormalCallBack normalCallBack){
        JSONObject requestObject = new JSONObject();
        String accessKeyId,accessKeySecret;
        AccessManger accessManger = AccessManger.getInstance();
        JSONObject json = new JSONObject();
        try {
            accessKeyId = accessManger.getAccessKeyId();
            accessKeySecret = accessManger.getAccessKeySecret();
            requestObject.put("accessKeyId",accessKeyId );
            Log.v("ycPay","accessKeyId:"+accessKeyId);
            json.put("accessKeySecret", accessKeySecret);

            json.put("data", data);
            json.put("sign", "");
            json.put("tradeCode", tradeCode);
            json.put("tradeTime", MyTimeUtils.getTime());
            json.put("version", "1.0");
            // requestParam is stored as a string, not a nested object, so the payload is
            // JSON-encoded twice.
            requestObject.put("requestParam",json.toString() );
        } catch (JSONException e) {

            // A JSONException is only printed; the request is still sent with whatever fields were
            // filled.
            e.printStackTrace();
        }

        // The request is tagged with the trade code, so OkHttpUtils can cancel pending calls by
        // that code.
        OkHttpUtils
                .postString()
                .url(ApiManger.BASE_URL)
                .content(requestObject.toString())
                .tag(tradeCode)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(normalCallBack);
    }
}

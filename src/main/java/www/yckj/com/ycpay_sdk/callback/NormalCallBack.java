/*
 * Receives the HTTP response body as a String and unwraps a two-level JSON envelope before passing
 * the result on. The outer object's httpCode and the inner businessData object's code are each
 * checked for -1, and a failure at either level, or a JSON parse error, goes to onFail. Errors are
 * reported by casting t to BaseView, so t must implement BaseView or a ClassCastException is
 * thrown. Subclasses override onSuccess to receive the inner object as a string.
 */
package www.yckj.com.ycpay_sdk.callback;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import www.yckj.com.ycpay_sdk.manger.StaticCodes;
import www.yckj.com.ycpay_sdk.mvp.view.BaseView;
import www.yckj.com.ycpay_sdk.utils.LogUtil;

public class NormalCallBack<T> extends Callback<String> {

    /**
     * May be null; success and every error are then dropped without notice.
     */
    private final T t;

    public NormalCallBack(T t) {
        this.t = t;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        String jsonData = response.body().string();
        return jsonData;
    }

    /**
     * Any transport failure reaches the view as the fixed StaticCodes.NET_ERROR text rather than
     * the exception's message.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        if (t != null) {
            (( BaseView) t).onNetError(StaticCodes.NET_ERROR);
        }

    }

    @Override
    public void onResponse(String response, int id) {
        LogUtil.d("YCPayResponse", response.toString());

        JSONObject object;
        try {
            object = new JSONObject(response);
            // optInt gives 0 when httpCode is absent, so a response without it goes on to the
            // businessData step.
            if (object.optInt("httpCode") == -1) {
                onFail(object.optString("httpMessage"));
                LogUtil.d("YCPayHttpError", object.optString("httpMessage"));
                return;
            }
            String businessData = object.optString("businessData");
            // businessData is a JSON string parsed a second time. If it is missing, optString
            // gives "" and the parse fails; that JSONException is then reported through
            // onFail.
            JSONObject jsonObject = new JSONObject(businessData);
            // A missing code also reads as 0 and is treated as success.
            if (jsonObject.optInt("code") == -1) {
                LogUtil.d("YCPayDataError", jsonObject.optString("message"));
                onFail(jsonObject.optString("message"));
                return;
            }
            if (t != null) {
                // Passes the re-serialized inner object, not the outer envelope.
                onSuccess(jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFail(e.getMessage());
        }
    }

    public void onFail(String msg) {
        if (t != null) {
            (( BaseView) t).onRequestError(msg);
        }
    }

    /**
     * Default hook only logs the data; subclasses override it to act on a success.
     */
    public void onSuccess(String data) {
        LogUtil.d("response", "resopnse:" + data);
    }

}

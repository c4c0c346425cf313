/*
 * RxJava subscriber that forwards request results to a YcCallback, using the message and
 * businessStatus stored by YcNetService's interceptor. On every outcome it dismisses the loading
 * dialog and can show a toast. It turns an HTTP-level success into an error when the business
 * status falls outside 200 to 299.
 */
package com.alreto.yc_water_sdk.base;

import android.text.TextUtils;

import com.alreto.yc_water_sdk.Config;
import com.alreto.yc_water_sdk.api.YcNetService;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import rx.Subscriber;

public class MyBaseSubscriber<T> extends Subscriber<T> {
    YcCallback<T> callback;
    String message="";
    public MyBaseSubscriber(){
    }
    public MyBaseSubscriber(YcCallback<T> callback){
        this.callback=callback;
        // Captures, at construction time, the message left by the last intercepted response.
        // onError uses it ahead of the exception's own message.
        if (!TextUtils.isEmpty(YcNetService.message))
        message= YcNetService.message;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onCompleted() {
        //请求完成
        if (Config.ShowDialog)
        DialogUtils.dismiss();
        MyUtils.showMyLog("onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        if (Config.ShowDialog)
        DialogUtils.dismiss();
        MyUtils.showMyLog("onError");
        if (TextUtils.isEmpty(message)){
            message=e.getMessage();
        }
        MyUtils.showMyLog(""+message);
        if (Config.ShowToast){
            MyUtils.showToast(YcWater.YcContext, ""+message);
        }
        callback.onError(new YcException(message, YcNetService.businessStatus));
    }

    @Override
    public void onNext(T response) {
        if (Config.ShowDialog)
        DialogUtils.dismiss();
        MyUtils.showMyLog("next");
        if (Config.ShowToast)
        if (!TextUtils.isEmpty(YcNetService.message)){
            MyUtils.showToast(YcWater.YcContext, (""+YcNetService.message));
        }

        // For example, a status of 200 or 299 calls onSuccess, while 0 from a missing header, or
        // 400, reports a YcException instead.
        if (YcNetService.businessStatus<=299 && YcNetService.businessStatus>=200){
            callback.onSuccess(response);
        }else{
            callback.onError(new YcException(YcNetService.message, YcNetService.businessStatus));
        }
    }
}

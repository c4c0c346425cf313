/*
 * RxJava subscriber that turns a DmApiService call into DmCallback events. It shows a loading
 * dialog on DeviceManager.dmContext when the subscription starts and dismisses it in onNext,
 * onError and onCompleted. Success is decided not by the emitted value but by the businessStatus
 * that the DmNetService interceptor recorded for the reply: 200 to 299 goes to onSuccess, anything
 * else to onError as a YcException.
 */
package com.alreto.device_management_sdk.base;

import android.text.TextUtils;

import com.alreto.device_management_sdk.Config;
import com.alreto.device_management_sdk.api.DmNetService;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.alreto.device_management_sdk.utils.MyUtils;

import rx.Subscriber;

public class MyBaseSubscriber<T> extends Subscriber<T> {
    String  message = "";

    DmCallback<T> callback ;

    public MyBaseSubscriber(DmCallback<T> callback) {
        this.callback = callback;
        if(!TextUtils.isEmpty(DmNetService.message)){
            // Snapshot of the interceptor's message taken at construction, before this request is
            // sent; onError prefers it over the exception text.
            message = DmNetService.message ;
        }

    }

    public MyBaseSubscriber() {

    }

    @Override
    public void onStart() {
        DialogUtils.show(DeviceManager.dmContext);
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onCompleted() {
        DialogUtils.dismiss();
        MyUtils.showMyLog( "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.dismiss();
        MyUtils.showMyLog( "onError");
        if(TextUtils.isEmpty(message)){
            message = e.getMessage();
        }
        MyUtils.showMyLog(""+message);
        if(Config.ShowToast)
        {
            MyUtils.showToast(DeviceManager.dmContext,""+message);

        }

        callback.onError(new YcException(message,DmNetService.businessStatus));
    }

    @Override
    public void onNext(T t) {
        DialogUtils.dismiss();
        MyUtils.showMyLog( "next" );
        // With Config.ShowToast on, the server message is toasted whether the outcome is success
        // or failure.
        if(Config.ShowToast&&!TextUtils.isEmpty(DmNetService.message)){
            MyUtils.showToast(DeviceManager.dmContext,""+DmNetService.message);

        }
        // For example, businessStatus 200 calls onSuccess, while 0, recorded when the header was
        // missing, calls onError with the current message.
        if(DmNetService.businessStatus<=299&&DmNetService.businessStatus>=200)
        {
            callback.onSuccess(t);
        }
        else {

            callback.onError(new YcException(DmNetService.message,DmNetService.businessStatus));
        }

    }
}

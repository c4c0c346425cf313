/*
 * Handler for DeviceManager request results. Subclasses implement the success and error cases, and
 * onStart by default shows a dialog on DeviceManager.dmContext.
 */
package com.alreto.device_management_sdk.dm_api;

import com.sytalor.yanchuanjiaoyu.util.DialogUtils;

public abstract class DmCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(YcException exception);

    public void onStart() {
        DialogUtils.show(DeviceManager.dmContext);
    }

}

/*
 * Base for typed SDK callbacks: subclasses handle success or a YcException, and onStart optionally
 * shows a dialog on YcWater's stored context.
 */
package com.alreto.yc_water_sdk.ycapi;

import com.alreto.yc_water_sdk.Config;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;

public abstract class YcCallback<T> {

    public void onStart(){
        if (Config.ShowDialog){
            //显示dialog
            DialogUtils.show(YcWater.YcContext);
        }
    }

    public abstract void onSuccess(T t);
    public abstract void onError(YcException exception);
}

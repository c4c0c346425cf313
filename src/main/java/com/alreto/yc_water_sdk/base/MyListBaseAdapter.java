package com.alreto.yc_water_sdk.base;

import android.content.Context;

import com.sytalor.yanchuanjiaoyu.adapter.MBaseAdapter;

/**
 * ListView 的 Adapter 封装: the app's MBaseAdapter (rows and inflater) under the SDK's name;
 * subclasses only write getView.
 */
public abstract class MyListBaseAdapter<T> extends MBaseAdapter<T> {

    public MyListBaseAdapter(Context context) {
        super(context);
    }
}

/*
 * RecyclerView adapter base that holds the item list and an item click listener for subclasses.
 * The item count is simply the list size.
 */
package com.alreto.yc_water_sdk.base;

import android.support.v7.widget.RecyclerView;

import com.alreto.yc_water_sdk.Interface.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter封装。
 * 添加条目点击事件监听
 */
public abstract class MyBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> datas = new ArrayList<>();
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    public static final int PULLUP_LOAD_MORE = 0;
    public static final int LOADING_MORE = 1;
    private int load_more_status = 0;
    protected OnItemClickListener mListener;

    public MyBaseAdapter(List<T> datas) {
        // The given list replaces the initial empty one and is kept by reference, so a null list
        // makes getItemCount throw.
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}

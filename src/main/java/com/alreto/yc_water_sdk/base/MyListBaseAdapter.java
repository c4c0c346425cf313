package com.alreto.yc_water_sdk.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 的 Adapter 封装: 持有数据与 inflater, 子类只写 getView.
 */
public abstract class MyListBaseAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    protected List<T> datas = new ArrayList<>();

    public MyListBaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }
}

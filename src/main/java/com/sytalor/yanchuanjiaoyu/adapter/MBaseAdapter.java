package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's ListView/GridView adapters: holds the rows and an inflater; subclasses draw
 * them in getView.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    private final List<T> datas = new ArrayList<>();

    public MBaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public List<T> getDatas() {
        return datas;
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

    /**
     * Appends the rows (none when null) and redraws.
     */
    public void addAll(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }
}

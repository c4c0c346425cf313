package com.sytalor.yanchuanjiaoyu.callback;

import android.support.v7.widget.RecyclerView;

/**
 * Click and long-click listeners of RecyclerView adapters that report the position.
 */
public class RecyclerClickListener {

    public interface OnItemClickListener {
        void onItemClickListener(int posi);
    }

    public interface OnItemLongClickListener {
        void onItemLongClickListener(int posi, RecyclerView.ViewHolder holder);
    }
}

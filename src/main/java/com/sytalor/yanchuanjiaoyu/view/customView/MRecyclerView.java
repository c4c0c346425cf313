package com.sytalor.yanchuanjiaoyu.view.customView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView nested in a list row: it does not scroll on its own, the outer list does.
 */
public class MRecyclerView extends RecyclerView {

    public MRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}

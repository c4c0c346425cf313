package com.sytalor.yanchuanjiaoyu.util.mycalendar;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * Tap on a month grid cell: the tapped cell becomes the selected one. Screens extend it to load
 * the day's records.
 */
public class OnItemClickListenerImpl implements AdapterView.OnItemClickListener {
    protected final CalendarAdapter adapter;

    public OnItemClickListenerImpl(CalendarAdapter adapter, Context context) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
    }
}

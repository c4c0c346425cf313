/*
 * Stand-in for WheelView (com.wx.wheelview.adapter.ArrayWheelAdapter), which no registry serves:
 * shows each item of a wheel as a centred text row; the selected row is highlighted.
 */
package com.wx.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row looks come only from setSelection: with selection 2 and a red highlight, row 2 is bold black
 * on red and every other row grey on transparent; a convertView is reused only when it is a
 * TextView.
 */
public class ArrayWheelAdapter<T> extends BaseAdapter {

    private final Context context;
    private List<T> data = new ArrayList<>();
    private int selection;
    private int highlightColor = Color.TRANSPARENT;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    /** Keeps its own copy, so a caller refilling the same list for another wheel changes nothing here. */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setSelection(int selection, int highlightColor) {
        this.selection = selection;
        this.highlightColor = highlightColor;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(String.valueOf(data.get(position)));
        boolean selected = position == selection;
        view.setTextColor(selected ? Color.BLACK : Color.GRAY);
        view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        view.setBackgroundColor(selected ? highlightColor : Color.TRANSPARENT);
        return view;
    }
}

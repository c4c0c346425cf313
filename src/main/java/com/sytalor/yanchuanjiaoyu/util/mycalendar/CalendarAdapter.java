/*
 * Holds the DateInfo cells of a month grid in its own list. addAll, clear and setSelectedPosition
 * each change that state and call notifyDataSetChanged so the grid redraws. getView sets each
 * cell's day number, picks one text colour from month membership, punch status and type, then
 * draws the selection circle over it. getList returns the live list, so changes made through it
 * are not shown until something notifies the adapter.
 */
package com.sytalor.yanchuanjiaoyu.util.mycalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.util.net.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of a month grid. Padding days are grey; a work day is coloured by its attendance (blue
 * normal, orange late or early, red missing punches); the selected day sits on a blue circle.
 */
public class CalendarAdapter extends BaseAdapter {
    private final Context context;
    private final List<DateInfo> list = new ArrayList<>();
    /**
     * -1 matches no position, so no cell is selected.
     */
    private int selectedPosition = -1;

    public CalendarAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<DateInfo> infos) {
        list.addAll(infos);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<DateInfo> getList() {
        return list;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DateInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getView creates every cell as a plain TextView, so a recycled convertView can be cast
        // directly.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyUtils.dip2px(context, 40)));
        }
        DateInfo info = list.get(position);
        cell.setText(String.valueOf(info.getDate()));
        // Dark text is kept for a day of this month with no punch flag or with a type other than 1
        // to 3.
        int color = Color.parseColor("#282828");
        if (!info.isThisMonth()) {
            color = Color.parseColor("#c8c8c8");
        } else if (info.isPunch()) {
            switch (info.getType()) {
                case 1:
                    color = Color.parseColor("#4A90E2");
                    break;
                case 2:
                    color = Color.parseColor("#FF775E");
                    break;
                case 3:
                    color = Color.parseColor("#E74848");
                    break;
            }
        }
        // Only days of this month show the selection; a selected padding day keeps its grey text
        // and gets no circle.
        if (position == selectedPosition && info.isThisMonth()) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#3FA1E8"));
            cell.setBackground(circle);
            color = Color.WHITE;
        } else {
            // The background is cleared because a recycled cell may still carry the circle from
            // another position.
            cell.setBackground(null);
        }
        cell.setTextColor(color);
        return cell;
    }
}

/*
 * Builds one timeline row per inspection record. Each row shows the record's date, time, author,
 * content and address, plus a horizontal strip of its pictures or a placeholder when there are
 * none. The first record in the held list gets the primary colour and a distinct dot.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.InspectionHistoryBeanClassified;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.TimeClass;

import java.util.List;

/**
 * 巡检历史列表
 */
public class RoutingInspectionListAdapter extends BaseQuickAdapter<InspectionHistoryBeanClassified, BaseViewHolder> {

    /**
     * The list used only to find whether a row is first. setData swaps this reference alone, not
     * the list the adapter displays.
     */
    private List<InspectionHistoryBeanClassified> data;

    public RoutingInspectionListAdapter(int layoutResId, @Nullable List<InspectionHistoryBeanClassified> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionHistoryBeanClassified item) {
        RecyclerView pictureList = helper.getView(R.id.inspection_pictures_list);
        TextView textView = helper.getView(R.id.no_pictures);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // Every bind builds a new picture adapter with a horizontal manager for that record's
        // picture list.
        RoutingInspectionPictureListAdapter adapter = new RoutingInspectionPictureListAdapter(R.layout.item_routing_inspection_picture, item.getUserSchoolPictureFileList());
        pictureList.setAdapter(adapter);
        pictureList.setLayoutManager(linearLayoutManager);
        // An empty picture list hides the strip and shows the no-pictures text instead. The list
        // must not be null.
        if (item.getUserSchoolPictureFileList().size() == 0) {
            pictureList.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        } else {
            pictureList.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }

        if (data != null && data.size() != 0) {
            // indexOf finds the first element equal to this item, so only the row matching index 0
            // is highlighted.
            if (data.indexOf(item) == 0) {
                //在此处修改第一个巡检信息的颜色
                helper.setTextColor(R.id.inspection_title, ContextCompat.getColor(mContext, R.color.colorPrimary));
                helper.getView(R.id.dot_indicator).setBackgroundResource(R.drawable.dot_indicator_first_pos);
            } else {
                // Other rows get the layout's own colours back.
                helper.setTextColor(R.id.inspection_title, ContextCompat.getColor(mContext, R.color.textColor));
                helper.getView(R.id.dot_indicator).setBackgroundResource(R.color.gray);
            }
        }

        TimeClass timeClass = item.getCreateTime();

        String details = item.getContent();


        // Date and time fields are joined without padding, so hours 9 and minutes 5 read "9:5".
        // Empty content or address shows "无".
        helper.setText(R.id.inspection_date, timeClass.getYear() + "-" + timeClass.getMonth() + "-" + timeClass.getDate())
                .setText(R.id.inspection_time, timeClass.getHours() + ":" + timeClass.getMinutes())
                .setText(R.id.inspection_person, item.getUserName())
                .setText(R.id.inspection_detail, TextUtils.isEmpty(details) ? "无" : details)
                .setText(R.id.inspection_position, TextUtils.isEmpty(item.getAddress()) ? "无" : item.getAddress());


    }


    /**
     * Call this when the displayed list is replaced, so first-row highlighting follows the new
     * list.
     */
    public void setData(List<InspectionHistoryBeanClassified> data) {
        this.data = data;
    }
}

/*
 * Builds one row per inspection or rectification record. Each row shows the author and record
 * type, a read-status label, the timestamp, the content and the address, plus a round avatar and a
 * horizontal picture strip. Status and type come from the constructor and apply to every row
 * alike. Unread status colours the label with the primary colour, and the other statuses colour it
 * gray.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.InspectionHistoryBeanClassified;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.TimeClass;

import java.util.List;

public class RoutingInspectionRecordListAdapter extends BaseQuickAdapter<InspectionHistoryBeanClassified, BaseViewHolder> {

    //  case 1:未读  2：已读 3：发出
    private int status;
    //  类型   1:巡检   2:整改
    private int type;

    /**
     * Status and type are fixed per adapter, so one list mixing statuses needs separate adapters.
     */
    public RoutingInspectionRecordListAdapter(int layoutResId, @Nullable List<InspectionHistoryBeanClassified> data, int status, int type) {
        super(layoutResId, data);
        this.status = status;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionHistoryBeanClassified item) {
        ImageView avatar = helper.getView(R.id.record_update_person_avatar);
        TextView textView = helper.getView(R.id.no_pictures);
        String userName = item.getUserName();

        String recordType = "";
        // Type 3 and any unknown type leave the label empty, so the title becomes the user name
        // followed by "的".
        switch (type) {
            case 1:
                recordType = "巡检";
                break;
            case 2:
                recordType = "整改";
                break;
            case 3:
                break;
            default:
        }

        String recordStatus = "";
        // Statuses outside 1–3 show an empty status label.
        switch (status) {
            case 1:
                recordStatus = "未读";
                break;
            case 2:
                recordStatus = "已读";
                break;
            case 3:
                recordStatus = "我发起的";
                break;
            default:
        }

        TimeClass timeClass = item.getCreateTime();

        // Only status 1 gets the primary colour, and every other status gets gray. A blank address
        // reads "未知地点" and blank content reads "无".
        helper.setText(R.id.record_update_person_name_and_record_type, userName + "的" + recordType)
                .setText(R.id.record_read_status, recordStatus)
                .setText(R.id.inspection_person, userName)
                .setTextColor(R.id.record_read_status, status == 1 ? ContextCompat.getColor(mContext, R.color.colorPrimary) : ContextCompat.getColor(mContext, R.color.gray))
                .setText(R.id.inspection_date, timeClass.getYear() + "-" + timeClass.getMonth() + "-" + timeClass.getDate())
                .setText(R.id.inspection_time, timeClass.getHours() + ":" + timeClass.getMinutes())
                .setText(R.id.inspection_detail, TextUtils.isEmpty(item.getContent()) ? "无" : item.getContent())
                .setText(R.id.inspection_position, TextUtils.isEmpty(item.getAddress()) ? "未知地点" : item.getAddress());

        // Clearing first cancels any Glide load left on this recycled view, so an earlier user's
        // photo cannot appear after the placeholder background is set.
        if (TextUtils.isEmpty(item.getUserPhoto())) {
            Glide.with(mContext).clear(avatar);
            avatar.setBackgroundResource(R.drawable.dot_indicator_first_pos);
        } else {
            // Photos are circle-cropped and fade in over 200 milliseconds.
            Glide.with(mContext)
                    .load(item.getUserPhoto())
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .into(avatar);
        }

        RecyclerView inspection_pictures_list = helper.getView(R.id.inspection_pictures_list);
        List<UserSchoolFileListBean> userSchoolPictureFileList = item.getUserSchoolPictureFileList();
        // A new picture adapter and a horizontal manager are built for every bind.
        RecordHistoryPictureListAdapter recordHistoryPictureListAdapter = new RecordHistoryPictureListAdapter(R.layout.item_routing_inspection_picture, userSchoolPictureFileList);
        inspection_pictures_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        inspection_pictures_list.setAdapter(recordHistoryPictureListAdapter);
        // Zero pictures swaps the strip for the no-pictures text. The list must not be null.
        if (userSchoolPictureFileList.size() == 0) {
            inspection_pictures_list.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        } else {
            inspection_pictures_list.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }

    }
}

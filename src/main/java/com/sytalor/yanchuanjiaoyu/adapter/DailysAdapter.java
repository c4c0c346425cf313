/*
 * Binds diary entries into item_daily_list rows for a RecyclerView. Each bind sets the title,
 * creation time and id. It builds a fresh vertical ReadDailyViewAdapter over the entry's content
 * inside the row, and sends clicks on that inner list and on the row to DailyViewerActivity with
 * the diary id as a string. When showStatus is true the read state is shown. Without a photo URL
 * the default avatar drawable is used; otherwise IconLoader draws the avatar.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.daily.DailyViewerActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1425;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;

import java.util.List;

public class DailysAdapter extends BaseQuickAdapter<Bean1425.DataBean.UserDiaryListBean, BaseViewHolder> {
    /**
     * Read on every bind, so it must be set before rows are bound, or the rows rebound, for the
     * status column to follow it.
     */
    public boolean showStatus = false;
    public DailysAdapter(@Nullable List<Bean1425.DataBean.UserDiaryListBean> data) {
        super(R.layout.item_daily_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean1425.DataBean.UserDiaryListBean item) {
        Context context = helper.getConvertView().getContext();
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, TimeUtils.getTime(item.getCreateTime().getTime(), "yyyy-MM-dd HH:mm:ss"));

        int diaryId = item.getDiaryId();
        helper.setText(R.id.tv_daily_id,diaryId + "");

        // A new layout manager and adapter are set on each bind, so a recycled row drops the
        // previous entry's nested list; getContent must be non-null here.
        RecyclerView recycler_content = helper.getView(R.id.recycler_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_content.setLayoutManager(linearLayoutManager);
        ReadDailyViewAdapter viewAdapter = new ReadDailyViewAdapter(item.getContent());
        recycler_content.setAdapter(viewAdapter);
        Log.v("chen:Content",item.getContent().size()+"");

        TextView tvIconName = helper.getView(R.id.tv_icon_name);
        TextView tv_status = helper.getView(R.id.tv_status);

        // Both listeners send the same extra, so a tap anywhere in the row, including the nested
        // list, opens the same diary.
        viewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, DailyViewerActivity.class);
                context.startActivity(intent.putExtra("dailyId", item.getDiaryId() + ""));
            }
        });

        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DailyViewerActivity.class);
                context.startActivity(intent.putExtra("dailyId", item.getDiaryId() + ""));
            }
        });

        if (showStatus) {
            final int status = item.getStatus();
            String statusStr = "";
            // Status 1 shows 已读 in grey and 2 shows 未读 in blue; any other value leaves the text
            // empty and keeps whatever colour the recycled view had.
            switch (status) {
                case 1:
                    tv_status.setTextColor(Color.parseColor("#9B9B9B"));
                    statusStr = "已读";
                    break;
                case 2:
                    tv_status.setTextColor(Color.parseColor("#3FA1E8"));
                    statusStr = "未读";
                    break;
                default:
                    break;
            }
            helper.setText(R.id.tv_status, statusStr);
        } else {
            helper.setText(R.id.tv_status, "");
        }
        // Drops the last three characters of the title, so the title must be at least three
        // characters long; "ABCDEF" gives "ABC", which IconLoader receives as the name.
        String newName = item.getTitle().substring(0, item.getTitle().length() - 3);
        if (TextUtils.isEmpty(item.getPhotoUrl())) { //默认头像
            Glide.with(mContext).load(R.drawable.default_icon).into((ImageView) helper.getView(R.id.iv_icon));
        } else { //个人头像
            IconLoader.load(helper.getView(R.id.iv_icon), tvIconName, newName, item.getPhotoUrl());
        }
    }
}

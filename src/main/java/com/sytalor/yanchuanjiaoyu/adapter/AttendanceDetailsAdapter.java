/*
 * Fills one attendance row: IconLoader draws the avatar, then every optional view is hidden and
 * the text colours are reset before the row is rebuilt. The branch is chosen by how many
 * "-"-separated parts getFrom() has. Two parts show count info and a status coloured by getType().
 * Three parts pick a per-type layout: rank badges, a start time, or a start-end range built by
 * getCFTime from the create and finish times relative to today. Any other part count leaves the
 * row with only the avatar and name.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1602;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttendanceDetailsAdapter extends BaseQuickAdapter<Bean1602.DataBean.ListInfoBean, BaseViewHolder> {

    public AttendanceDetailsAdapter(@Nullable List<Bean1602.DataBean.ListInfoBean> data) {
        super(R.layout.item_attendance_details_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean1602.DataBean.ListInfoBean item) {


        Context context = helper.getConvertView().getContext();
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageView ivRank = helper.getView(R.id.iv_rank);
        TextView tvIcon = helper.getView(R.id.tv_icon);
        FrameLayout flRank = helper.getView(R.id.fl_rank);

        IconLoader.load(ivIcon, tvIcon, item.getName(), item.getPhotoUrl());
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvRank = helper.getView(R.id.tv_rank);
        TextView tvTimesOrDay = helper.getView(R.id.tv_times_or_day);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Rows are recycled, so visibility and colours left by an earlier item are cleared here;
        // each branch below turns on only what it needs.
        tvTimesOrDay.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        flRank.setVisibility(View.GONE);
        ivRank.setVisibility(View.GONE);
        tvName.setTextColor(Color.parseColor("#606060"));
        tvTimesOrDay.setTextColor(Color.parseColor("#979797"));
        tvName.setText(item.getName());
        tvStatus.setText(item.getTypeInfo());
        // Each time string stays empty when its date is null; otherwise it is "HH:mm", for example
        // "08:05".
        String startTime = "";
        if (item.getFirstTime() != null) {
            startTime = TimeUtils.getTimeWithFormat(item.getFirstTime().getTime(), "HH:mm");
        }
        String createTime = "";
        String finishTime = "";
        if (item.getCreateTime() != null) {
            createTime = TimeUtils.getTimeWithFormat(item.getCreateTime().getTime(), "HH:mm");
        }
        if (item.getFinishTime() != null) {
            finishTime = TimeUtils.getTimeWithFormat(item.getFinishTime().getTime(), "HH:mm");
        }

        // For example "a-b" splits into 2 parts and "a-b-c" into 3. String.split drops trailing
        // empty parts, so "a-b-" also counts as 2.
        switch (item.getFrom().split("-").length) {
            case 2:
                tvTimesOrDay.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvTimesOrDay.setText(item.getCountInfo());
                // Each listed type sets its own status text colour.
                switch (item.getType()) {
                    case 1:
                        tvStatus.setTextColor(Color.parseColor("#4A90E2"));
                        break;
                    case 4:
                        tvStatus.setTextColor(Color.parseColor("#2EC787"));
                        break;
                    case 5:
                        tvStatus.setTextColor(Color.parseColor("#E74848"));
                        break;
                    case 2:
                        tvStatus.setTextColor(Color.parseColor("#E74848"));
                        break;
                    case 7:
                        tvStatus.setTextColor(Color.parseColor("#FF775E"));
                        break;
                    case 6:
                        tvStatus.setTextColor(Color.parseColor("#EBB04F"));
                        break;

                    case 3:
                        tvStatus.setTextColor(Color.parseColor("#E74848"));
                        break;
                }
                break;
            case 3:
                switch (item.getType()) {
                    case 1:
                        tvTimesOrDay.setVisibility(View.VISIBLE);
                        tvTimesOrDay.setText(startTime);
                        // Search results hide the rank column completely.
                        if (item.isSearch()) {
                            flRank.setVisibility(View.GONE);
                        } else {
                            flRank.setVisibility(View.VISIBLE);
                            // getPosition() is the row's adapter position: rows 0 to 2 get an
                            // image badge and highlighted text, and later rows get a numeric rank.
                            if (helper.getPosition() < 3) {
                                ivRank.setVisibility(View.VISIBLE);
                                tvRank.setVisibility(View.GONE);
                                switch (helper.getPosition()) {
                                    case 0:
                                        ivRank.setBackground(context.getResources().getDrawable(R.drawable.one));
                                        break;
                                    case 1:
                                        ivRank.setBackground(context.getResources().getDrawable(R.drawable.two));
                                        break;
                                    case 2:
                                        ivRank.setBackground(context.getResources().getDrawable(R.drawable.three));
                                        break;
                                }
                                tvName.setTextColor(Color.parseColor("#EB674F"));
                                tvTimesOrDay.setTextColor(Color.parseColor("#EB674F"));
                            } else {
                                tvRank.setVisibility(View.VISIBLE);
                                // The rank is one-based, so position 5 shows "6".
                                tvRank.setText(helper.getPosition() + 1 + "");
                                tvName.setTextColor(Color.parseColor("#606060"));
                                tvTimesOrDay.setTextColor(Color.parseColor("#979797"));
                            }
                        }

                        break;
                    case 4:
                        tvStatus.setTextColor(Color.parseColor("#2EC787"));
                        tvStatus.setVisibility(View.VISIBLE);
                        tvTimesOrDay.setVisibility(View.VISIBLE);
                        // Shows start and end as "start-end", for example "08:30-17:00". When
                        // getCFTime has only the end entry, that entry is shown alone.
                        List<String> cfTimes = getCFTime(item);
                        // getCFTime always adds an end entry, so get(0) exists. It reads
                        // getCreateTime and getFinishTime without null checks, so type 4 rows need
                        // both dates set.
                        tvTimesOrDay.setText(cfTimes.size() > 1 ? cfTimes.get(0) + "-" + cfTimes.get(1) : cfTimes.get(0));
                        break;
                    case 5:
                        tvStatus.setTextColor(Color.parseColor("#4A90E2"));
                        tvTimesOrDay.setVisibility(View.VISIBLE);
                        tvStatus.setVisibility(View.VISIBLE);
                        tvTimesOrDay.setText(item.getCountInfo());
                        break;
                    case 2:
                        tvStatus.setTextColor(Color.parseColor("#E74848"));
                        tvStatus.setVisibility(View.VISIBLE);
                        tvTimesOrDay.setVisibility(View.VISIBLE);
                        tvTimesOrDay.setText(startTime);
                        break;
                    case 3:
                        // Only the status text is made visible; this case sets no colour and no
                        // time.
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }


    //获取打卡和添加时间
    private List<String> getCFTime(Bean1602.DataBean.ListInfoBean item) {
        // Builds the start and end strings for a time range. Start: if the create date is today it
        // gives "HH:mm". If the create date is an earlier day it gives "00:00". If it is a later
        // day it adds nothing. End: "HH:mm" when the finish date is today, otherwise "MM-dd
        // HH:mm". For example, created yesterday at 15:00 and finishing today at 17:00 gives
        // ["00:00", "17:00"], which shows as "00:00-17:00".
        List<String> times = new ArrayList<>();
        long createTime = item.getCreateTime().getTime();
        long finishTime = item.getFinishTime().getTime();
        // The current instant is read once, so every comparison uses the same "today".
        long currentTime = new Date().getTime();
        String startTime = TimeUtils.getTimeWithFormat(createTime, "yyyy-MM-dd");
        String code1 = TimeUtils.getTimeWithFormat(currentTime, "yyyy-MM-dd");
        String endTime = TimeUtils.getTimeWithFormat(finishTime, "yyyy-MM-dd");

        // Dates are compared as "yyyy-MM-dd" strings, so two times on the same calendar day match
        // whatever their hour.
        if (startTime.equals(code1)) {
            times.add(TimeUtils.getTimeWithFormat(createTime, "HH:mm"));
        } else {
            if (createTime < currentTime) {
                times.add("00:00");
            }
        }
        if (endTime.equals(code1)) {
            times.add(TimeUtils.getTimeWithFormat(finishTime, "HH:mm"));
        } else {
            times.add(TimeUtils.getTimeWithFormat(finishTime, "MM-dd HH:mm"));
        }
        return times;
    }

}

/*
 * Shows one list row per punch-card detail entry, reusing each inflated row through a holder kept
 * in the view's tag. Entries of types 3, 4 and 5 show a start–end time range with no button. Type
 * 6 entries show a correction request with a button that opens the approval detail screen for that
 * entry's order id.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalDetailActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean8001.DataBean.AttendanceListBean.DetailListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PunchCardElseAdapter extends MBaseAdapter<DetailListBean> {

    private final Context context;
    /**
     * One formatter is shared by every row this adapter renders, so it is used from the UI thread
     * only.
     */
    private final SimpleDateFormat simpleDateFormat;

    public PunchCardElseAdapter(Context context) {
        super(context);
        this.context = context;
        simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // A new row is inflated and its holder bound only once; recycled rows get their holder
        // back from the tag set here.
        if (view == null) {
            view = inflater.inflate(R.layout.punchcard_else_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final DetailListBean item = getItem(i);
        switch (item.getType()) {
            case 3:
            case 4:
            case 5:

                viewHolder.tvName.setText(item.getName());
                viewHolder.tvButton.setVisibility(View.GONE);
                viewHolder.tvName.setTextColor(Color.parseColor("#282828"));
                // The finish time is passed as a millisecond long, which SimpleDateFormat's
                // format(Object) accepts as a Number. Both ends use the same pattern, joined by a
                // dash.
                viewHolder.tvTime.setText(simpleDateFormat.format(new Date(item.getCreateTime().getTime())) + "-" + simpleDateFormat.format(item.getFinishTime().getTime()));
                break;
            case 6:
                // A timeType of 1 selects the "上班" prefix, and any other value selects "下班", so a
                // name X with timeType 2 reads "下班X申请".
                if (item.getTimeType() == 1) {
                    viewHolder.tvName.setText("上班" + item.getName() + "申请");
                } else {
                    viewHolder.tvName.setText("下班" + item.getName() + "申请");
                }
                viewHolder.tvName.setTextColor(Color.parseColor("#b2b2b2"));
                viewHolder.tvButton.setVisibility(View.VISIBLE);
                viewHolder.tvTime.setText("补卡时间 " + simpleDateFormat.format(new Date(item.getCreateTime().getTime())));
                //跳转到审批详情页面
                viewHolder.tvButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIDs(getDatas());
                        // The approval order id of the clicked entry goes to the detail screen
                        // under the extra key "shenPiId".
                        context.startActivity(new Intent(context, ApprovalDetailActivity.class).putExtra("shenPiId",item.getUserSchoolFlowOrderId()));
                    }
                });
                break;
            default:
        }


        return view;
    }

    /**
     * 获取审批单的ID
     *
     * @param data 审批数据
     * @return 审批单ID
     */
    private int[] getIDs(List<DetailListBean> data) {

        int[] userList = new int[data.size()];

        for (int i = 0; i < data.size(); i++) {

            userList[i] = data.get(i).getUserSchoolFlowOrderId();
        }

        return userList;

    }

    /**
     * Holds the row's views. ButterKnife fills the annotated fields in the constructor, so they
     * are non-null once it returns.
     */
    class ViewHolder {

        @BindView(R.id.tv_button)
        TextView tvButton;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

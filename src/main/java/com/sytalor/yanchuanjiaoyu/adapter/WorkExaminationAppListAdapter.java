/*
 * Shows approval-related app entries in a RecyclerView, each row with the entry's name and icon. A
 * tap turns into navigation chosen by the entry's apType and, for some types, by its apUrl code.
 * The list passed to the constructor is held as-is and read by position, both when binding and
 * again when a row is tapped. A null list is treated as empty.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.TabActivity;
import com.sytalor.yanchuanjiaoyu.activity.activity.ActivityApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.activity.ScanningActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.WriteApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.attendance.PunchCardActivity;
import com.sytalor.yanchuanjiaoyu.activity.daily.DailyCountListActivity;
import com.sytalor.yanchuanjiaoyu.activity.daily.WriteDailyActivity;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.SendFileActivity;
import com.sytalor.yanchuanjiaoyu.bean.WorkBean;
import com.sytalor.yanchuanjiaoyu.util.ConstantUtils;

import java.util.List;

/**
 * @des 审批的APP适配器
 */
public class WorkExaminationAppListAdapter extends RecyclerView.Adapter<WorkExaminationAppListAdapter.WorkExaminationAppListAdapterViewHolder> {
    private Context mContext;
    /**
     * The same list object the caller passed in. It may be null, which getItemCount reports as
     * zero rows.
     */
    private List<WorkBean.DataBean.FunListBean.ApListBean> mApList;

    public WorkExaminationAppListAdapter(Context context, List<WorkBean.DataBean.FunListBean.ApListBean> apList) {
        this.mContext = context;
        this.mApList = apList;
    }

    @Override
    public WorkExaminationAppListAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, since viewType is ignored.
        return new WorkExaminationAppListAdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkExaminationAppListAdapterViewHolder holder, final int position) {
        // The shared row layout has a divider line that this list always hides.
        holder.viewLine.setVisibility(View.GONE);
        holder.tvItemHomeAppListText.setText(mApList.get(position).getApName());
        Glide.with(mContext).load(mApList.get(position).getApIcon()).into(holder.ivItemHomeAppListIcon);
        // A new listener is attached on every bind. It captures the bound position and looks the
        // entry up again when tapped.
        holder.ll_home_app_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据应用类型跳转
                switch (mApList.get(position).getApType()) {
                    // 网页审批: apUrl 是 H5 审批页的地址, 在审批页里发起
                    case 1:
                        // Type 1 opens the web approval screen, passing apUrl as the page address,
                        // apName as the title and JUMPWEB set to 1.
                        mContext.startActivity(new Intent(mContext, ApprovalActivity.class)
                                .putExtra("H5Url", mApList.get(position).getApUrl())
                                .putExtra("title", mApList.get(position).getApName())
                                .putExtra(ConstantUtils.JUMPWEB, 1));
                        break;
                    // 审批界面
                    case 2:
                        // For this type apUrl carries the approval kind code rather than an
                        // address, and is passed on as spType.
                        Intent intent = new Intent(mContext, WriteApprovalActivity.class);
                        intent.putExtra("title", mApList.get(position).getApName());
                        intent.putExtra("spType", mApList.get(position).getApUrl());
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        TabActivity activity = (TabActivity) mContext;
                        break;
                    // 考勤界面
                    case 4:
                        mContext.startActivity(new Intent(mContext, PunchCardActivity.class));
                        break;
                    // 活动审批
                    case 5:
                        // Same extras as type 2, sent to the activity approval screen instead.
                        Intent intent1 = new Intent(mContext, ActivityApprovalActivity.class);
                        intent1.putExtra("title", mApList.get(position).getApName());
                        intent1.putExtra("spType", mApList.get(position).getApUrl());
                        mContext.startActivity(intent1);
                        break;
                    // 日常事务
                    case 6:
                        // Codes 201 to 204 open the same writing screen with the code as spType,
                        // 205 opens the count list, and any other code does nothing.
                        switch (mApList.get(position).getApUrl()) {
                            case "201":
                            case "202":
                            case "203":
                            case "204":
                                Intent i = new Intent(mContext, WriteDailyActivity.class);
                                i.putExtra("title", mApList.get(position).getApName());
                                i.putExtra("spType", mApList.get(position).getApUrl());
                                mContext.startActivity(i);
                                break;
                            case "205":
                                mContext.startActivity(new Intent(mContext, DailyCountListActivity.class));
                                break;
                        }
                        break;
                    case 7:
                        // Only code 301 is handled, by opening the file sending screen; other
                        // codes are ignored.
                        switch (mApList.get(position).getApUrl()) {
                            case "301":
                                SendFileActivity.start(mContext, "301");
                                break;
                        }
                        break;
                    // 扫码巡检界面
                    case 8:
                        Intent ii = new Intent(mContext, ScanningActivity.class);
                        // The scanner is opened with a fixed type string and no data from the
                        // tapped entry.
                        ii.putExtra("type", "routing-inspection");
                        mContext.startActivity(ii);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against the null list the constructor accepts.
        if (null != mApList) {
            return mApList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the four row views once when the holder is created, so each bind only sets their
     * contents.
     */
    class WorkExaminationAppListAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemHomeAppListIcon;
        private TextView tvItemHomeAppListText;
        private View viewLine;
        private LinearLayout ll_home_app_list;

        public WorkExaminationAppListAdapterViewHolder(View itemView) {
            super(itemView);
            ivItemHomeAppListIcon = (ImageView) itemView.findViewById(R.id.iv_item_home_app_list_icon);
            tvItemHomeAppListText = (TextView) itemView.findViewById(R.id.tv_item_home_app_list_text);
            viewLine = itemView.findViewById(R.id.view_line);
            ll_home_app_list = (LinearLayout) itemView.findViewById(R.id.ll_home_app_list);
        }
    }
}

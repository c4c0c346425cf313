/*
 * Shows one collapsible section of approval entries. There is a single group header whose title is
 * the jqInfo string and whose arrow follows the expanded state, and one child row per entry in the
 * list. Each child shows the entry's title, time and status text next to an avatar, which is
 * either the user's photo or a coloured placeholder with initials. Tapping a child row opens the
 * approval detail screen for that entry's id. Both kinds of row are recycled through holders kept
 * in the view tags.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalDetailActivity;
import com.sytalor.yanchuanjiaoyu.bean.WorkBean;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

import java.util.List;

/**
 * 审批的
 */
public class WorkExaminationExpandableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 集合
     */
    private List<WorkBean.DataBean.FunListBean.JqinfoListBean> mJqinfoList;
    /**
     * 审批字符串
     */
    private String mJqInfo;
    /**头像颜色数组*/
    private int[] colors = { R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5 };

    /**
     * The list is kept as passed and may be null; jqInfo becomes the header title.
     */
    public WorkExaminationExpandableListViewAdapter(Context context, List<WorkBean.DataBean.FunListBean.JqinfoListBean> jqinfoList, String jqInfo) {
        this.mContext = context;
        this.mJqinfoList = jqinfoList;
        this.mJqInfo = jqInfo;
    }

    @Override
    public int getGroupCount() {
        // There is always exactly one group, so groupPosition is 0 everywhere and the child
        // methods ignore it.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list yields no children, so there are no child positions to request.
        if (null != mJqinfoList){
            return mJqinfoList.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No group object is needed because the header text comes from mJqInfo rather than from
        // the data.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mJqinfoList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds below reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        WorkExaminationExpandableListViewGroupAdapterViewHolder workExaminationExpandableListViewGroupAdapterViewHolder;
        if (null == convertView){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_work_examination_expandable, parent, false);
            workExaminationExpandableListViewGroupAdapterViewHolder = new WorkExaminationExpandableListViewGroupAdapterViewHolder(convertView);
            convertView.setTag(workExaminationExpandableListViewGroupAdapterViewHolder);
        }else{
            workExaminationExpandableListViewGroupAdapterViewHolder = (WorkExaminationExpandableListViewGroupAdapterViewHolder) convertView.getTag();
        }

        // 判断他们时候关闭
        if (isExpanded){
            // The arrow is set on every bind so a recycled header never shows the previous state:
            // down when expanded, right when collapsed.
            workExaminationExpandableListViewGroupAdapterViewHolder.ivGroupWorkExaminationExpandableArrow.setImageResource(R.drawable.work_arrow_down);
        }else {
            workExaminationExpandableListViewGroupAdapterViewHolder.ivGroupWorkExaminationExpandableArrow.setImageResource(R.drawable.work_arrow_right);
        }
        workExaminationExpandableListViewGroupAdapterViewHolder.tvGroupWorkExaminationExpandableTitle.setText(mJqInfo);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        WorkExaminationExpandableListViewChildAdapterViewHolder workExaminationExpandableListViewChildAdapterViewHolder;
        if (null == convertView){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_work_examination_expandable, parent, false);
            workExaminationExpandableListViewChildAdapterViewHolder = new WorkExaminationExpandableListViewChildAdapterViewHolder(convertView);
            convertView.setTag(workExaminationExpandableListViewChildAdapterViewHolder);
        }else {
            workExaminationExpandableListViewChildAdapterViewHolder = (WorkExaminationExpandableListViewChildAdapterViewHolder) convertView.getTag();
        }

        // Final so the click listener can capture the entry bound to this row.
        final WorkBean.DataBean.FunListBean.JqinfoListBean jq = mJqinfoList.get(childPosition);
        workExaminationExpandableListViewChildAdapterViewHolder.tvItemChildWorkExaminationExpandableTitle.setText(jq.getInfoTitle());
        workExaminationExpandableListViewChildAdapterViewHolder.tvItemChildWorkExaminationExpandableTime.setText(jq.getInfoTime());
        if (TextUtils.isEmpty(jq.getUserPhoto())){
            String userName = jq.getUserName();
            // Same placeholder rule as the pending-approval list. The last digit of the name's
            // hash code is mapped by IntervalUtil.getIndex to one of the five colours; for
            // example, a hash of -40 gives "0". The name must be non-null when there is no photo.
            String s = String.valueOf(userName.hashCode());
            String str = s.substring(s.length() - 1, s.length());
            int index = IntervalUtil.getIndex(Integer.valueOf(str));
            Glide.with(mContext).load(colors[index]).apply(new RequestOptions().transform(new GlideCircleTransform(mContext))).into(workExaminationExpandableListViewChildAdapterViewHolder.ivItemChildWorkExaminationExpandableIcon);
            // Names shorter than two characters are shown whole; longer ones show their last two
            // characters.
            if (userName.length() < 2){
                workExaminationExpandableListViewChildAdapterViewHolder.tv_iconName.setText(userName);
            }else {
                String iconName = userName.substring(userName.length() - 2, userName.length());
                workExaminationExpandableListViewChildAdapterViewHolder.tv_iconName.setText(iconName);
            }
        }else {
            // Cleared so a recycled row does not keep initials from an earlier placeholder avatar.
            workExaminationExpandableListViewChildAdapterViewHolder.tv_iconName.setText("");
            Glide.with(mContext).load(jq.getUserPhoto()).apply(new RequestOptions().transform(new GlideCircleTransform(mContext))).into(workExaminationExpandableListViewChildAdapterViewHolder.ivItemChildWorkExaminationExpandableIcon);
        }
        // The status text is shown exactly as the entry provides it, with no mapping of codes.
        workExaminationExpandableListViewChildAdapterViewHolder.tvItemChildWorkExaminationExpandableExamination.setText(jq.getInfoStatus());
        // The listener is set on the row's parent layout and replaced on every bind, so it always
        // opens the entry currently shown.
        workExaminationExpandableListViewChildAdapterViewHolder.rl_item_child_work_examination_expandable_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入审批详情界面
                ApprovalDetailActivity.start(mContext, jq.getId());
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as not selectable, so taps reach the listener set on the row
        // layout in getChildView instead of the list's own child click handling.
        return false;
    }

    /**
     * Holds the header's title and arrow views, found once when the header is inflated.
     */
    class WorkExaminationExpandableListViewGroupAdapterViewHolder{
        private TextView tvGroupWorkExaminationExpandableTitle;
        private ImageView ivGroupWorkExaminationExpandableArrow;

        public WorkExaminationExpandableListViewGroupAdapterViewHolder(View itemView) {
            tvGroupWorkExaminationExpandableTitle = (TextView) itemView.findViewById(R.id.tv_group_work_examination_expandable_title);
            ivGroupWorkExaminationExpandableArrow = (ImageView) itemView.findViewById(R.id.iv_group_work_examination_expandable_arrow);
        }
    }

    /**
     * Holds the child row views, found once per inflated row so later binds only update their
     * contents.
     */
    class WorkExaminationExpandableListViewChildAdapterViewHolder{
        private ImageView ivItemChildWorkExaminationExpandableIcon;
        private TextView tvItemChildWorkExaminationExpandableTitle;
        private TextView tvItemChildWorkExaminationExpandableTime;
        private TextView tvItemChildWorkExaminationExpandableExamination;
        private RelativeLayout rl_item_child_work_examination_expandable_parent;
        private TextView tv_iconName;

        public WorkExaminationExpandableListViewChildAdapterViewHolder(View itemView) {
            ivItemChildWorkExaminationExpandableIcon = (ImageView) itemView.findViewById(R.id.iv_item_child_work_examination_expandable_icon);
            tvItemChildWorkExaminationExpandableTitle = (TextView) itemView.findViewById(R.id.tv_item_child_work_examination_expandable_title);
            tvItemChildWorkExaminationExpandableTime = (TextView) itemView.findViewById(R.id.tv_item_child_work_examination_expandable_time);
            tvItemChildWorkExaminationExpandableExamination = (TextView) itemView.findViewById(R.id.tv_item_child_work_examination_expandable_Examination);
            rl_item_child_work_examination_expandable_parent = (RelativeLayout) itemView.findViewById(R.id.rl_item_child_work_examination_expandable_parent);
            tv_iconName = (TextView) itemView.findViewById(R.id.tv_iconName);
        }
    }

}

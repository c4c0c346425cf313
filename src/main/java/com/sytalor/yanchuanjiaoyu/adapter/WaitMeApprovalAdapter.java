/*
 * Fills each row of a pending-approval list from a flow order bean with an avatar, title, creation
 * time, a coloured status label and a stack of text lines built at bind time. Rows are recycled,
 * with the ViewHolder kept as the view's tag, so each bind has to reset whatever it changes on
 * linearText, tvIconName and tvState. The avatar is either the user's photo or a coloured
 * placeholder chosen from the name's hash, with the name's last two characters drawn over it.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean7005;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

/**
 * Description  待我审批adapter
 */
public class WaitMeApprovalAdapter extends MBaseAdapter<Bean7005.DataBean.UserSchoolFlowOrderListBean>{
    /**头像颜色数组*/
    private int[] colors = { R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5 };
    /**
     * 上下文
     */
    private Context context;

    /**
     * The context is kept for Glide, colour lookups and creating the line TextViews, and it is
     * also handed to the parent adapter.
     */
    public WaitMeApprovalAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A new row is inflated only when the list has no view to recycle; otherwise the holder
        // saved in the tag is reused.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.waitmeapproval_item_view,
                    parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Bean7005.DataBean.UserSchoolFlowOrderListBean item = getItem(position);
        // Lines are added to linearText on every bind, so a recycled row must be emptied first or
        // it would keep the previous item's lines.
        viewHolder.linearText.removeAllViews();
        String userName = item.getUserName();
        if (TextUtils.isEmpty(item.getUserPhoto())){
            // The placeholder colour comes from the last character of the name's hash code, which
            // is always a digit even for negative hashes. For example, a hash of -1234567 gives
            // "7", and IntervalUtil.getIndex turns that digit into an index into the five-entry
            // colors array. userName is dereferenced here, so it must be non-null when there is no
            // photo.
            String s = String.valueOf(userName.hashCode());
            String str = s.substring(s.length() - 1, s.length());
            int index = IntervalUtil.getIndex(Integer.valueOf(str));
            Glide.with(context).load(colors[index]).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(viewHolder.ivIcon);
            // Names under two characters are shown whole, including an empty name. Longer names
            // show their last two characters, so "ABCD" becomes "CD".
            if (userName.length() < 2){
                viewHolder.tvIconName.setText(userName);
            }else {
                String iconName = userName.substring(userName.length() - 2, userName.length());
                viewHolder.tvIconName.setText(iconName);
            }
        }else {
            // Cleared because a recycled row may still carry initials from an earlier placeholder
            // avatar.
            viewHolder.tvIconName.setText("");
            Glide.with(context).load(item.getUserPhoto()).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(viewHolder.ivIcon);
        }
        viewHolder.tvTime.setText(TimeUtils.toData(item.getCreateTime().getTime()));
        viewHolder.tvTitle.setText(item.getTitle());
        // Only statuses -2, -1, 1 and 2 set the label. Any other value leaves whatever text and
        // colour the recycled row already had.
        if (item.getStatus() == -2){
            viewHolder.tvState.setText("撤销");
            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.textcolorgary));
        }else if (item.getStatus() == -1){
            viewHolder.tvState.setText("拒绝");
            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.refuse));
        }else if (item.getStatus() == 1){
            viewHolder.tvState.setText("审批中");
            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.yellow));
        }else if (item.getStatus() == 2){
            viewHolder.tvState.setText("审批通过");
            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.green));
        }

        // The approval number is always the first line, styled like the content lines below it
        // with 13sp text and a 10 pixel top margin.
        TextView textview = new TextView(context);
        textview.setText("审批编号：" + item.getId());
        textview.setTextSize(13);
        textview.setTextColor(context.getResources().getColor(R.color.textcolor));
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 0);
        viewHolder.linearText.addView(textview, params);

        // Each content entry holds a group of fields. Only fields flagged for list display become
        // a "label：value" line, ordered by content entry and then by group position.
        for (int i = 0; i < item.getContent().size(); i++) {
            for (int j = 0; j < item.getContent().get(i).getGroup().size(); j++) {
                if (item.getContent().get(i).getGroup().get(j).isListShow()){
                    TextView groupView = new TextView(context);
                    groupView.setText(item.getContent().get(i).getGroup().get(j).getLabel() + "：" + item.getContent().get(i).getGroup().get(j).getValue());
                    groupView.setTextSize(13);
                    groupView.setTextColor(context.getResources().getColor(R.color.textcolor));
                    LinearLayout.LayoutParams params1 =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params1.setMargins(0, 10, 0, 0);
                    viewHolder.linearText.addView(groupView, params1);
                }
            }
        }
        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife through the generated binding class, which fails at
     * bind time if a bound id is missing from the row layout.
     */
    class ViewHolder {
        @BindView(R.id.linear_list_item)
        LinearLayout linearListItem;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.linear_text)
        LinearLayout linearText;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_iconName)
        TextView tvIconName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

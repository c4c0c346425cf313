/*
 * Fills each row of the activity list. It shows the organizer's icon, the title, the creation time
 * and a coloured status word. Under these it rebuilds a column of text lines: the activity number
 * first, then "label：value" for every form field whose listShow is set. The lines are created in
 * code through addLine, so the column is emptied before each refill.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean9004;
import com.sytalor.yanchuanjiaoyu.bean.ContentBean;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;

/**
 * Rows of the activity lists (9004): organizer, title, time, status, the activity's number and
 * the form fields marked listShow, laid out like the approval list rows.
 */
public class ActivityApprovalListAdapter extends MBaseAdapter<Bean9004.DataBean.UserSchoolActivityOrderListBean> {
    /**
     * Kept besides the inherited inflater, because colours and new TextViews need a Context.
     */
    private Context context;

    public ActivityApprovalListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.waitmeapproval_item_view, parent, false);
        }
        Bean9004.DataBean.UserSchoolActivityOrderListBean item = getItem(position);
        IconLoader.load((ImageView) convertView.findViewById(R.id.iv_icon),
                (TextView) convertView.findViewById(R.id.tv_iconName), item.getUserName(), item.getUserPhoto());
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.toData(item.getCreateTime().getTime()));
        TextView tvState = (TextView) convertView.findViewById(R.id.tv_state);
        switch (item.getStatus()) {
            // Status -1 to 2 map to cancelled, not started, in progress and ended, each with its
            // own text colour.
            case -1:
                tvState.setText("取消");
                tvState.setTextColor(context.getResources().getColor(R.color.textcolorgary));
                break;
            case 0:
                tvState.setText("未开始");
                tvState.setTextColor(context.getResources().getColor(R.color.yellow));
                break;
            case 1:
                tvState.setText("进行中");
                tvState.setTextColor(context.getResources().getColor(R.color.green));
                break;
            case 2:
                tvState.setText("结束");
                tvState.setTextColor(context.getResources().getColor(R.color.refuse));
                break;
        }
        LinearLayout linearText = (LinearLayout) convertView.findViewById(R.id.linear_text);
        // Recycled rows still hold the previous item's lines. Without this, lines would pile up on
        // every scroll.
        linearText.removeAllViews();
        addLine(linearText, "活动编号：" + item.getId());
        // An activity without form content shows only its number line. A non-null content must
        // have a non-null group list in each ContentBean.
        if (item.getContent() != null) {
            for (ContentBean contentBean : item.getContent()) {
                for (ContentBean.GroupBean groupBean : contentBean.getGroup()) {
                    // Only fields flagged for the list are shown. A field with label "地点" and
                    // value "礼堂" becomes the line "地点：礼堂".
                    if (groupBean.isListShow()) {
                        addLine(linearText, groupBean.getLabel() + "：" + groupBean.getValue());
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Adds one line of text to the column, below the ones before it.
     */
    private void addLine(LinearLayout parent, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // setTextSize(float) uses scaled pixels, so this is 13sp.
        textView.setTextSize(13);
        textView.setTextColor(context.getResources().getColor(R.color.textcolor));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so the 10px gap above each line looks smaller on denser
        // screens.
        params.setMargins(0, 10, 0, 0);
        parent.addView(textView, params);
    }
}

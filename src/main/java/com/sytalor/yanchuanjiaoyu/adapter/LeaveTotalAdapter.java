/*
 * Shows leave statistics in a ListView, one row per key/value item, with the item's key and value
 * as two texts. Items come from MBaseAdapter's getItem, and each row view is reused through a
 * tagged holder.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean8005;

public class LeaveTotalAdapter extends MBaseAdapter<Bean8005.DataBean.StatisticsListBean> {

    private Context mContext;
    public LeaveTotalAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveTotalViewHolder leaveTotalViewHolder = null;
        // A new row is inflated and given a holder only when there is no recycled view; a recycled
        // view already carries its holder in its tag.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_leave_total_list,parent,false);
            leaveTotalViewHolder = new LeaveTotalViewHolder(convertView);
            convertView.setTag(leaveTotalViewHolder);
        }else{
            leaveTotalViewHolder = (LeaveTotalViewHolder) convertView.getTag();
        }

        Bean8005.DataBean.StatisticsListBean itemData = getItem(position);

        // The key goes in the label field and the value in the count field.
        leaveTotalViewHolder.tvWorkDays.setText(itemData.getKey());
        leaveTotalViewHolder.tvWorkDaysNum.setText(itemData.getValue());
        return convertView;
    }

    /**
     * Holds the two text views so that recycled rows skip findViewById.
     */
    class LeaveTotalViewHolder{
        TextView tvWorkDays;
        TextView tvWorkDaysNum;

        public LeaveTotalViewHolder(View convertView) {
            this.tvWorkDays = (TextView) convertView.findViewById(R.id.work_days);
            this.tvWorkDaysNum = (TextView) convertView.findViewById(R.id.work_days_num);
        }
    }
}

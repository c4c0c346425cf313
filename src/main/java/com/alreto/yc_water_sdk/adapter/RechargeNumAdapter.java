/*
 * Renders the selectable recharge amounts as tiles. Each PayNumBean's amount is shown with a 元
 * suffix and styled as selected or unselected from its isChecked flag. A tap reports the position
 * to the listener held by MyBaseAdapter. The adapter never changes isChecked itself, so the
 * listener's owner must update the beans and refresh the list to move the highlight.
 */
package com.alreto.yc_water_sdk.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyBaseAdapter;
import com.alreto.yc_water_sdk.bean.custom.PayNumBean;

import java.util.List;

public class RechargeNumAdapter extends MyBaseAdapter<PayNumBean, RechargeNumAdapter.RechargeNumViewHolder> {

    public RechargeNumAdapter(List<PayNumBean> details) {
        super(details);
    }


    @Override
    public RechargeNumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yc_item_pay_num_layout, parent, false);
        return new RechargeNumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RechargeNumViewHolder holder, final int position) {
        holder.tvTag.setText(datas.get(position).getNum() + "元");
        // Selected tiles use the selected background with white text; all others use the plain
        // background with #53ACFC text. Both branches set both properties so that recycled holders
        // are fully restyled.
        if (datas.get(position).isChecked()) {
            holder.tvTag.setBackgroundResource(R.drawable.yc_pay_num_selected_item_bg);
            holder.tvTag.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tvTag.setBackgroundResource(R.drawable.yc_pay_num_item_bg);
            holder.tvTag.setTextColor(Color.parseColor("#53ACFC"));
        }
        // The listener is rebuilt on each bind and passes the position captured at that bind to
        // mListener.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClick(position);
            }
        });
    }

    class RechargeNumViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;
        LinearLayout llItem;

        public RechargeNumViewHolder(View itemView) {
            super(itemView);

            tvTag = (TextView) itemView.findViewById(R.id.tvTag);
            llItem = (LinearLayout) itemView.findViewById(R.id.llItem);

        }
    }
}

/*
 * Lists scan-consume figures as label/number pairs, binding each ScanConsumeBean's tag and num
 * into two text views. Rows are display-only: no click listener is attached, so mListener is never
 * used here.
 */
package com.alreto.yc_water_sdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyBaseAdapter;
import com.alreto.yc_water_sdk.bean.custom.ScanConsumeBean;

import java.util.List;

public class ScanConsumeAdapter extends MyBaseAdapter<ScanConsumeBean, ScanConsumeAdapter.SCViewHolder> {

    public ScanConsumeAdapter(List<ScanConsumeBean> details) {
        super(details);
    }


    @Override
    public SCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yc_item_scan_consume_layout, parent, false);
        return new SCViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SCViewHolder holder, final int position) {
        // Both text fields are set on every bind, so a recycled holder never keeps the previous
        // row's values.
        holder.tvTag.setText(datas.get(position).getTag());
        holder.tvNum.setText(datas.get(position).getNum());
    }

    class SCViewHolder extends RecyclerView.ViewHolder {

        TextView tvNum;
        TextView tvTag;

        public SCViewHolder(View itemView) {
            super(itemView);

            tvNum = (TextView) itemView.findViewById(R.id.tvNum);
            tvTag = (TextView) itemView.findViewById(R.id.tvTag);

        }
    }
}

/*
 * Renders a payment-result list in a RecyclerView: position 0 is a header row and every other
 * position is a tag/value row. getItemViewType marks position 0 as type 1. onCreateViewHolder
 * inflates the header layout for that type and the row layout for any other type. onBindViewHolder
 * then fills whichever views that layout provides from the PayResultBean at the same position.
 * Rows flagged as history get lighter value text, and the first history row bound also shows a
 * wide divider, which the isFirstHistory flag tracks across binds.
 */
package com.alreto.yc_water_sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyBaseAdapter;
import com.alreto.yc_water_sdk.bean.custom.PayResultBean;

import java.util.List;

public class PayResultAdapter extends MyBaseAdapter<PayResultBean, PayResultAdapter.MyViewHolder> {

    Context mContext;

    /**
     * Cleared by the first bind of a history row and never set back to true in this adapter, so
     * only that one bind shows the wide divider; every later history bind hides it.
     */
    boolean isFirstHistory = true;

    public PayResultAdapter(Context context, List<PayResultBean> details) {
        super(details);
        this.mContext = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int res_id = R.layout.yc_item_pay_result_layout;
        // Type 1 (position 0 only) gets the header layout; any other type, which getItemViewType
        // always returns as 2, falls through to the row layout.
        switch (viewType) {
            case 1:
                res_id = R.layout.yc_result_head_layout;
                break;
            default:
                res_id = R.layout.yc_item_pay_result_layout;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(res_id, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        PayResultBean bean = datas.get(position);
        // Position 0 always holds a header holder because getItemViewType maps it to type 1, so
        // only header views are touched here; the row views do not exist in that layout.
        if (position == 0) {
            // The bean's visibility getters go straight into setVisibility, so they must return
            // one of View's visibility constants such as View.VISIBLE or View.GONE.
            holder.ivState.setImageResource(bean.getStateResId());
            holder.ivState.setVisibility(bean.getStateVisible());
            holder.tvTag1.setVisibility(bean.getTag1Visible());
            holder.tvTag2.setVisibility(bean.getTag2Visible());
            holder.tvTag3.setVisibility(bean.getTag3Visible());
            holder.tvTag1.setText(bean.getTag1Text());
            holder.tvTag2.setText(bean.getTag2Text());
            holder.tvTag3.setText(bean.getTag3Text());
        } else {

            holder.tvTag.setText(bean.getTag());
            holder.tvValue.setText(bean.getValue());
            // History rows get #FF666666 value text, a lighter grey than the #FF333333 used for
            // non-history rows, and only the first history bind gets the wide divider.
            if (bean.isHistory()) {
                if (isFirstHistory) {
                    isFirstHistory = false;
                    holder.viewWideBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.viewWideBottom.setVisibility(View.GONE);
                }
                holder.tvValue.setTextColor(Color.parseColor("#FF666666"));
            } else {
                holder.viewWideBottom.setVisibility(View.GONE);
                holder.tvValue.setTextColor(Color.parseColor("#FF333333"));
            }
            // isLineShow sets the thin divider for each row separately, independent of the history
            // styling above.
            if (bean.isLineShow()) {
                holder.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder.viewBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * Looks up the views of both layouts at once; findViewById returns null for ids missing from
     * the inflated layout, so header holders have null row fields and row holders have null header
     * fields.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;
        TextView tvValue;
        RelativeLayout rlContent;
        View viewBottom;
        View viewWideBottom;

        ImageView ivState;
        TextView tvTag1;
        TextView tvTag2;
        TextView tvTag3;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvTag = (TextView) itemView.findViewById(R.id.tvTag);
            tvValue = (TextView) itemView.findViewById(R.id.tvValue);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rlContent);
            viewBottom = itemView.findViewById(R.id.viewBottom);
            viewWideBottom = itemView.findViewById(R.id.viewWideBottom);

            ivState = (ImageView) itemView.findViewById(R.id.ivState);
            tvTag1 = (TextView) itemView.findViewById(R.id.tvTag1);
            tvTag2 = (TextView) itemView.findViewById(R.id.tvTag2);
            tvTag3 = (TextView) itemView.findViewById(R.id.tvTag3);
        }
    }
}

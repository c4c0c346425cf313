/*
 * RecyclerView adapter that shows consumption or recharge history from ConsumeOrRechargeBean
 * items. Each bind fills tag, time and amount as given, shows or hides a status label chosen from
 * the Config strings, and wires the row so a tap reports its position to mListener from
 * MyBaseAdapter.
 */
package com.alreto.yc_water_sdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyBaseAdapter;
import com.alreto.yc_water_sdk.bean.custom.ConsumeOrRechargeBean;

import java.util.List;

import static com.alreto.yc_water_sdk.Config.STATUS_CANCEL;
import static com.alreto.yc_water_sdk.Config.STATUS_FAIL;
import static com.alreto.yc_water_sdk.Config.STATUS_SUCCESS;
import static com.alreto.yc_water_sdk.Config.STATUS_WAIT;

public class ConsumeOrRechargeHistoryAdapter extends MyBaseAdapter<ConsumeOrRechargeBean, ConsumeOrRechargeHistoryAdapter.ConsumeOrRechargeHistoryViewHolder> {

  @Override
  public ConsumeOrRechargeHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yc_item_consume_or_recharge_layout, parent, false);
    return new ConsumeOrRechargeHistoryViewHolder(itemView);
  }

  public ConsumeOrRechargeHistoryAdapter(List<ConsumeOrRechargeBean> datas) {
    super(datas);
  }

  @Override
  public void onBindViewHolder(ConsumeOrRechargeHistoryViewHolder holder, final int position) {
    ConsumeOrRechargeBean item = datas.get(position);
    // A fresh listener is attached on every bind and captures the position bound then. mListener
    // is called without a null check, so it must be set before a row is tapped.
    holder.rlItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mListener.onClick(position);
      }
    });
    holder.tvTag.setText(item.getTag());
    holder.tvDate.setText(item.getTime());
    // The amount is shown as the bean gives it, with no sign prefix or status color.
    holder.tvNum.setText(item.getRightNum());
    if (item.getStatus() != null) {
      holder.tvState.setVisibility(View.VISIBLE);
      // the recharge codes, as CORHistoryListAdapter shows them: 1, 2 待支付; 3 成功; 4 失败; 5, 6 取消
      int status = item.getStatus();
      // Code 4 shows STATUS_FAIL; a code outside 1–6, such as 7, shows an empty label.
      holder.tvState.setText(status == 1 || status == 2 ? STATUS_WAIT : status == 3 ? STATUS_SUCCESS
          : status == 4 ? STATUS_FAIL : status == 5 || status == 6 ? STATUS_CANCEL : "");
    } else {
      // A null status removes the label from the layout.
      holder.tvState.setVisibility(View.GONE);
    }
  }

  //ViewHelder
  class ConsumeOrRechargeHistoryViewHolder extends RecyclerView.ViewHolder {
    ImageView ivIcon, ivRight;
    TextView tvTag, tvDate, tvNum, tvState;
    View mView;
    RelativeLayout rlItem;

    public ConsumeOrRechargeHistoryViewHolder(View itemView) {
      super(itemView);
      ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
      ivRight = (ImageView) itemView.findViewById(R.id.ivRight);
      tvTag = (TextView) itemView.findViewById(R.id.tvTag);
      tvDate = (TextView) itemView.findViewById(R.id.tvDate);
      tvNum = (TextView) itemView.findViewById(R.id.tvNum);
      tvState = (TextView) itemView.findViewById(R.id.tvState);
      mView = itemView.findViewById(R.id.itemView);
      rlItem = itemView.findViewById(R.id.rlItem);
    }
  }
}

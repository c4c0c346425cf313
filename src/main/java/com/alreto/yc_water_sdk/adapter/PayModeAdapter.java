/*
 * RecyclerView adapter for choosing a payment method from PayModelBean items. Type 1 shows the
 * Alipay label and zhifubao icon, type 2 the WeChat label and wechat icon. The check box mirrors
 * each item's check flag, and a tap on the row reports its position through mListener.
 */
package com.alreto.yc_water_sdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyBaseAdapter;
import com.alreto.yc_water_sdk.bean.custom.PayModelBean;

import java.util.List;

public class PayModeAdapter extends MyBaseAdapter<PayModelBean, PayModeAdapter.PayModeViewHolder> {

  @Override
  public PayModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yc_item_pay_model_layout, parent, false);
    return new PayModeViewHolder(itemView);
  }

  public PayModeAdapter(List<PayModelBean> datas) {
    super(datas);
  }

  @Override
  public void onBindViewHolder(PayModeViewHolder holder, final int position) {
    PayModelBean item = datas.get(position);
    // Types other than 1 and 2 set neither label nor icon, so a recycled row keeps what it showed
    // before.
    if (item.getPaymentModelType() == 1) {
      holder.tvTag.setText("支付宝");
      holder.ivIcon.setImageResource(R.drawable.zhifubao);
    } else if (item.getPaymentModelType() == 2) {
      holder.tvTag.setText("微信");
      holder.ivIcon.setImageResource(R.drawable.wechat);
    }
    // The check state comes from the model on every bind, so changing a selection means updating
    // the beans and rebinding.
    holder.check.setChecked(item.isCheck());
    // The listener captures this bind's position and calls mListener without a null check.
    holder.llPay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mListener.onClick(position);
      }
    });
  }

  //ViewHelder
  class PayModeViewHolder extends RecyclerView.ViewHolder {
    CheckBox check;
    ImageView ivIcon;
    TextView tvTag;
    LinearLayout llPay;

    public PayModeViewHolder(View itemView) {
      super(itemView);
      check = (CheckBox) itemView.findViewById(R.id.check);
      ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
      tvTag = (TextView) itemView.findViewById(R.id.tvTag);
      llPay = itemView.findViewById(R.id.llPay);
    }
  }
}

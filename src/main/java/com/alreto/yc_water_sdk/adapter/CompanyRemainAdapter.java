/*
 * RecyclerView adapter that lists per-organization balances from BalanceResultBean. Each row shows
 * the money formatted to two decimals, the organization name, and a colored badge. The badge
 * cycles through a fixed set of backgrounds by position. The item list comes from MyBaseAdapter's
 * datas field.
 */
package com.alreto.yc_water_sdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyBaseAdapter;
import com.alreto.yc_water_sdk.bean.result.BalanceResultBean;

import java.text.DecimalFormat;
import java.util.List;

/** @use 公司余额填充*/
public class CompanyRemainAdapter extends MyBaseAdapter<BalanceResultBean.WaterUserAccountListBean, CompanyRemainAdapter.CompanyRemainViewHolder> {
  /**
   * Six backgrounds reused in order: position 7 gives 7 % 6 = 1, the second one, yc_circle_bg2.
   */
  int[] colors = {R.drawable.yc_circle_bg1, R.drawable.yc_circle_bg2, R.drawable.yc_circle_bg3, R.drawable.yc_circle_bg4, R.drawable.yc_circle_bg5, R.drawable.yc_circle_bg6};
  /**
   * Pattern always prints at least one integer digit and exactly two decimals: 5 becomes "5.00",
   * 0.456 becomes "0.46".
   */
  DecimalFormat numFormat = new DecimalFormat("##0.00");

  public CompanyRemainAdapter(List<BalanceResultBean.WaterUserAccountListBean> datas) {
    super(datas);
  }

  @Override
  public CompanyRemainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yc_item_remain_layout, parent, false);
    return new CompanyRemainViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(CompanyRemainViewHolder holder, int position) {
    BalanceResultBean.WaterUserAccountListBean item = datas.get(position);
    holder.tvCompanyRemain.setText(numFormat.format(item.getMoney()));
    holder.tvCompanyName.setText(item.getOrganizationName());
    // Modulo keeps the index inside the array for any number of rows.
    holder.tvCompanyColor.setBackgroundResource(colors[position % colors.length]);
  }

  //自定义ViewHolder
  class CompanyRemainViewHolder extends RecyclerView.ViewHolder {
    TextView tvCompanyColor;
    TextView tvCompanyName;
    TextView tvCompanyRemain;

    public CompanyRemainViewHolder(View itemView) {
      super(itemView);
      tvCompanyColor = (TextView) itemView.findViewById(R.id.tvCompanyColor);
      tvCompanyName = (TextView) itemView.findViewById(R.id.tvCompanyName);
      tvCompanyRemain = (TextView) itemView.findViewById(R.id.tvCompanyRemain);
    }
  }

}

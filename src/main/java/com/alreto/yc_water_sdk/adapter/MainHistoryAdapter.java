/*
 * RecyclerView adapter for MainHistoryBean entries, each shown as a tag text and an image. Tapping
 * a row's llItem reports the row's position through mListener, inherited from MyBaseAdapter.
 */
package com.alreto.yc_water_sdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyBaseAdapter;
import com.alreto.yc_water_sdk.bean.custom.MainHistoryBean;

import java.util.List;

public class MainHistoryAdapter extends MyBaseAdapter<MainHistoryBean, MainHistoryAdapter.MainHistoryViewHolder> {

  @Override
  public MainHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yc_item_main_history_layout, parent, false);
    return new MainHistoryViewHolder(itemView);
  }

  public MainHistoryAdapter(List<MainHistoryBean> datas) {
    super(datas);
  }

  @Override
  public void onBindViewHolder(MainHistoryViewHolder holder, final int position) {
    holder.tvTag.setText(datas.get(position).getTag());
    // getUrl supplies the value passed to setImageResource, so it must be a drawable resource id,
    // not a web address.
    holder.ivCost.setImageResource(datas.get(position).getUrl());
    // The click handler captures the position bound at this time and calls mListener without a
    // null check.
    holder.llItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mListener.onClick(position);
      }
    });
  }

  //ViewHelder
  class MainHistoryViewHolder extends RecyclerView.ViewHolder {
    ImageView ivCost;
    TextView tvTag;
    LinearLayout llItem;

    public MainHistoryViewHolder(View itemView) {
      super(itemView);
      ivCost = (ImageView) itemView.findViewById(R.id.ivCost);
      tvTag = (TextView) itemView.findViewById(R.id.tvTag);
      llItem = itemView.findViewById(R.id.llItem);
    }
  }
}

/*
 * ListView adapter that renders recharge or consumption history rows from ConsumeOrRechargeBean
 * items supplied through MyListBaseAdapter. Rows are recycled with a ViewHolder kept in the view's
 * tag. Each item's status code picks a label from Config, a text color and whether the amount gets
 * a plus sign. Its payment type picks the icon.
 */
package com.alreto.yc_water_sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyListBaseAdapter;
import com.alreto.yc_water_sdk.bean.custom.ConsumeOrRechargeBean;

import static com.alreto.yc_water_sdk.Config.STATUS_CANCEL;
import static com.alreto.yc_water_sdk.Config.STATUS_FAIL;
import static com.alreto.yc_water_sdk.Config.STATUS_SUCCESS;
import static com.alreto.yc_water_sdk.Config.STATUS_WAIT;

public class CORHistoryListAdapter extends MyListBaseAdapter<ConsumeOrRechargeBean> {
  public CORHistoryListAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    // A new row is inflated and scanned with findViewById once, then its holder rides in the tag
    // so recycled rows skip those lookups.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.yc_item_consume_or_recharge_layout, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    String status = "";
    ConsumeOrRechargeBean itemInfo = getItem(position);
    holder.tvTag.setText(itemInfo.getTag());
    holder.tvDate.setText(itemInfo.getTime());
    // With a status, the label is shown. Codes 1–3 prefix the amount with "+", so rightNum "10.00"
    // with code 3 shows "+10.00" with a green label. Codes 4–6 show it bare. Any other code shows
    // an empty label and leaves tvNum and the label color as the reused row had them.
    if (itemInfo.getStatus() != null) {
      holder.tvState.setVisibility(View.VISIBLE);
      switch (itemInfo.getStatus()) {
        case 1://未支付
        case 2:
          status = STATUS_WAIT;
          holder.tvNum.setText("+" + itemInfo.getRightNum());
          holder.tvState.setTextColor(Color.parseColor("#FFA975"));
          break;
        case 3://支付成功
          status = STATUS_SUCCESS;
          holder.tvNum.setText("+" + itemInfo.getRightNum());
          holder.tvState.setTextColor(Color.parseColor("#00C800"));
          break;
        case 4://支付失败
          status = STATUS_FAIL;
          holder.tvNum.setText(itemInfo.getRightNum());
          holder.tvState.setTextColor(Color.parseColor("#FFFF7575"));
          break;
        case 5://订单取消
        case 6:
          status = STATUS_CANCEL;
          holder.tvNum.setText(itemInfo.getRightNum());
          holder.tvState.setTextColor(Color.parseColor("#FFFF7575"));
          break;
      }
      holder.tvState.setText(status);
    } else {
      // A null status hides the label and shows the amount without a sign.
      holder.tvNum.setText(itemInfo.getRightNum());
      holder.tvState.setVisibility(View.GONE);
    }
    // Type 1 shows the zhifubao icon and 2 the wechat icon; other values keep whatever icon the
    // recycled row had.
    switch (itemInfo.getPayType()) {
      case 1:
        holder.ivIcon.setImageResource(R.drawable.zhifubao);
        break;
      case 2:
        holder.ivIcon.setImageResource(R.drawable.wechat);
        break;
    }

    return convertView;
  }

  /**
   * Caches the row's child views so each binding only sets values.
   */
  class ViewHolder {
    ImageView ivIcon, ivRight;
    TextView tvTag, tvDate, tvNum, tvState;
    View mView;
    RelativeLayout rlItem;

    public ViewHolder(View convertView) {
      ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
      ivRight = (ImageView) convertView.findViewById(R.id.ivRight);
      tvTag = (TextView) convertView.findViewById(R.id.tvTag);
      tvDate = (TextView) convertView.findViewById(R.id.tvDate);
      tvNum = (TextView) convertView.findViewById(R.id.tvNum);
      tvState = (TextView) convertView.findViewById(R.id.tvState);
      mView = convertView.findViewById(R.id.itemView);
      rlItem = convertView.findViewById(R.id.rlItem);
    }
  }
}

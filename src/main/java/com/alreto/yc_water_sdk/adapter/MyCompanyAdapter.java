/*
 * RecyclerView adapter listing the user's organizations from PersonInfoResultBean. A check box
 * marks the default one. A tap on a row reports its position through mListener. The divider under
 * each row is hidden on the last row only.
 */
package com.alreto.yc_water_sdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyBaseAdapter;
import com.alreto.yc_water_sdk.bean.result.PersonInfoResultBean;

import java.util.List;

public class MyCompanyAdapter extends MyBaseAdapter<PersonInfoResultBean.OrganizationListBean, MyCompanyAdapter.MyCompanyViewHolder> {

  @Override
  public MyCompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yc_item_my_company_layout, parent, false);
    return new MyCompanyViewHolder(itemView);
  }

  public MyCompanyAdapter(List<PersonInfoResultBean.OrganizationListBean> datas) {
    super(datas);
  }

  @Override
  public void onBindViewHolder(MyCompanyViewHolder holder, final int position) {
    PersonInfoResultBean.OrganizationListBean item = datas.get(position);
    holder.tvCompany.setText(item.getOrganizationName());
    // Only isDefault equal to 1 checks the box; any other value clears it, so a recycled row never
    // keeps a stale check.
    holder.checkCompany.setChecked(item.getIsDefault() == 1);
    // The listener captures this bind's position and is called without a null check on mListener.
    holder.rlItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mListener.onClick(position);
      }
    });
    // Both branches set visibility because a holder that was last may be reused for a middle row;
    // with 3 items only position 2 hides its divider.
    if (position == (datas.size() - 1)) {
      //最后一个item，分割线隐藏
      holder.viewBottom.setVisibility(View.GONE);
    } else {
      holder.viewBottom.setVisibility(View.VISIBLE);
    }
  }

  //ViewHelder
  class MyCompanyViewHolder extends RecyclerView.ViewHolder {
    CheckBox checkCompany;
    TextView tvCompany;
    RelativeLayout rlItem;
    View viewBottom;

    public MyCompanyViewHolder(View itemView) {
      super(itemView);
      checkCompany = (CheckBox) itemView.findViewById(R.id.checkCompany);
      tvCompany = (TextView) itemView.findViewById(R.id.tvCompany);
      rlItem = itemView.findViewById(R.id.rlItem);
      viewBottom = itemView.findViewById(R.id.viewBottom);
    }
  }
}

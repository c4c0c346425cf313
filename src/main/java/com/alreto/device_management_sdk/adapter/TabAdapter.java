/*
 * Binds each home tab menu entry: the title, an icon loaded by Glide from the item's icon value,
 * and a badge showing the error count.
 */
package com.alreto.device_management_sdk.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.bean.result.GoToDmResult;

import java.util.List;

/**
 * 首页Tab项目列表 适配器
 */

public class TabAdapter extends BaseQuickAdapter<GoToDmResult.ResourceMenuListBean, BaseViewHolder> {


    public TabAdapter(@Nullable List<GoToDmResult.ResourceMenuListBean> data) {
        super(R.layout.item_dm_tab_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoToDmResult.ResourceMenuListBean item) {
        TextView tvItemNoticeNum = helper.getView(R.id.tvItemNoticeNum);
        // The badge appears only for a positive count, so 3 shows "3". Zero or a negative count
        // hides it with GONE, so it takes no space.
        if (item.getErrorNum() > 0) {
            tvItemNoticeNum.setVisibility(View.VISIBLE);
            tvItemNoticeNum.setText(item.getErrorNum() + "");
        }else{
            tvItemNoticeNum.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvItemName, item.getTitle());
        // Uses the row view's own context, not the adapter's stored one, and passes the icon value
        // to Glide unchanged.
        Glide.with(helper.getConvertView().getContext()).load(item.getIcon()).into((ImageView)helper.getView(R.id.ivItemIcon));
    }

}

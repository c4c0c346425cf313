/*
 * Lists popup options as tag text and highlights one chosen row in blue, with all other rows in
 * dark grey. The chosen index is set from outside through setChecked.
 */
package com.alreto.device_management_sdk.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.bean.custom.ItemPopBean;

import java.util.List;

/**
 * 弹窗内容 适配器
 */

public class PopAdapter extends BaseQuickAdapter<ItemPopBean, BaseViewHolder> {


    public PopAdapter(@Nullable List<ItemPopBean> data) {
        super(R.layout.item_pop_layout, data);
    }

    /**
     * Index of the highlighted row, or null when nothing is chosen; it is compared with the
     * holder's position.
     */
    Integer position;
    @Override
    protected void convert(BaseViewHolder helper, ItemPopBean item) {
        helper.setText(R.id.tvTag, item.getTag());
        TextView tvTag = helper.getView(R.id.tvTag);
        if (null!=position&&helper.getPosition() == position) {
            tvTag.setTextColor(Color.parseColor("#4a90e2"));
        } else {
            tvTag.setTextColor(Color.parseColor("#FF333333"));
        }
    }
    public void setChecked(Integer position) {
        this.position = position;
        // Every row is rebound, so the old highlight is cleared and the new one is drawn; moving
        // from 2 to 5 recolours both rows.
        notifyDataSetChanged();
    }
}

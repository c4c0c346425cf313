/*
 * Binds each maintenance record row to its name and time text, with no other per-row logic.
 */
package com.alreto.device_management_sdk.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.bean.custom.ItemMaintainBean;

import java.util.List;

/**
 * 维修保养记录 适配器
 */

public class MaintainAdapter extends BaseQuickAdapter<ItemMaintainBean, BaseViewHolder> {


    public MaintainAdapter(@Nullable List<ItemMaintainBean> data) {
        super(R.layout.item_maintain_info_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMaintainBean item) {
        // setText returns the holder, so both fields are set in one chain; the values are shown
        // exactly as the bean holds them.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvTime, item.getTime());
    }
}

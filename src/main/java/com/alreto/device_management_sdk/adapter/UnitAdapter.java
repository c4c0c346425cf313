/*
 * Binds each organisation row to its name and to a total-device line built from its device count.
 */
package com.alreto.device_management_sdk.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.bean.result.UnitsResult;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<UnitsResult.WaterOrganizationListBean, BaseViewHolder> {


    public UnitAdapter(@Nullable List<UnitsResult.WaterOrganizationListBean> data) {
        super(R.layout.item_dm_unit_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitsResult.WaterOrganizationListBean item) {
        // A count of 12 reads 设备总数：12, with the count appended to the fixed label by string
        // concatenation.
        helper.setText(R.id.tvName, item.getOrganizationName())
                .setText(R.id.tvNum, "设备总数：" + item.getDeviceNum());
    }
}

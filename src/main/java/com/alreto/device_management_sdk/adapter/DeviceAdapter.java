/*
 * Binds each device list row: a name made of "No." plus the device code, the address, and a status
 * icon and coloured label chosen from the status code.
 */
package com.alreto.device_management_sdk.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.bean.result.GetDevicesResult;

import java.util.List;

/**
 * 设备列表 适配器
 */

public class DeviceAdapter extends BaseQuickAdapter<GetDevicesResult.DeviceListBean, BaseViewHolder> {


    public DeviceAdapter(@Nullable List<GetDevicesResult.DeviceListBean> data) {
        super(R.layout.item_device_manager_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDevicesResult.DeviceListBean item) {
        // For example, device code 17 is shown as No.17.
        helper.setText(R.id.tvName, "No." + item.getDeviceCode())
                .setText(R.id.tvAddress, item.getAddress());
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // Status 1, 2 and 3 map to the normal, offline and abnormal icon, label and colour. Any
        // other value sets nothing, so a recycled row keeps the look of the device it showed
        // before.
        switch (item.getStatus()) {

            case 1://正常
                // Glide loads the drawable asynchronously and ties the request to the ImageView,
                // which replaces any load still pending for a recycled row.
                Glide.with(mContext).load(R.drawable.normal).into(ivIcon);
                tvStatus.setText("正常");
                tvStatus.setTextColor(Color.parseColor("#4A90E2"));
                break;
            case 2://离线
                Glide.with(mContext).load(R.drawable.disconnected).into(ivIcon);
                tvStatus.setText("离线");
                tvStatus.setTextColor(Color.parseColor("#9B9B9B"));
                break;
            case 3://异常
                Glide.with(mContext).load(R.drawable.unormal).into(ivIcon);
                tvStatus.setText("异常");
                tvStatus.setTextColor(Color.parseColor("#F5A623"));
                break;
        }
    }

}

/*
 * Binds each add-device form row: a tag label plus either a read-only TextView or an editable
 * EditText, chosen by the item's type, with an optional right arrow. Placeholder text is written
 * into the views when an item has no content.
 */
package com.alreto.device_management_sdk.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.bean.custom.ItemAddDeviceBean;

import java.util.List;

/**
 * 新增设备适配器
 */

public class AddDeviceAdapter extends BaseQuickAdapter<ItemAddDeviceBean, BaseViewHolder> {


    public AddDeviceAdapter(@Nullable List<ItemAddDeviceBean> data) {
        super(R.layout.item_dm_add_devices_layout, data);
    }

    /**
     * Held by the adapter rather than the row, and reassigned each time a row with isShowRight is
     * bound.
     */
    Drawable drawableRight;

    @Override
    protected void convert(BaseViewHolder helper, ItemAddDeviceBean item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        EditText etContent = helper.getView(R.id.etContent);
        helper.setText(R.id.tvTag, item.getTag());
        // Type 0 shows the TextView with a select placeholder, 1 shows the EditText with an
        // example placeholder, and 2 shows the TextView with no placeholder. Any other type leaves
        // visibility as the recycled view had it.
        switch (item.getType()) {//类型
            case 0:
                tvContent.setVisibility(View.VISIBLE);
                etContent.setVisibility(View.GONE);
                // The placeholder goes into the hidden EditText. The visible TextView also shows it
                // below when the content is empty.
                etContent.setText(TextUtils.isEmpty(item.getContent()) ? "请选择" : item.getContent());
                break;
            case 1:
                tvContent.setVisibility(View.GONE);
                etContent.setVisibility(View.VISIBLE);
                etContent.setText(TextUtils.isEmpty(item.getContent()) ? "请输入如：301" : item.getContent());

                break;
            case 2:
                tvContent.setVisibility(View.VISIBLE);
                etContent.setVisibility(View.GONE);
                // Type 2 writes an empty string rather than skipping, so a recycled row does not
                // keep another item's text.
                etContent.setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
                break;

            default:
                break;
        }

        // Only type 0 gets a placeholder here; for other types the content is shown as is, so type
        // 2 with empty content shows a blank.
        tvContent.setText(item.getType() == 0 && TextUtils.isEmpty(item.getContent()) ? "请选择" : item.getContent());

        // The arrow is only set when isShowRight is true; otherwise it is cleared.
        if (item.isShowRight()) {
            drawableRight = mContext.getResources().getDrawable(R.drawable.arrow_right); // 获取drawable对象
            tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null); // 设置上下左右图片(这里只设置右侧图片)
            // The value is in pixels, not dp, so the gap looks smaller on denser screens.
            tvContent.setCompoundDrawablePadding(10); // 图片和文字之间间隔padding
        } else {
            // Clearing is needed because views are recycled; a row that once showed an arrow would
            // otherwise keep it.
            tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

}

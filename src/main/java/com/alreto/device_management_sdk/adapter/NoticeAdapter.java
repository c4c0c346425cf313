/*
 * Binds each notice row: an icon chosen from the userShow flag and the business type, plus the
 * message title and publish time.
 */
package com.alreto.device_management_sdk.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.bean.result.MessagesResult;

import java.util.List;

/**
 * 消息通知 适配器
 */

public class NoticeAdapter extends BaseQuickAdapter<MessagesResult.MessageListBean, BaseViewHolder> {


    public NoticeAdapter(@Nullable List<MessagesResult.MessageListBean> data) {
        super(R.layout.item_dm_notice_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagesResult.MessageListBean item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // userShow 0 always gets the normal icon. userShow 1 uses the abnormal icon for business
        // type 4 and the offline icon for type 5. Any other combination loads nothing, so the row
        // keeps whatever icon it last held.
        switch (item.getUserShow()) {
            case 0:
                Glide.with(mContext).load(R.drawable.normal).into(ivIcon);
                break;
            case 1:
                if (item.getBusinessType() == 4)//设备异常
                    Glide.with(mContext).load(R.drawable.unormal).into(ivIcon);
                else if (item.getBusinessType() == 5)//设备离线
                    Glide.with(mContext).load(R.drawable.disconnected).into(ivIcon);
                break;
        }
        helper.setText(R.id.tvContent, item.getTitle())
                .setText(R.id.tvTime, item.getPublishTime());
    }
}

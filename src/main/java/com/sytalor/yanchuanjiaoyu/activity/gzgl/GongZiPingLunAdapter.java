/*
 * Shows the comment entries of a salary record, one per row. Each row gets a name, description,
 * time, an icon chosen by IconLoader from the name and photo URL, and a status line that is filled
 * only for entries with status -1.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1802;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;

import java.util.List;

public class GongZiPingLunAdapter extends BaseQuickAdapter<Bean1802.DataBean.DetailInfoBean.RefusedDetailArrBean, BaseViewHolder> {
    public GongZiPingLunAdapter(@Nullable List<Bean1802.DataBean.DetailInfoBean.RefusedDetailArrBean> data) {
        super(R.layout.item_coment_gongzi_foot,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean1802.DataBean.DetailInfoBean.RefusedDetailArrBean item) {
        helper.setText(R.id.tv_foot_detial,item.getDes())
                .setText(R.id.tv_foot_time,item.getSignatureTime())
                .setText(R.id.tv_foot_name,item.getName());
        // Both the image and the text view are passed to IconLoader, which decides from the name
        // and photo URL what they show.
        ImageView icon = helper.getView(R.id.iv_foot_icon);
        TextView iconName = helper.getView(R.id.tv_icon_name);

        IconLoader.load(icon,iconName,item.getName(),item.getPhotoUrl());
        // Entries with status -1 show status_str in red in tv_foot_status; others clear it.
        if (item.getStatus()==-1){
            helper.setText(R.id.tv_foot_status,item.getStatus_str())
                    .setTextColor(R.id.tv_foot_status,mContext.getResources().getColor(R.color.red));
        } else {
            // The status text is set to empty explicitly, because recycled rows may still hold the
            // status text of an earlier status -1 entry.
            helper.setText(R.id.tv_foot_status,"");
        }
    }
}

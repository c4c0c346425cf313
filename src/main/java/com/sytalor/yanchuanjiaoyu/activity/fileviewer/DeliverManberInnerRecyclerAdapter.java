package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.UserInfo;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;

import java.util.List;

/**
 * Lists users with name, avatar and a read badge.
 */
public class DeliverManberInnerRecyclerAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    public DeliverManberInnerRecyclerAdapter( @Nullable List<UserInfo> data) {
        super(R.layout.item_deliver_inner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
       helper.setText(R.id.tv_name,item.getName());
        ImageView imageView=helper.getView(R.id.iv_icon);
        TextView textView=helper.getView(R.id.tv_icon_name);
        TextView tvStatus=helper.getView(R.id.tv_status);
        // A null read value hides the badge. 1 shows a green read badge and 0 a red unread one.
        // Other values leave the badge as it is.
        if (item.getRead()==null){
            tvStatus.setVisibility(View.GONE);
        }else {
            if (item.getRead()==1){
                tvStatus.setText("已阅");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bt_bg_green));
            }else if (item.getRead()==0){
                tvStatus.setText("未阅");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bt_bg_red));
            }
        }
        IconLoader.load(imageView,textView,item.getName(),item.getPhoto(),1);
    }
}

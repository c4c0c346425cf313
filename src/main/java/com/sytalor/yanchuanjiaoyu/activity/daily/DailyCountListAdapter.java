/*
 * Renders each statistics entry into R.layout.item_daily_count, setting its title and loading its
 * drawable into the icon through Glide.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;

import java.util.List;

public class DailyCountListAdapter extends BaseQuickAdapter<DailyCountListActivity.ItemType, BaseViewHolder> {
    public DailyCountListAdapter(@Nullable List<DailyCountListActivity.ItemType> data) {
        super(R.layout.item_daily_count, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyCountListActivity.ItemType item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // getRes_id() is passed to Glide as a resource id; for example, the daily entry loads
        // R.drawable.daily_big.
        Glide.with(mContext).load(item.getRes_id()).into((ImageView) helper.getView(R.id.iv_icon));
    }
}

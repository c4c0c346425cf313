/*
 * Lists one salary record's entries as title and value rows in item_my_gongzi, with
 * BaseQuickAdapter creating and recycling the rows.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1802;

import java.util.List;

public class GongZiListAdapter extends BaseQuickAdapter<Bean1802.DataBean.DetailInfoBean.WageInfoBean, BaseViewHolder> {
    public GongZiListAdapter(@Nullable List<Bean1802.DataBean.DetailInfoBean.WageInfoBean> data) {
        super(R.layout.item_my_gongzi,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean1802.DataBean.DetailInfoBean.WageInfoBean item) {
        // Each row sets only tv_key to the entry's title and tv_value to its value.
        helper.setText(R.id.tv_key,item.getTitle())
        .setText(R.id.tv_value,item.getValue());

    }
}

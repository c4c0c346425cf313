/*
 * Renders each diary content entry as one label/value row, taken only from the first group of that
 * entry.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1425.DataBean.UserDiaryListBean.ContentBean;

import java.util.List;

public class ReadDailyViewAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {


    public ReadDailyViewAdapter(@Nullable List<ContentBean> data) {
        super(R.layout.daily_read_view_layout_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentBean item) {

        // Reads group index 0, so each entry must carry at least one group; an empty group list
        // throws here.
        helper.setText(R.id.tv_name, item.getGroup().get(0).getLabel() + "：  ")
                .setText(R.id.tv_content, item.getGroup().get(0).getValue());

    }
}

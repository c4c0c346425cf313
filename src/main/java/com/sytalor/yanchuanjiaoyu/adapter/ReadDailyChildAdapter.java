/*
 * Renders one label/value pair per row, with a full-width colon after the label. Given a label "A"
 * and a value "b", tv_name shows "A：" and tv_content shows "b".
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1430.DataBean.UserDiaryBean.ContentBean.GroupBean;

import java.util.List;

public class ReadDailyChildAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {


    public ReadDailyChildAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.read_layout_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {

        helper.setText(R.id.tv_name, item.getLabel() + "：")
                .setText(R.id.tv_content, item.getValue());

    }
}

/*
 * Lists company names for search results, one text row per company.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.custom.SelectCompanyBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SelectCompanyBean, BaseViewHolder> {

    public SearchAdapter(@Nullable List<SelectCompanyBean> data) {
        super(R.layout.item_search_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCompanyBean item) {

        // Only the company name is shown.
        helper.setText(R.id.tvCompanyName, item.getName());
    }
}

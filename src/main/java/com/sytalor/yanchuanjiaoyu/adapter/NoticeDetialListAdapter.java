/*
 * Binds one urgent notice per row through BaseQuickAdapter's convert: title, content, and an
 * expiry line built from the deadline.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.UrgentMessagesBean;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;

import java.util.List;

/**
 * The urgent notices, one row each: title, content and until when it is shown.
 */
public class NoticeDetialListAdapter extends BaseQuickAdapter<UrgentMessagesBean, BaseViewHolder> {

    public NoticeDetialListAdapter(int layoutResId, @Nullable List<UrgentMessagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UrgentMessagesBean item) {
        helper.setText(R.id.tv_notice_title, item.getTitle());
        helper.setText(R.id.tv_notice_content, item.getContent());
        // When there is no deadline the text is set to empty rather than skipped, so a reused row
        // does not keep another notice's expiry.
        helper.setText(R.id.tv_notice_time, item.getDeadTime() == null ? "" : "有效期至 " + TimeUtils.toData(item.getDeadTime().getTime()));
    }
}

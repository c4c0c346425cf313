/*
 * Lists the approvers in a group, one row each. Each row shows the business name as text and an
 * avatar.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelApproverListBean;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;

import java.util.List;

public class ApprovalGroupAdapter extends BaseQuickAdapter<SchoolFlowModelApproverListBean, BaseViewHolder> {

    public ApprovalGroupAdapter(@Nullable List<SchoolFlowModelApproverListBean> data) {
        super(R.layout.group_approver_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolFlowModelApproverListBean item) {
        helper.setText(R.id.tv_name, item.getBusinessName());
        // IconLoader receives the avatar image, the text view laid over it, the name and the icon
        // URL. What goes into each view is decided there.
        IconLoader.load((ImageView) helper.getView(R.id.iv_icon),
                (TextView) helper.getView(R.id.tv_iconName),
                item.getBusinessName(),
                item.getBusinessIconUrl());
    }
}

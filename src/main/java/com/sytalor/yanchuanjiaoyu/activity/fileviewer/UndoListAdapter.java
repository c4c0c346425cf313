/*
 * Shows member rows for a BaseQuickAdapter list. Each row gets the member's name and a check icon
 * shown only when the member is checked. It also gets an avatar that IconLoader builds from the
 * photo, with the name passed alongside for its text view.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1510;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;

import java.util.List;

public class UndoListAdapter extends BaseQuickAdapter<Bean1510.DataBean.MemberListBean, BaseViewHolder> {

    public UndoListAdapter(@Nullable List<Bean1510.DataBean.MemberListBean> data) {
        super(R.layout.addwritepeople_list_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean1510.DataBean.MemberListBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setVisible(R.id.iv_check,item.isChecked());
        IconLoader.load((ImageView) helper.getView(R.id.iv_icon), (TextView) helper.getView(R.id.tv_iconName),
                item.getName(), item.getPhoto());
    }
}

/*
 * Binds each wage-list row: the user's name, actual wage total and signature-confirmation text go
 * into the row's text views, the status text is tinted by confirmation state, and IconLoader fills
 * the avatar from the name and photo URL.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1801;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;

import java.util.List;

public class WageListAdapter extends BaseQuickAdapter<Bean1801.DataBean.UserWageListBean, BaseViewHolder> {
    /**
     * ARGB text colours for the status label, indexed by the signature-confirmation value plus
     * one, so the values -1 through 2 map to indexes 0 through 3.
     */
    int[] status_color = {0xffe74848, 0xffebb04f, 0xff63c257, 0xffebb04f};

    public WageListAdapter(@Nullable List<Bean1801.DataBean.UserWageListBean> data) {
        super(R.layout.item_wage_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Bean1801.DataBean.UserWageListBean item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_value, item.getActualWageTotal() + "")
                .setText(R.id.tv_status, item.getSignatureConfirmInfo());
        Log.i("status", item.getSignatureConfirm() + item.getSignatureConfirmInfo());
        ((TextView) helper.getView(R.id.tv_status)).setTextColor(status_color[item.getSignatureConfirm() + 1]);
        IconLoader.load((ImageView) helper.getView(R.id.iv_icon), (TextView) helper.getView(R.id.tv_icon_name), item.getUserName(), item.getPhotoUrl());

    }
}

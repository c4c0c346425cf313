/*
 * Shows the pictures of one inspection record. Each row's image view loads its file URL through
 * Glide, with a fade-in on arrival.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;

import java.util.List;

/**
 * 巡检图片浏览界面的图片适配器
 */
public class RoutingInspectionDetailPictureAdapter extends BaseQuickAdapter<UserSchoolFileListBean, BaseViewHolder> {
    public RoutingInspectionDetailPictureAdapter(int layoutResId, @Nullable List<UserSchoolFileListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSchoolFileListBean item) {


        ImageView pictureView = helper.getView(R.id.routing_inspection_detail_picture);

        // Each image fades in over 200 milliseconds as it arrives.
        Glide.with(mContext).load(item.getUrl()).transition(new DrawableTransitionOptions().crossFade(200)).into(pictureView);

    }
}

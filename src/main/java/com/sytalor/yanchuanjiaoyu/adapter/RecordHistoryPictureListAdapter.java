/*
 * Loads each file's URL into the row's picture view with Glide, using whatever row layout the
 * caller passes in.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;

import java.util.List;

/**
 * 记录列表内图片列表适配器
 */
class RecordHistoryPictureListAdapter extends BaseQuickAdapter<UserSchoolFileListBean, BaseViewHolder> {

    public RecordHistoryPictureListAdapter(int layoutResId, @Nullable List<UserSchoolFileListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSchoolFileListBean item) {
        ImageView pictureView = helper.getView(R.id.routing_inspection_picture);
        // Glide is tied to the adapter's context. A recycled row's image view gets the new
        // request, which replaces its earlier one.
        Glide.with(mContext).load(item.getUrl()).into(pictureView);
    }

}

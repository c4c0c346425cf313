/*
 * Shows FileInfo items as thumbnails with an optional delete button. An item flagged as the add
 * entry shows the R.drawable.ad image and hides the button. Other items show the button only when
 * they can be deleted. Their picture comes from the local path first, with the URL used only when
 * the path is empty.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.bean.FileInfo;

import java.util.List;

public class AddPhotoFileAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {

    public AddPhotoFileAdapter(@Nullable List<FileInfo> data) {
        super(R.layout.item_add_photo_file_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfo item) {
        // Registers the delete view for BaseQuickAdapter's child-click callback, so the owner
        // handles delete taps there.
        helper.addOnClickListener(R.id.ivDelete);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView ivDelete = helper.getView(R.id.ivDelete);
        if (item.isAdd()) {
            Glide.with(mContext).load(R.drawable.ad).into(ivIcon);
            ivDelete.setVisibility(View.GONE);
        } else {
            if (item.isCanDelete()) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
            // If both the path and the URL are empty, no load starts and the image view keeps
            // whatever it showed before.
            if (!TextUtils.isEmpty(item.getAbsPath())) {
                Glide.with(mContext).load(item.getAbsPath()).into(ivIcon);
            } else if (!TextUtils.isEmpty(item.getUrl())) {
                Glide.with(mContext).load(item.getUrl()).into(ivIcon);
            }
        }
    }
}

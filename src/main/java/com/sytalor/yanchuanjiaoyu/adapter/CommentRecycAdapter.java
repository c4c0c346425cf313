/*
 * Binds comment entries into RecyclerView rows with the same row layout as CommentAdapter. It sets
 * the name, the fixed comment label, the full creation time and the content, and loads the avatar
 * through IconLoader. The separator and status icon are not touched, so they keep whatever the
 * layout defines.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.CommentListBean;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;

import java.util.List;

public class CommentRecycAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {

    public CommentRecycAdapter(@Nullable List<CommentListBean> data) {
        super(R.layout.approcal_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {
        // Each setText returns the holder, so the calls chain. getCreateTime() must not be null;
        // the time shows as "yyyy-MM-dd HH:mm:ss".
        helper.setText(R.id.tv_name, item.getUserName()).setText(R.id.tv_status, "评论")
        .setText(R.id.tv_time, TimeUtils.getTime(item.getCreateTime().getTime(), "yyyy-MM-dd HH:mm:ss"))
        .setText(R.id.tv_content, item.getContent());
        // The casts pick the view types that IconLoader.load takes for the avatar image and the
        // name icon text.
        IconLoader.load((ImageView) helper.getView(R.id.iv_head), (TextView) helper.getView(R.id.tv_iconName), item.getUserName(), item.getUserPhoto());


    }


}

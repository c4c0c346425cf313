/*
 * Binds circulated-file entries into item_fileviewer_list rows. IconLoader draws the sender's
 * avatar from the photo URL and user name. Then the code, title, time and two values from the
 * content groups are set. The read-status column is filled only when showStatus is true, with
 * getStatus turning the read code into a label.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1501;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;

import java.util.List;

public class FileViewerRecycAdapter extends BaseQuickAdapter<Bean1501.DataBean.ListBean, BaseViewHolder> {

    public boolean showStatus = false;

    public FileViewerRecycAdapter(@Nullable List<Bean1501.DataBean.ListBean> data) {
        super(R.layout.item_fileviewer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean1501.DataBean.ListBean item) {

        String iconUrl = item.getUserPhoto();

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvIconName = helper.getView(R.id.tv_icon_name);

        String target = item.getUserName();

        IconLoader.load(ivIcon,tvIconName,target,item.getUserPhoto());
        helper.setText(R.id.tv_code, "传阅编号:" + item.getId());
        helper.setText(R.id.title, item.getUserName() + "传阅的文件");
        if (showStatus) {
            // Clearing the text in the else branch keeps a recycled row from showing an old status
            // while the flag is off.
            helper.setText(R.id.tv_statuc, this.getStatus(item.getRead(), item.getReadFilePercent()));
        } else {
            helper.setText(R.id.tv_statuc, "");
        }
        helper.setText(R.id.tv_time, TimeUtils.getTime(item.getCreateTime().getTime(), "yyyy-MM-dd HH:mm:ss"));

        // When content is present, entries 0 and 1 must each have a non-empty group, and the first
        // value of each is shown. When it is null, both fields are cleared.
        if(item.getContent() != null) {
            helper.setText(R.id.tv_jhwc, item.getContent().get(0).getGroup().get(0).getValue());
            helper.setText(R.id.tv_sjwc, item.getContent().get(1).getGroup().get(0).getValue());
        } else {
            helper.setText(R.id.tv_jhwc, "");
            helper.setText(R.id.tv_sjwc, "");
        }
    }
    /**
     * Maps a nullable read code to a label: null gives empty, 0 unread and 1 read. 2 gives partial
     * read with readFilePercent on a new line, so read 2 with "40%" gives "部分阅读\n40%". Any other
     * code gives empty.
     */
    private String getStatus(Integer read, String readFilePercent) {
        if (read == null) {
            return "";
        }
        if (read == 0) {
            return "未读";
        } else if (read == 1) {
            return "已读";
        } else if (read == 2) {
            return "部分阅读\n" + readFilePercent;
        }
        return "";
    }
}

/*
 * Binds a list of FileInfo entries to the item_select_file row, always showing the file name. Five
 * public flags decide whether each row also shows a type icon, a read/unread label, an upload
 * result, a close button and a right arrow. convert reads the flags on every call, so a change
 * takes effect only when rows are bound again. Callers set the flags through either setViews
 * overload, and both return this for chaining.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.bean.FileInfo;
import com.sytalor.yanchuanjiaoyu.util.FileSystemHelper;

import java.util.List;

public class LocalFileAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {

    public boolean showIcon = false;
    public boolean showUpdataMessage = false;
    public boolean showClose = false;
    public boolean showRightArrow = false;
    public boolean showReadStatus = false;



    public LocalFileAdapter(@Nullable List<FileInfo> data) {

        super(R.layout.item_select_file, data);
    }

    /**
     * The argument order here is icon, upload message, read status, close, arrow, which differs
     * from the four-argument form.
     */
    public LocalFileAdapter setViews(boolean showIcon, boolean showUpdataMessage,
                                     boolean showReadStatus, boolean showClose, boolean showRightArrow) {
        this.showIcon = showIcon;
        this.showUpdataMessage = showUpdataMessage;
        this.showClose = showClose;
        this.showRightArrow = showRightArrow;
        this.showReadStatus = showReadStatus;
        return this;
    }

    /**
     * Same as the five-argument form, with read status always turned off.
     */
    public LocalFileAdapter setViews(boolean showIcon, boolean showUpdataMessage, boolean showClose, boolean showRightArrow) {
        this.showIcon = showIcon;
        this.showUpdataMessage = showUpdataMessage;
        this.showClose = showClose;
        this.showRightArrow = showRightArrow;
        this.showReadStatus = false;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfo item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvUpdataResult = helper.getView(R.id.tv_updata_result);
        ImageView ivClose = helper.getView(R.id.iv_close);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        TextView tvReadStatus = helper.getView(R.id.tv_read_status);

        // FileSystemHelper picks the icon from the file name.
        if (showIcon) {
            ivIcon.setVisibility(View.VISIBLE);
            FileSystemHelper.loadFileIconToImageView(item.getFileName(), ivIcon, mContext);
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        if (showReadStatus) {
            // Read entries get grey "已读" text; unread ones get accent-coloured "未读".
            tvReadStatus.setText(item.isReaded() ? "已读" : "未读");
            tvReadStatus.setTextColor(mContext.getResources().getColor(item.isReaded() ? R.color.textGary : R.color.textAccent));
        }

        if (showUpdataMessage) {
            // The URL carries the upload state: null means failure, empty means waiting, and any
            // other value means success.
            if (item.getUrl() == null) {
                //上传失败
                helper.setText(R.id.tv_updata_result, "上传失败");

            } else if (StringUtils.isEmpty(item.getUrl())) {
                //等待上传
                helper.setText(R.id.tv_updata_result, "等待上传");
            } else{
                helper.setText(R.id.tv_updata_result, "上传成功");

            }
        } else {
            tvUpdataResult.setVisibility(View.GONE);
        }
        if (showClose) {
            // The close click is routed to the adapter's child-click listener, so the host decides
            // what closing a file does.
            ivClose.setVisibility(View.VISIBLE);
            //添加点击事件 关闭图片
            helper.addOnClickListener(R.id.iv_close);
        } else {
            ivClose.setVisibility(View.GONE);
        }
        if (showRightArrow) {
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, item.getFileName());
    }
}

/*
 * Lists local files with name, size and a type icon, and supports a multi-choice mode.
 * setMutiChoice changes the mode and rebinds all rows, which shows or hides each row's checkbox.
 * getSelectFiles then collects the entries whose chosen flag is set.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.bean.LocalFileInfo;
import com.sytalor.yanchuanjiaoyu.util.FileSystemHelper;

import java.util.ArrayList;
import java.util.List;

public class MyFilesAdapter extends BaseQuickAdapter<LocalFileInfo, BaseViewHolder> {
    //多选
    boolean mutichoice = false;

    public MyFilesAdapter(@Nullable List<LocalFileInfo> data) {
        super(R.layout.item_files, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalFileInfo item) {
        CheckBox cb = helper.getView(R.id.rb);
        ImageView ivIcon = helper.getView(R.id.iv_icon);

        FileSystemHelper.loadFileIconToImageView(item.getFileName(), ivIcon, mContext);
        //添加点击事件
        helper.addOnClickListener(R.id.rb);

        //是否是多选状态
        if (mutichoice) {
            // convert only reads isChosed and forwards checkbox clicks to the child-click
            // listener, so the flag is changed outside this method.
            cb.setVisibility(View.VISIBLE);
            cb.setChecked(item.isChosed());
        } else {
            cb.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name,item.getFileName());
        // Size is shown as the raw value from getSize, with no unit formatting.
        helper.setText(R.id.tv_size,item.getSize()+"");

    }

    public void setMutiChoice(boolean choice) {
        this.mutichoice = choice;
        notifyDataSetChanged();
    }

    public ArrayList<LocalFileInfo> getSelectFiles() {
        ArrayList<LocalFileInfo> selectedList = new ArrayList<>();
        // Keeps list order and builds a new list on each call; the list is empty when nothing is
        // chosen.
        List<LocalFileInfo> data = getData();
        for (LocalFileInfo datum : data) {
            if (datum.isChosed()) {
                selectedList.add(datum);
            }
        }
        return selectedList;
    }
}

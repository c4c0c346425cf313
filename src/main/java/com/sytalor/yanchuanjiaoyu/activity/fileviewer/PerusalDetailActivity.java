/*
 * Shows the detail screen for a circulated file. onCreate sets the layout and binds the icon, the
 * text fields, the two recycler views and the commit, resend and undo buttons, then sets a back
 * icon and a title. Nothing in this class fills those views or attaches listeners to the buttons.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;

import java.util.ArrayList;

/**
 * 文件传阅详情
 */
public class PerusalDetailActivity extends BaseToolbarActivity {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_file_title)
    TextView mTvFileTitle;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.recycler_files)
    RecyclerView mRecyclerFiles;
    @BindView(R.id.recycle_manbers)
    RecyclerView mRecycleManbers;
    @BindView(R.id.bt_commit)
    Button commit;
    @BindView(R.id.bt_resend)
    Button resend;
    @BindView(R.id.bt_undo)
    Button undo;
    DeliverManberRecycAdapter deliversAdapter;
    ArrayList<String> delivers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perusal);
        // Binding right after setContentView lets each lookup find its view in the layout just
        // set.
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
    }


    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("详情");
    }
}

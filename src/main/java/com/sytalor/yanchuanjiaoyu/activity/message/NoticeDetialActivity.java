/*
 * Shows a scrolling list of notice entries passed in by the starting Intent, with a back control
 * that closes the screen.
 */
package com.sytalor.yanchuanjiaoyu.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.NoticeDetialListAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;

import java.util.ArrayList;

public class NoticeDetialActivity extends BaseActivity {


    @BindView(R.id.rl_mine_message_back)
    RelativeLayout rlMineMessageBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detial);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout it inflates, and before initView, which uses recyclerView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The entries arrive as a parcelable list under the key "list", and each one is rendered
        // with the notice_detial_item layout.
        ArrayList dataBeen = getIntent().getParcelableArrayListExtra("list");
        NoticeDetialListAdapter detialListAdapter = new NoticeDetialListAdapter(R.layout.notice_detial_item, dataBeen);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(detialListAdapter);
    }

    @OnClick(R.id.rl_mine_message_back)
    public void onViewClicked() {
        onBackPressed();
    }
}

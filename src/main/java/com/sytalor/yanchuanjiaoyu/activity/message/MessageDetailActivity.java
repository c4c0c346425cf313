/*
 * Displays one message's title, content and formatted time, all read from the launching Intent,
 * with a back area that closes the screen.
 */
package com.sytalor.yanchuanjiaoyu.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;

/**
 * One message of 我的消息: extras "title", "content" and "time" (epoch ms).
 */
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.rl_mine_message_back)
    RelativeLayout rlMineMessageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Binding must follow setContentView, since the annotated views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        StatusBarCompatUtils.compat(this, getResources().getColor(R.color.colorPrimary));
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvContent.setText(getIntent().getStringExtra("content"));
        // A missing "time" extra is passed to TimeUtils as 0 rather than failing.
        tvTime.setText(TimeUtils.getTime(getIntent().getLongExtra("time", 0), "yyyy-MM-dd HH:mm"));
    }

    /**
     * Only the back area is bound to this handler, so view is always that layout.
     */
    @OnClick(R.id.rl_mine_message_back)
    public void onClicked(View view) {
        finish();
    }
}

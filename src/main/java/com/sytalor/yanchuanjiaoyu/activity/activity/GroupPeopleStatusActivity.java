/*
 * Shows a read-only list of group participants supplied by the caller. After the views are bound,
 * initView reads the "list" and "title" extras, shows the title and hands the list to
 * GroupPeopleStatusListAdapter. No request is made, and the back area only closes the screen.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.GroupPeopleStatusListAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean9006;

import java.util.List;

public class GroupPeopleStatusActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.rl_modify_password_back)
    RelativeLayout rlModifyPasswordBack;
    @BindView(R.id.listView)
    ListView listView;
    private List<Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean.GroupActivityOrderPartakerListBean> list;
    private GroupPeopleStatusListAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_people_status);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The cast checks only that the extra is a List; the element type is not verified until
        // the adapter uses the entries.
        list = (List<Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean.GroupActivityOrderPartakerListBean>)
                getIntent().getSerializableExtra("list");
        String title = getIntent().getStringExtra("title");
        // When no "title" extra is passed, the title text is left empty.
        tvTitle.setText(title);

        adapter = new GroupPeopleStatusListAdapter(this);
        listView.setAdapter(adapter);

        // The adapter is attached to the list view before it is filled, and the adapter itself
        // decides how a change in its data reaches the screen.
        adapter.addAll(list);
    }

    @OnClick(R.id.rl_modify_password_back)
    public void onViewClicked() {
        finish();
    }
}

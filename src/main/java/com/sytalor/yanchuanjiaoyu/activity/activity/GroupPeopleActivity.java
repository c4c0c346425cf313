/*
 * Lists the members of one group and tells the caller whether to keep the group, with its current
 * members, or to drop it. The members come ready-made from the "list" intent extra or, when that
 * extra is absent, from request 9002 for the group id, whose users are turned into
 * SchoolFlowModelCopyerBean entries. setDataToList fills the adapter and sets isLoaded, and
 * setResult uses isLoaded, isDeleteGroup and the adapter's count to choose the result code. The
 * back key, the back area and the delete-all text all leave through setResult.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.GroupPeopleListAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean9002;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupPeopleActivity extends BaseActivity {
    @BindView(R.id.rlconsultation_detail_back)
    RelativeLayout rlconsultationDetailBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.noNetwork)
    ImageView noNetwork;
    @BindView(R.id.reload)
    Button reload;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_deleteAll)
    TextView tvDeleteAll;

    /**
     * Only the delete-all click sets this, and it forces result code 10 whether or not members
     * have loaded.
     */
    private boolean isDeleteGroup = false;
    /**
     * Stays false until members reach the adapter, and is reset on reload, so leaving during a
     * load returns no result code.
     */
    private boolean isLoaded = false;
    private GroupPeopleListAdapter adapter;
    private String name;
    private int id;
    private List<SchoolFlowModelCopyerBean> list;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_people);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        name = getIntent().getStringExtra("name");
        // Defaults to 0 when absent; it is only used as the group id of request 9002.
        id = getIntent().getIntExtra("id", 0);
        // The cast is unchecked: the element type is not verified until the adapter reads the
        // entries.
        list = (List<SchoolFlowModelCopyerBean>) getIntent().getSerializableExtra("list");
        tvTitle.setText(name);

        adapter = new GroupPeopleListAdapter(this);
        listView.setAdapter(adapter);

        // Passed-in members are shown as they are; the request is made only when the caller sent
        // no list.
        if (list == null) {
            initData();
        } else {
            setDataToList(list);
        }

    }

    private void initData() {
        llNoNet.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("schoolGroupId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "9002", jsonObject.toString(), new AESdecodeCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                llNoNet.setVisibility(View.VISIBLE);
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.showLargeLog("9002response:" + response, 3500, TAG);

                Bean9002 bean9002 = new Gson().fromJson(response, Bean9002.class);
                List<Bean9002.DataBean.SchoolGroupUserListBean> schoolGroupUserList = bean9002.getData().getSchoolGroupUserList();
                List<SchoolFlowModelCopyerBean> list = new ArrayList<>();
                // Each user becomes a non-group entry of type 1 whose businessId is the user id;
                // for example, three users in the reply give three entries, in the same order.
                for (int i = 0; i < schoolGroupUserList.size(); i++) {
                    SchoolFlowModelCopyerBean bean = new SchoolFlowModelCopyerBean();
                    bean.setPhotoUrl(schoolGroupUserList.get(i).getPhotoUrl());
                    bean.setName(schoolGroupUserList.get(i).getName());
                    bean.setType(1);
                    bean.setBusinessId(schoolGroupUserList.get(i).getId());
                    bean.setGroup(false);
                    list.add(bean);
                }
                setDataToList(list);
            }
        });
    }


    private void setDataToList(List<SchoolFlowModelCopyerBean> list) {
        // Clearing first makes a reload replace the members instead of adding them a second time.
        adapter.clear();
        adapter.addAll(list);
        isLoaded = true;
    }


    @OnClick({R.id.rlconsultation_detail_back, R.id.tv_deleteAll, R.id.reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlconsultation_detail_back:
                // The back area behaves exactly like the back key.
                setResult();
                break;
            case R.id.tv_deleteAll:
                isDeleteGroup = true;
                setResult();
                break;
            case R.id.reload:
                adapter.clear();
                // Resetting isLoaded means that leaving while the reload is in progress returns
                // the default cancel rather than code 10 for the momentarily empty adapter.
                isLoaded = false;
                initData();
                break;

        }
    }

    /**
     * Back goes through setResult, so once the members have loaded the caller gets code 10 or 20
     * instead of the default cancel.
     */
    @Override
    public void onBackPressed() {
        setResult();
    }

    private void setResult() {
        // Code 10 means drop the group, either because it was asked for or because no members are
        // left after loading. Code 20 returns the current members under "iconBean". Before the
        // members have loaded, the default cancel is returned.
        if (isDeleteGroup || (isLoaded && adapter.getCount() == 0)) {
            setResult(10);
        } else if (isLoaded) {
            Intent intent = new Intent(GroupPeopleActivity.this, ActivityApprovalActivity.class);
            // The adapter's list is cast to Serializable, so the list it returns must implement
            // Serializable or this cast throws.
            intent.putExtra("iconBean", (Serializable) adapter.getDatas());
            setResult(20, intent);
        }
        finish();
    }
}

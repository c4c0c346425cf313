/*
 * Shows the approvers for one step of a school flow model and returns the one the user taps.
 * onCreate binds the views and reads schoolFlowModelId and seq from the intent. It then sends
 * request 7009 with those two values, and the reply, parsed as Bean7009, replaces the contents of
 * datas, the list the adapter displays. Tapping a row returns that approver as JSON under
 * "selectItem" with result code 1 and closes the screen. A failed request shows the no-network
 * panel, whose reload button sends the request again.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.ApprovalGroupAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean7009;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelApproverListBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupApprovalActivity extends BaseActivity {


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
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * The adapter is built on this same list, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    List<SchoolFlowModelApproverListBean> datas = new ArrayList<>();
    ApprovalGroupAdapter adapter;
    /**
     * Both ids default to 0 when the caller does not pass them, and 0 is then sent in the request
     * as is.
     */
    int schoolFlowModelId;
    int seq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_approval);
        ButterKnife.bind(this);
        initView();
        // initView must run first: it creates the adapter that initListener registers on, and it
        // sets the ids that initData sends.
        initData();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes datas directly, which matches the rows because the adapter
                // displays this same list.
                intent.putExtra("selectItem", new Gson().toJson(datas.get(position)));
                // Result code 1 with the "selectItem" extra is the only result this screen sets;
                // leaving by the back area returns the default cancel.
                setResult(1, intent);
                finish();
            }
        });
    }

    private void initView() {
        schoolFlowModelId = getIntent().getIntExtra("schoolFlowModelId", 0);
        seq = getIntent().getIntExtra("seq", 0);
        tvTitle.setText("审批人");

        adapter = new ApprovalGroupAdapter(datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }

    private void initData() {
        // Hiding the panel before each request means a retry starts without the error showing, and
        // it comes back only if this attempt fails too.
        llNoNet.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("schoolFlowModelId", schoolFlowModelId);
            jsonObject.put("seq", seq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "7009", jsonObject.toString(), new AESdecodeCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                llNoNet.setVisibility(View.VISIBLE);
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                llNoNet.setVisibility(View.GONE);
                LogUtil.showLargeLog("7009response:" + response, 3500, TAG);
                Bean7009 bean7009 = new Gson().fromJson(response, Bean7009.class);

                // Clearing before addAll makes a reload replace the rows instead of appending a
                // second copy.
                datas.clear();
                datas.addAll(bean7009.getData().getSchoolFlowModelApproverList());
                adapter.notifyDataSetChanged();

            }
        });
    }


    @OnClick({R.id.rlconsultation_detail_back, R.id.reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlconsultation_detail_back:
                finish();
                break;
            case R.id.reload:
                // The list is emptied without notifying the adapter; the rows are redrawn once the
                // new reply arrives and calls notifyDataSetChanged.
                datas.clear();
                initData();
                break;
        }
    }

}

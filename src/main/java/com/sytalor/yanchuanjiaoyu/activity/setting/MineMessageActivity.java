/*
 * Shows the user's messages as a paged pull-to-refresh list fed by request "3002", and opens a
 * detail screen when a row is tapped. The field pageNo is the one piece of paging state: every
 * path that loads page 1 (start-up, pull-down, the reload button) resets it and clears the
 * adapter, and getDataFromNet advances it after each request. The response callback appends rows
 * to the adapter. It turns pull-up loading off on the last page and switches between the list, the
 * empty view and the no-network view.
 */
package com.sytalor.yanchuanjiaoyu.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.message.MessageDetailActivity;
import com.sytalor.yanchuanjiaoyu.adapter.MineMessageAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.MineMessageBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MineMessageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout activityMineMessage;
    private RelativeLayout rlMineMessageBack;
    private PullToRefreshListView plvMineMessageList;
    /**
     * Number of the next page to request, counted from 1. getDataFromNet sends it and then
     * increments it, and onError steps it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private MineMessageAdapter adapter;
    private MineMessageBean mineMessageBean;
    private List<MineMessageBean.DataBean.UserMessageListBean> msgList;
    private LinearLayout no_Data;
    private LinearLayout no_Net;
    private Button reload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mine_message);
        StatusBarCompatUtils.compat(this, R.color.colorPrimary);
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        activityMineMessage = findViewById(R.id.activity_mine_message);
        rlMineMessageBack = findViewById(R.id.rl_mine_message_back);
        plvMineMessageList = findViewById(R.id.plv_mine_message_list);
        no_Data=findViewById(R.id.ll_no_data);
        no_Net=findViewById(R.id.ll_no_net);
        reload=findViewById(R.id.reload);
        adapter = new MineMessageAdapter(this);
        plvMineMessageList.setAdapter(adapter);
        setListener();
    }

    /**
     * 设置监听
     */
    private void setListener() {
        reload.setOnClickListener(this);
        rlMineMessageBack.setOnClickListener(this);
        // BOTH turns on pull-down (reload from page 1) and pull-up (append the next page).
        plvMineMessageList.setMode(PullToRefreshBase.Mode.BOTH);
        plvMineMessageList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Turns pull-up back on, because reaching the last page sets the mode to
                // PULL_FROM_START and pulling down starts paging again.
                plvMineMessageList.setMode(PullToRefreshBase.Mode.BOTH);
                pageNo = 1;
                // Clears the old rows before page 1 is fetched, so the list is not shown twice.
                adapter.clear();
                getDataFromNet();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getDataFromNet();
            }
        });
        plvMineMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's first row is the pull-to-refresh header, so the adapter index is the
                // click position minus one.
                MineMessageBean.DataBean.UserMessageListBean item = (MineMessageBean.DataBean.UserMessageListBean) adapter.getItem(position - 1);
                startActivity(new Intent(MineMessageActivity.this, MessageDetailActivity.class)
                        .putExtra("time", item.getCreateTime().getTime())
                        .putExtra("title", item.getSubTitle())
                        .putExtra("content", item.getContent()));
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        getDataFromNet();
    }

    /**
     * 发送网络请求获取数据
     */
    private void getDataFromNet() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Post-increment: the first call sends pageNo 1 and leaves the field at 2, so the next
            // pull-up asks for page 2.
            jsonObject.put("pageNo", pageNo++);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "3002", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                plvMineMessageList.setVisibility(View.VISIBLE);
                no_Net.setVisibility(View.GONE);
                LogUtil.showLargeLog("3002Response:" + response, 4000, TAG);
                // Stops the refresh indicator whether this was a pull-down or a pull-up.
                plvMineMessageList.onRefreshComplete();
                MineMessageBean bean = new Gson().fromJson(response, MineMessageBean.class);
                // Appends to the rows already shown, so pages build up in request order.
                adapter.addAll(bean.getData().getUserMessageList());
                // On the last page, for example pageTotal 3 and pageNo 3, only pull-down stays on
                // and no further page is requested.
                if (bean.getData().getPageTotal() == bean.getData().getPageNo()) {
                    plvMineMessageList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // A pageTotal of 0 means there are no messages, so the empty view replaces the
                // list.
                if(bean.getData().getPageTotal()==0){
                    plvMineMessageList.setVisibility(View.GONE);
                    no_Data.setVisibility(View.VISIBLE);
                }else {
                    plvMineMessageList.setVisibility(View.VISIBLE);
                    no_Data.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Undoes the increment in getDataFromNet, so a retry asks for the same page that
                // failed.
                pageNo--;
                plvMineMessageList.onRefreshComplete();
                no_Net.setVisibility(View.VISIBLE);
                plvMineMessageList.setVisibility(View.GONE);
                no_Data.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_mine_message_back:
                finish();
                break;
            case R.id.reload:
                // Does the same reset as pull-down, loading page 1 into an empty adapter.
                pageNo = 1;
                adapter.clear();
                initData();
                break;
        }
    }
}

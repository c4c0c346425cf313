/*
 * Shows a paged list of diary entries requested through MyHttpUtils under the code "1425",
 * switching between a received view filtered by read state and a sent view. Every list change goes
 * through initData(): listeners set type, pageNo and the optional filter fields start, end and
 * beans, then call it, and its callback clears or appends to dailys, which mAdapter renders. Each
 * request is numbered through requestSeq, so only the reply to the latest request updates this
 * screen's list and views. Views must be bound, and initView() must create mAdapter, before
 * initListener() attaches load-more to it.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.DailysAdapter;
import com.sytalor.yanchuanjiaoyu.bean.Bean1425;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("RestrictedApi")
public class DailyActivity extends AppCompatActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.radio_group_get_or_send)
    RadioGroup rgGetOrSend;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.rg_state)
    RadioGroup rgState;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swipe;
    DailysAdapter mAdapter;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    /**
     * pageNo is one-based: page 1 replaces the list with the reply and larger pages append to it,
     * each asking for pageSize (10) entries.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Incremented at the start of every initData(). A reply whose captured number is older is
     * dropped: with requests 4 and 5 in flight, reply 4 is ignored even if it arrives last.
     */
    int requestSeq;
    @BindView(R.id.radio_all)
    RadioButton radioAll;
    @BindView(R.id.radio_unread)
    RadioButton radioUnread;
    @BindView(R.id.radio_read)
    RadioButton radioRead;
    @BindView(R.id.radio_receive)
    RadioButton radioReceive;
    @BindView(R.id.radio_send)
    RadioButton radioSend;
    int type;// 1全部 2未读 3已读 4发送
    String start;
    String end;
    /**
     * Filter returned by DailyFilterActivity. Null means no approver filter, and a null or empty
     * start or end means no time bound.
     */
    ArrayList<SchoolFlowModelCopyerBean> beans;

    /**
     * Mutated in place by initData() and rendered by mAdapter, which was constructed over this
     * list.
     */
    ArrayList<Bean1425.DataBean.UserDiaryListBean> dailys = new ArrayList<>();
    Bean1425 bean1425;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily);
        // Binding must come before initView(), which reads the bound radio buttons and recycler.
        ButterKnife.bind(this);

        // initView() checks radio buttons before initListener() registers the check listeners, so
        // those initial checks send no request. initData() then sends the first one.
        initView();

        initData();

        initListener();
    }

    @Override
    protected void onResume() {
        // The received "all" and "unread" views reload page 1 on every resume, while the read and
        // sent views keep their list. This also runs right after onCreate, so the first launch
        // sends two requests and only the reply still matching requestSeq is applied.
        if (type == 1 || type == 2) {
            pageNo = 1;
            swipe.setRefreshing(true);
            initData();
        }

        super.onResume();
    }

    private void initListener() {
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult() to apply the chosen filter.
                startActivityForResult(new Intent(DailyActivity.this, DailyFilterActivity.class), 1);
            }
        });

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any time or approver filter and reloads page 1 with the
                // current type.
                cleanFilter();

                pageNo = 1;
                swipe.setRefreshing(true);
                initData();
            }

        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posted to the recycler's queue, so the page bump and request run after the
                // adapter's load-more callback has returned.
                recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        initData();
                    }
                });
            }
        }, recycler);

        rgGetOrSend.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any switch between received and sent discards the filter; the filter button is
                // shown only in the received view.
                cleanFilter();

                switch (checkedId) {
                    case R.id.radio_receive:
                        rgState.setVisibility(View.VISIBLE);
                        type = 1;
                        pageNo = 1;
                        initData();
                        tv_filter.setVisibility(View.VISIBLE);
                        // If radio_all was not already checked, this fires the state listener,
                        // which sets type 1 and calls initData() again. The sequence check then
                        // drops the reply to the earlier request.
                        radioAll.setChecked(true);
                        break;
                    case R.id.radio_send:
                        tv_filter.setVisibility(View.GONE);
                        rgState.setVisibility(View.GONE);
                        type = 4;
                        pageNo = 1;
                        initData();
                        break;
                }
            }
        });

        rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each read-state choice sets type 1, 2 or 3 and restarts at page 1, keeping the
                // current time and approver filter.
                switch (checkedId) {
                    case R.id.radio_all:
                        type = 1;
                        pageNo = 1;
                        initData();
                        break;
                    case R.id.radio_unread:
                        type = 2;
                        pageNo = 1;
                        initData();
                        break;
                    case R.id.radio_read:
                        type = 3;
                        pageNo = 1;
                        initData();
                        break;
                }
            }
        });
    }

    /**
     * initData() treats these empty strings the same as null via StringUtils.isEmpty, so both mean
     * "no bound".
     */
    private void cleanFilter() {
        start = "";
        end = "";
        beans = null;
    }

    private void initData() {
        // Captured by both callbacks so each reply can be compared with the latest value of
        // requestSeq.
        final int seq = ++requestSeq;
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("pageNo", pageNo);
            object.put("pageSize", pageSize);
            if (!StringUtils.isEmpty(start))
                object.put("startTime", start);
            if (!StringUtils.isEmpty(end))
                object.put("endTime", end);
            // The beans are serialized with Gson and reparsed into a JSONArray, so approverList
            // nests in the body as an array, not as a quoted string.
            if (beans!=null)
                object.put("approverList",new JSONArray(new Gson().toJson(beans)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "1425", object.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (seq != requestSeq) return;
                // On failure, the no-network layout is shown and the adapter's load-more state
                // becomes failed. A failed later page is stepped back so a retry asks for it again.
                if (pageNo > 1) pageNo--;
                swipe.setRefreshing(false);
                mAdapter.loadMoreFail();
                llNoNet.setVisibility(View.VISIBLE);
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                if (seq != requestSeq) return;

                LogUtil.showLargeLog(data, 2000, "1425");

                // The sent view turns off the adapter's per-item status; every other type turns it
                // on.
                if (type==4){
                    mAdapter.showStatus=false;
                }else {
                    mAdapter.showStatus=true;
                }

                // A first-page reply replaces the list, so the old rows are cleared before the new
                // page is appended.
                if (pageNo == 1) {
                    dailys.clear();
                    mAdapter.notifyDataSetChanged();
                }
                swipe.setRefreshing(false);
                llNoNet.setVisibility(View.GONE);

                bean1425 = new Gson().fromJson(data, Bean1425.class);

                // The three counts are refreshed from every reply, including sent-view replies
                // where the state group is hidden.
                radioAll.setText("全部("+bean1425.getData().getCountInfoObj().getTotalCount()+")");
                radioUnread.setText("未读("+bean1425.getData().getCountInfoObj().getUnRead()+")");
                radioRead.setText("已读("+bean1425.getData().getCountInfoObj().getHavenRead()+")");

                // An empty page ends load-more. On page 1 it also leaves dailys empty, so the
                // adapter's empty view shows.
                if (bean1425.getData().getUserDiaryList().size() <= 0) {
                    swipe.setRefreshing(false);
                    mAdapter.loadMoreEnd();
                } else {
                    swipe.setRefreshing(false);
                    // Non-empty pages are appended: page 2 with ten entries grows the list from 10
                    // to 20 rows.
                    dailys.addAll(bean1425.getData().getUserDiaryList());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.loadMoreComplete();
                }
            }
        });

    }

    private void initView() {
        // Any type other than 4, including the -1 default when no extra is passed, opens the
        // received view. Only types 1 to 3 pre-check a state button.
        type = this.getIntent().getIntExtra("type", -1);

        if (type == 4) {
            tv_filter.setVisibility(View.GONE);
            radioSend.setChecked(true);
            rgState.setVisibility(View.GONE);
        } else {
            tv_filter.setVisibility(View.VISIBLE);
            radioReceive.setChecked(true);
            rgState.setVisibility(View.VISIBLE);
            switch (type) {
                case 1:
                    radioAll.setChecked(true);
                    break;
                case 2:
                    radioUnread.setChecked(true);
                    break;
                case 3:
                    radioRead.setChecked(true);
                    break;
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);

        mAdapter = new DailysAdapter(dailys);
        // Binding first gives the adapter its RecyclerView, which setEmptyView uses as the parent
        // for the empty layout.
        mAdapter.bindToRecyclerView(recycler);
        mAdapter.setEmptyView(R.layout.activity_no_data);
        mAdapter.disableLoadMoreIfNotFullPage(recycler);
        recycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 applies a filter; any other result leaves the filter and list as they
        // are. A result of 1 must carry an Intent, because data is read directly.
        if (requestCode == 1 && resultCode == 1) {
            start = data.getStringExtra("start");
            end = data.getStringExtra("end");
            // The new values replace the old filter, and the list restarts at page 1 under the
            // current type.
            beans = data.getParcelableArrayListExtra("beans");
            pageNo = 1;
            initData();
        }
    }
}

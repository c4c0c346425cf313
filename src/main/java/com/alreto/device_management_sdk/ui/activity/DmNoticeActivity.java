/*
 * Shows a paged list of notices for one organization, split into an unhandled and a handled tab.
 * Every load goes through initList, which sends the shared MessagesRequest with its current page
 * number and status and appends the reply to datas. Tab switches, pull-to-refresh and returning
 * from a handled notice reset the page to 1, and load-more raises it by one. loadSeq lets only the
 * latest request's reply take effect. Tapping a row opens DmNoticeDetailsActivity with that
 * message.
 */
package com.alreto.device_management_sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.adapter.NoticeAdapter;
import com.alreto.device_management_sdk.base.BaseToolbarActivity;
import com.alreto.device_management_sdk.bean.request.MessagesRequest;
import com.alreto.device_management_sdk.bean.result.MessagesResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知列表
 */
public class DmNoticeActivity extends BaseToolbarActivity {
    /**
     * 展示数据的列表数据
     */
    RecyclerView rvList;

    /**
     * 适配器
     */
    NoticeAdapter adapter;

    /**
     * 适配器数据
     */
    List<MessagesResult.MessageListBean> datas = new ArrayList<>();

    /**
     * rv的数据刷新控件
     */
    SmartRefreshLayout smart;

    /**
     * 消息列表的网络接口的请求封装
     */
    MessagesRequest request;

    RadioButton rbHandled;
    RadioButton rbUnhandled;
    RadioGroup radioGroup;

    /**
     * Read from the launching Intent's "organizationId" extra and copied into every request.
     */
    String organizationId;

    /**
     * Number of the latest list load; replies of earlier loads are ignored.
     */
    private int loadSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dm_notice);
        super.onCreate(savedInstanceState);
        bindToolbar(R.id.toolbar);
        setToolbar();
    }

    @Override
    public void initView() {
        bindView();

        // Pre-checks the unhandled tab so the UI matches status 2, which is set on the request
        // below.
        rbUnhandled.setChecked(true);
        organizationId = getIntent().getStringExtra("organizationId");

        request = new MessagesRequest();
        request.setPageNo(1);
        request.setPageSize(20);
        request.setPushType(10);
        request.setType(3);
        // 2: 未处理, 3: 已处理
        request.setStatus(2);
        request.setOrganizationId(organizationId);

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NoticeAdapter(datas);
        rvList.setAdapter(adapter);

        initList();
    }

    private void initList() {
        // Each call takes a new sequence number, and both callbacks compare it with loadSeq so a
        // slow reply from an earlier load is dropped. Example: page 2 is loading as seq 3 when the
        // user switches tab, which starts seq 4, so seq 3's reply returns without touching datas.
        final int seq = ++loadSeq;
        // A first-page load empties the list before the reply arrives, so rows from the old tab or
        // an older refresh do not stay on screen.
        if (request.getPageNo() == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        DeviceManager.getMessageList(request, new DmCallback<MessagesResult>() {
            @Override
            public void onSuccess(MessagesResult bean) {
                if (seq != loadSeq) {
                    return;
                }
                int count = 0;
                // Tab counts are updated on every reply; an empty or null list passes count 0.
                rbHandled.setText("已处理(" + bean.getReadNum() + ")");
                rbUnhandled.setText("未处理(" + bean.getUnReadNum() + ")");
                if (bean.getMessageList() != null && bean.getMessageList().size() > 0) {
                    count = bean.getMessageList().size();
                    datas.addAll(bean.getMessageList());
                    // The loop covers every row in datas, not just the new page. It marks each row
                    // 1 (actionable) on the unhandled tab and 0 on the handled tab (status 3), and
                    // the details screen shows its handle button only for 1.
                    for (MessagesResult.MessageListBean item : datas) {
                        item.setUserShow(request.getStatus() == 3 ? 0 : 1);
                    }
                }
                // count is the number of rows this page added, or 0 when none came back.
                MyUtils.watchSmartSuccess(smart, adapter, request.getPageNo(), request.getPageSize(), count);
            }

            @Override
            public void onError(YcException e) {
                if (seq != loadSeq) {
                    return;
                }
                MyUtils.watchSmartError(smart, adapter, request.getPageNo());
                // Rolls back the page number that load-more raised, so the next attempt asks for
                // the same page. For example, a failed page 3 leaves pageNo at 2, and the next
                // load-more requests 3 again. Page 1 is never lowered.
                if (request.getPageNo() > 1) {
                    request.setPageNo(request.getPageNo() - 1);
                }

            }
        });
    }

    private void bindView() {
        rvList = findViewById(R.id.rvList);
        smart = findViewById(R.id.smart);
        rbHandled = findViewById(R.id.rbHandled);
        rbUnhandled = findViewById(R.id.rbUnhandled);
        radioGroup = findViewById(R.id.radioGroup);
    }

    @Override
    public void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbHandled.getId()) {
                    request.setStatus(3);
                } else if (checkedId == rbUnhandled.getId()) {
                    request.setStatus(2);
                }
                request.setPageNo(1);
                initList();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Sends the clicked row to the details screen as JSON under "bean", and
                // onActivityResult checks request code 1.
                startActivityForResult(new Intent(mContext, DmNoticeDetailsActivity.class).putExtra("bean", new Gson().toJson(datas.get(i))),1);
            }
        });

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request.setPageNo(1);
                initList();
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                request.setPageNo(request.getPageNo() + 1);
                initList();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("消息通知");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details screen sets result code 1 after a notice is handled. The list then reloads
        // from page 1, and RESULT_OK tells this screen's caller that something changed.
        if (requestCode == 1 && resultCode == 1) {
            request.setPageNo(1);
            initList();
            setResult(RESULT_OK);
        }
    }
}

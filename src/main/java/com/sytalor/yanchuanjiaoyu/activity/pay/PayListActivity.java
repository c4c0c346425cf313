/*
 * Shows a paged, pull-to-refresh list of sign-up orders loaded with request "1304" through
 * MyHttpUtils. onResume and pull-down both reset pageNo to 1 and clear the adapter before loading,
 * so each visit starts from page one, while pull-up appends the next page. initData sends the
 * current pageNo and advances it, and steps it back when the call fails or returns no rows. The
 * size of each page decides whether pull-up stays enabled. Tapping a row opens Details_Activity
 * with that order's id, and the toolbar's right text opens EnrolActivity.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.adapter.SignUpAdapter;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity1304;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayListActivity extends BaseToolbarActivity {


    @BindView(R.id.pl_sign_up)
    PullToRefreshListView plSignUp;

    /**
     * Next page to request, counted from 1; after a successful load it already points one past the
     * page just shown.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    private final int START_DETAILS = 20;

    SignUpAdapter signUpAdapter;
    public static final int START_PAYMENT = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        initView();
        initListener();
        setToolbar();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("我的订单");
        setRightText("报名", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayListActivity.this, EnrolActivity.class));
            }
        });
    }

    /**
     * Runs after onCreate and on every return to this screen, so it does the first load and also
     * reloads after details or enrolment; clearing first keeps rows from appearing twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        signUpAdapter.clear();
        pageNo = 1;
        initData();
    }

    private void initView() {
        setTitle("报名缴费");
        signUpAdapter = new SignUpAdapter(PayListActivity.this);
        plSignUp.setAdapter(signUpAdapter);
    }

    private void initData() {
        DialogUtils.show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // Post-increment: page 1 is sent and pageNo becomes 2, ready for the next pull-up.
            jsonObject.put("pageNo", pageNo++);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "1304", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Undo the advance so a retry asks for the same page again.
                pageNo--;
                plSignUp.onRefreshComplete();
            }

            @Override
            public void setData(String response) {
                super.setData(response);

                LogUtil.e(TAG, "1304response:" + response);
                Entity1304 entity1304 = new Gson().fromJson(response, Entity1304.class);
                // An empty page means there are no more rows: step pageNo back and allow only
                // pull-down.
                if (entity1304.getData().getJsonArray().size() == 0) {
                    pageNo--;
                    plSignUp.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    Toast.makeText(mContext, "数据加载完了", Toast.LENGTH_SHORT).show();
                } else {
                    // Example with pageSize 15: a full page of 15 keeps both directions, while 7
                    // rows means no further page, so only pull-down remains.
                    if (entity1304.getData().getJsonArray().size() == pageSize) {
                        plSignUp.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        plSignUp.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }

                signUpAdapter.addAll(entity1304.getData().getJsonArray());
                plSignUp.onRefreshComplete();

            }
        });
    }

    private void initListener() {
        plSignUp.setMode(PullToRefreshBase.Mode.BOTH);
        plSignUp.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                signUpAdapter.clear();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData();
            }
        });
        plSignUp.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PayListActivity.this, Details_Activity.class);

                // The refreshable ListView puts its loading header at position 0, so the adapter
                // index is the position minus one.
                long AppUserSignOrderId = signUpAdapter.getItem(position - 1).getAppUserSignOrderId();
                intent.putExtra("id", String.valueOf(AppUserSignOrderId));
                startActivityForResult(intent, START_DETAILS);
            }
        });
    }

}

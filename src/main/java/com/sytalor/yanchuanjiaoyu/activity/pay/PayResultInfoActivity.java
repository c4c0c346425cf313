/*
 * Fetches a payment result with request "1308", sending the "id" extra as systemOrderCode, and
 * shows a status icon, a status line and the returned detail rows. onNewIntent swaps in the new
 * id, clears the rows and fetches again, so a reused instance shows the new order. A network
 * failure shows the in-progress icon with a connection-failure line. A response whose status is
 * "error" shows the failure icon and toasts the server's message. Check-detail opens
 * Details_Activity for the loaded order once data exists, and close finishes.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.adapter.PayResultInfoAdapter;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3008;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultInfoActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.listView)
    MListView listView;
    @BindView(R.id.tv_check_detial)
    TextView tvCheckDetial;
    @BindView(R.id.tv_close)
    TextView tvClose;
    private String id;
    /**
     * Last parsed response, kept for the check-detail click; null until the first response
     * arrives.
     */
    private Entity3008 entity3008;
    private PayResultInfoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The id must be replaced before initData runs, since initData reads this field.
        this.id = intent.getStringExtra("id");
        // Clearing keeps the old order's rows from mixing with the new ones.
        adapter.clear();
        initData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        adapter = new PayResultInfoAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initData() {
        DialogUtils.show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("systemOrderCode", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "1308", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ivStatus.setImageResource(R.drawable.zhifuzhong);
                tvInfo.setText("网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                LogUtil.e(TAG, response);
                entity3008 = new Gson().fromJson(response, Entity3008.class);

                // Returns before adding rows, so an error response adds nothing to the list.
                if (entity3008.getStatus().equals("error")) {
                    ivStatus.setImageResource(R.drawable.jiaofeishibai);
                    tvInfo.setText("请求出错");
                    Toast.makeText(PayResultInfoActivity.this, entity3008.getErrMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                int payStatus = entity3008.getData().getStatus();
                // Rows are added for every non-error status, including codes the switch below does
                // not handle.
                adapter.addAll(entity3008.getData().getDetailList());
                // Example: status -1 shows the failure icon, 1 shows in progress and 2 shows
                // success; a value such as 3 matches no case and leaves the icon and text as they
                // were.
                switch (payStatus) {
                    case -2:
                    case -1:
                        ivStatus.setImageResource(R.drawable.jiaofeishibai);
                        tvInfo.setText("缴费失败");
                        break;
                    case 0:
                    case 1:
                        ivStatus.setImageResource(R.drawable.zhifuzhong);
                        tvInfo.setText("缴费中");
                        break;
                    case 2:
                        ivStatus.setImageResource(R.drawable.duihao);
                        tvInfo.setText("缴费成功");
                        break;
                }

            }
        });
    }

    @OnClick({R.id.tv_check_detial, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_detial:
                // Taps before any data has arrived do nothing.
                if (entity3008 == null || entity3008.getData() == null) {
                    break;
                }
                Intent intent = new Intent(this, Details_Activity.class);
                intent.putExtra("id", String.valueOf(entity3008.getData().getUserSignOrderId()));
                startActivity(intent);
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }
}

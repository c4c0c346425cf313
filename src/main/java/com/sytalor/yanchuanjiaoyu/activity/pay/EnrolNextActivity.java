/*
 * Shows the order returned by sign-up and lets the user pay now or defer. The order data
 * ("detailList") and payStep arrive through the intent, and the order's detail list fills the
 * ListView. Either button posts code "1309" with the order id and a type, 1 for defer and 2 for
 * pay. After a successful reply, type 1 opens PayOverActivity with PAY_NOT_OVER, payStep and the
 * order. Type 2 opens PaymentConfirmationActivity with the order id and pay money. This screen
 * then closes.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.adapter.PayDetailsAdapter;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3003;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情提交
 */
public class EnrolNextActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_dont_pay)
    TextView tvDontPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.listView)
    ListView listView;
    private Entity3003.DataBean detailList;
    /**
     * Defaults to 1 when the intent has no "payStep"; it is only forwarded to PayOverActivity.
     */
    private int payStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrol_next);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        initView();
        // Runs after initView, so the "订单详情" title set here replaces initView's "缴费".
        setToolbar();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("订单详情");
    }

    private void initView() {
        setTitle("缴费");
        detailList = (Entity3003.DataBean) getIntent().getSerializableExtra("detailList");
        payStep = getIntent().getIntExtra("payStep", 1);
        // Without order data the list stays empty.
        if (detailList == null) return;
        PayDetailsAdapter adapter = new PayDetailsAdapter(this);
        listView.setAdapter(adapter);
        adapter.addAll(detailList.getDetailList());

    }

    @OnClick({R.id.tv_dont_pay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dont_pay:
                // The number passed here is sent to the server as type and also selects the next
                // screen in the reply handler.
                upDataOreder(1);
                break;
            case R.id.tv_pay:
                upDataOreder(2);
                break;
        }
    }

    /**
     * Builds the body from the order id and type, shows the loading dialog, and posts it with code
     * "1309".
     */
    private void upDataOreder(final int type) {
        DialogUtils.show(this);
        JSONObject object = new JSONObject();
        try {
            object.put("id", detailList.getAppUserSignOrder().getId());
            object.put("type", type);
        } catch (JSONException e) {
            // On a JSONException the request is still sent with whatever keys were added.
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "1309", object.toString(),
                new AESdecodeCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        DialogUtils.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        DialogUtils.dismiss();
                        Intent intent = null;
                        // The captured type chooses the destination; a type other than 1 or 2 only
                        // dismisses the dialog.
                        switch (type) {
                            case 1:
                                intent = new Intent(EnrolNextActivity.this, PayOverActivity.class);
                                intent.putExtra("type", PayOverActivity.PAY_NOT_OVER);
                                intent.putExtra("payStep", payStep);
                                intent.putExtra("detailList", detailList);
                                startActivity(intent);
                                finish();
                                break;
                            case 2:
                                intent = new Intent(EnrolNextActivity.this, PaymentConfirmationActivity.class);
                                // Both extras are sent as strings built with String.valueOf.
                                intent.putExtra("id", String.valueOf(detailList.getAppUserSignOrder().getId())).putExtra("money", String.valueOf(detailList.getPayMoney()));
                                startActivity(intent);
                                finish();

                                break;
                        }
                    }
                });
    }
}

/*
 * Shows one sign-up order: it fetches the order by the id from the Intent, fills a main list and a
 * payment list, and sets the status label and the cancel and pay buttons to match the order's
 * status and pay step. initDatas sends request 1302, and its response stores entity3003. The pay
 * and cancel actions then read entity3003, so they depend on that load having finished. Paying
 * opens PaymentConfirmationActivity for a result, and a RESULT_OK reply reloads the order. A
 * successful cancel reports RESULT_OK to the caller and closes the screen.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.adapter.PayDetailsAdapter;
import com.sytalor.yanchuanjiaoyu.activity.pay.adapter.PayDetailsFootAdapter;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3003;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class Details_Activity extends BaseToolbarActivity {

    @BindView(R.id.listView_main)
    MListView listViewMain;
    @BindView(R.id.listView_foot)
    MListView listViewFoot;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    private String id;
    PayDetailsAdapter adapter;

    private PayDetailsAdapter main_adapter;
    private PayDetailsFootAdapter footAdapter;
    /**
     * Request code for the payment screen, which onActivityResult matches to recognise that
     * screen's result.
     */
    private static final int START_PAYMENT = 0x000a;
    /**
     * Holds the last parsed 1302 response; it is null until the first load succeeds and is
     * replaced on each reload.
     */
    private Entity3003 entity3003;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // initView calls setTitle again after this, so its "订单详情" is the last title set.
        bindToolbar(R.id.toolbar);
        setToolbar();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        setTitle("订单详情");
        id = getIntent().getStringExtra("id");
        main_adapter = new PayDetailsAdapter(this);
        listViewMain.setAdapter(main_adapter);

        footAdapter = new PayDetailsFootAdapter(this);
        listViewFoot.setAdapter(footAdapter);

        main_adapter.clear();
        footAdapter.clear();

        initDatas();
    }

    /**
     * 网络请求
     */
    private void initDatas() {
        DialogUtils.show(this);
        JSONObject object = new JSONObject();
        try {
            // The order id goes under userSignOrderId; if the Intent had no "id" extra, id is null
            // and JSONObject.put removes the key instead of storing it.
            object.put("userSignOrderId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(Details_Activity.this, "1302", object.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The progress dialog shown before the request is dismissed on both failure and
                // success.
                DialogUtils.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                DialogUtils.dismiss();
                entity3003 = new Gson().fromJson(response, Entity3003.class);
                main_adapter.addAll(entity3003.getData().getDetailList());
                footAdapter.addAll(entity3003.getData().getUserSignOrderPaymentList());
                //订单状态控制
                initOrderStateShow(entity3003.getData().getAppUserSignOrder().getStatus(), entity3003.getData().getAppUserSignOrder().getPayStep());

            }
        });

    }


    @OnClick({R.id.cancel, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                cancleOrede();
                break;
            // Passes the order id and the payable amount as a string; entity3003 must already hold
            // a loaded order, because it is read here without a check.
            case R.id.pay:
                //付款确认
                startActivityForResult(new Intent(this, PaymentConfirmationActivity.class).putExtra("id", id).putExtra("money", String.valueOf(entity3003.getData().getPayMoney()))
                        , START_PAYMENT);
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancleOrede() {
        DialogUtils.show(this);
        JSONObject object = new JSONObject();
        try {
            // Cancellation uses the order's own id from the loaded response, not the id extra that
            // was used to fetch it.
            object.put("id", entity3003.getData().getAppUserSignOrder().getId());
            MyHttpUtils.netWork(mContext, "1310", object.toString(), new AESdecodeCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    DialogUtils.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    DialogUtils.dismiss();
                    try {
                        // Parsing only checks that the reply is a JSON object; if it is not, the
                        // JSONException skips the toast, the result and finish, so the screen
                        // stays open.
                        new JSONObject(response);
                        Toast.makeText(Details_Activity.this, "取消订单成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells the starting screen that the cancel went through before
                        // this screen closes.
                        Details_Activity.this.setResult(RESULT_OK);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单状态控制
     *
     * @param status  订单状态
     * @param payStep 支付阶段
     */
    private void initOrderStateShow(int status, int payStep) {
        // Example: status 3 with payStep 2 shows "预定金已缴", keeps pay visible and labelled for the
        // remaining fees, and hides cancel, while payStep 1 hides pay too. Statuses outside -2 to
        // 5 match no case and leave the label and buttons as they were.
        switch (status) {
            case -2:
                payState.setText("订单关闭");
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                break;
            case -1:
                payState.setText("订单已取消");
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                break;
            case 0:
            case 1:
            case 2:
                payState.setText("等待缴费");
                // Statuses 0 to 2 all show the awaiting-payment state with both buttons, and
                // payStep 1 turns pay into the deposit action.
                pay.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                if (payStep == 1) {//预定金
                    pay.setText("交纳预定金");
                } else {
                    pay.setText("缴费");
                }
                break;
            case 3:
                payState.setText("预定金已缴");
                if (payStep == 1) {
                    pay.setVisibility(View.GONE);
                } else {
                    pay.setVisibility(View.VISIBLE);

                    pay.setText("缴纳剩余学杂费");
                }
                cancel.setVisibility(View.GONE);
                break;
            case 4:
                payState.setText("已缴费");
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                break;
            case 5:
                payState.setText("订单过期");
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: only a RESULT_OK from the payment screen triggers a reload,
        // while other request codes or cancelled returns leave the shown order as it was.
        if (resultCode == RESULT_OK && requestCode == START_PAYMENT) {
            main_adapter.clear();
            footAdapter.clear();
            initDatas();
        }

    }
}

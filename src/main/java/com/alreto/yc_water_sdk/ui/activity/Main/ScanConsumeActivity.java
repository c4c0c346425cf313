/*
 * Runs a scan-to-consume session on the device whose id arrives in the "deviceId" extra. initData
 * loads the account's maximum amount into the first list row and asks for the device's last order,
 * polling that order's details when its status is 1. The button's tag switches it between "开始" and
 * "结束". Starting requires maxMoney, and without it a dialog offers ScanConsumeSetActivity. A
 * successful start stores orderId and begins polling. Stopping ends the order, turns off polling
 * through update and opens ResultDetailsActivity. getOrderDetails reposts itself every 5 seconds
 * while update is true, until the order's status is 2; onDestroy clears update.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.adapter.ScanConsumeAdapter;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.custom.ScanConsumeBean;
import com.alreto.yc_water_sdk.bean.request.ConsumeItemRequestBean;
import com.alreto.yc_water_sdk.bean.request.ScanConsumeUserInfoBean;
import com.alreto.yc_water_sdk.bean.request.ScanStopConsumeRequest;
import com.alreto.yc_water_sdk.bean.request.StartConsumeRequestBean;
import com.alreto.yc_water_sdk.bean.result.ConsumeUserInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.ScanConsumeDetailsResult;
import com.alreto.yc_water_sdk.bean.result.ScanLastOrderBean;
import com.alreto.yc_water_sdk.bean.result.StartConsumeResultBean;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 扫码消费界面
 */
public class ScanConsumeActivity extends BaseActivity {

    RecyclerView mRecycler;
    ScanConsumeAdapter mAdapter;

    /**
     * These rows back the adapter and are rebuilt wholesale by getUserInfo and getOrderDetails,
     * each followed by notifyDataSetChanged.
     */
    List<ScanConsumeBean> mList = new ArrayList<>();

    /**
     * This stays null until getConsumeUserInfo succeeds, and both settings entry points return
     * early while it is null.
     */
    ConsumeUserInfoResultBean mBean;
    ScanConsumeDetailsResult consumeDetailsBean;

    /**
     * maxMoney is set only from the user-info response, and a null value routes the start button
     * to the setup dialog. orderId comes from lastConsume or startConsume and is sent with the
     * stop request.
     */
    Integer maxMoney,orderId;//最大消费金额,当前订单ID
    String deviceId;
    /**
     * This gates polling: getOrderDetails does nothing once it is false. It is set false after a
     * stop succeeds and in onDestroy.
     */
    boolean update = true;

    FrameLayout flButton;
    TextView tvState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_scan_consume);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("扫码消费");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("设置");
        tvRight.setTextColor(Color.parseColor("#007AFF"));

        tvState = (TextView) findViewById(R.id.tvState);

        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        flButton = (FrameLayout) findViewById(R.id.flButton);
        // The initial tag sends the first tap to the start branch; getOrderDetails switches it to
        // the stop branch.
        flButton.setTag("开始");

        deviceId = getIntent().getStringExtra("deviceId");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mAdapter = new ScanConsumeAdapter(mList);

        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The user-info request and the last-order request are sent together, and their callbacks
        // may arrive in either order.
        getUserInfo();

        YcWater.lastConsume(new ScanConsumeUserInfoBean(deviceId), new YcCallback<ScanLastOrderBean>() {
            @Override
            public void onSuccess(ScanLastOrderBean bean) {
                orderId = bean.getOrderId();
                // Polling resumes only for a last order whose status is 1; orderId is stored
                // whatever the status is.
                if (bean.getStatus()==1){
                    getOrderDetails(orderId);
                }
            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    private void getUserInfo() {
        YcWater.getConsumeUserInfo(new ScanConsumeUserInfoBean(deviceId), new YcCallback<ConsumeUserInfoResultBean>() {
            @Override
            public void onSuccess(ConsumeUserInfoResultBean mBean) {
                ScanConsumeActivity.this.mBean = mBean;
                mList.clear();
                maxMoney = mBean.getQrcodeMaxMoney();
                // The user-info request shows a single row, which getOrderDetails later replaces
                // with three rows.
                mList.add(new ScanConsumeBean("最大消费金额",maxMoney+"元"));

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    @Override
    protected void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean==null){
                    return;
                }
                // Request code 1; any RESULT_OK return reruns initData, which reloads the maximum
                // amount.
                startActivityForResult(new Intent(context,ScanConsumeSetActivity.class)
                        .putExtra("userAccountId",mBean.getUserAccountId()),1);
            }
        });

        flButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag, not the label text, decides the action, so the tag must always be one
                // of these two strings.
                switch ((String)flButton.getTag()){//开始,结束
                    case "开始":
                        if (maxMoney==null){
                            //弹窗提示
                            new AlertDialog.Builder(context).setMessage("请设置最大消费金额之后再使用").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (mBean==null){
                                        return;
                                    }
                                    startActivityForResult(new Intent(context,ScanConsumeSetActivity.class)
                                            .putExtra("userAccountId",mBean.getUserAccountId()),1);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }else {
                            // mBean is non-null here, because maxMoney is assigned only inside the
                            // user-info success callback that also stores mBean.
                            YcWater.startConsume(new StartConsumeRequestBean(deviceId, mBean.getUserAccountId(), maxMoney), new YcCallback<StartConsumeResultBean>() {
                                @Override
                                public void onSuccess(StartConsumeResultBean bean) {
                                    orderId = bean.getOrderId();
                                    getOrderDetails(orderId);

                                }

                                @Override
                                public void onError(YcException e) {

                                }
                            });
                        }
                        break;
                    case "结束":
                        // orderId is sent as text; it comes from the last order or from the start
                        // response.
                        YcWater.stopConsume(new ScanStopConsumeRequest(orderId+""), new YcCallback<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody bean) {
                                // Polling is switched off before leaving, so a pending 5-second
                                // callback returns without another request.
                                update = false;
                                startActivity(new Intent(context,ResultDetailsActivity.class)
                                        .putExtra("from","扫码消费").putExtra("orderId",orderId));
                            }

                            @Override
                            public void onError(YcException e) {

                            }
                        });
                        break;
                }

            }
        });
    }

    /**
     * Each success rebuilds three rows (maximum amount, time, amount spent), puts the button into
     * stop mode and hides the settings entry. It schedules one further call after 5000 ms unless
     * the order status is 2, and any error also retries after 5000 ms. The whole chain halts once
     * update is false.
     */
    private void getOrderDetails(Integer orderId) {
        if (update) {
            YcWater.getScanConsumeDetails(new ConsumeItemRequestBean(orderId), new YcCallback<ScanConsumeDetailsResult>() {
                @Override
                public void onSuccess(ScanConsumeDetailsResult consumeDetailsBean) {
                    ScanConsumeActivity.this.consumeDetailsBean = consumeDetailsBean;
                    mList.clear();
                    mList.add(new ScanConsumeBean("最大消费金额", maxMoney + "元"));
                    mList.add(new ScanConsumeBean("本次消费时间", consumeDetailsBean.getWaterOrderObj().getTotalTime() + ""));
                    mList.add(new ScanConsumeBean("已消费金额", consumeDetailsBean.getWaterOrderObj().getTotalMoney() + "元"));
                    mAdapter.notifyDataSetChanged();

                    flButton.setTag("结束");
                    tvState.setText("结束");
                    tvRight.setVisibility(View.GONE);

                    // 订单未结束时每5秒刷新一次
                    if (consumeDetailsBean.getWaterOrderObj().getStatus()!=2) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getOrderDetails(orderId);
                            }
                        }, 5000);
                    }
                }

                @Override
                public void onError(YcException e) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getOrderDetails(orderId);
                        }
                    }, 5000);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any successful return from the settings screen repeats both initial requests.
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag stops the polling chain; a callback already posted still runs once but
        // makes no request.
        update = false;
        super.onDestroy();
    }
}

/*
 * Shows one recharge or consume order, chosen by the "from" extra, as a list whose first row is a
 * status header and whose other rows are name/value pairs fetched through YcWater. For an unpaid
 * recharge it runs a countdown thread and lets the user cancel, or continue paying through Alipay
 * or WeChat Pay with the order fields kept from the last load. The countdown, Alipay and polling
 * threads never touch views. They post numbered messages to mHandler, which changes payStatus, the
 * list and the buttons on the main thread and calls initShow to reload. A payment outcome is
 * confirmed by querying the recharge status again, up to six times.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alreto.yc_water_sdk.Config;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.adapter.PayResultAdapter;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.custom.PayResultBean;
import com.alreto.yc_water_sdk.bean.request.ConsumeItemRequestBean;
import com.alreto.yc_water_sdk.bean.request.RechargeConfirmRequestBean;
import com.alreto.yc_water_sdk.bean.request.RechargeItemRequestBean;
import com.alreto.yc_water_sdk.bean.result.ConsumeDetailsResultBean;
import com.alreto.yc_water_sdk.bean.result.RechargeConfirmResultBean;
import com.alreto.yc_water_sdk.bean.result.RechargeItemResultBean;
import com.alreto.yc_water_sdk.custom.MyThread;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.utils.PayResult;
import com.alreto.yc_water_sdk.utils.ShowSP;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class ResultDetailsActivity extends BaseActivity {

    RecyclerView recyclerResults;
    TextView tvContinue;
    String from;
    String title;
    List<PayResultBean> mList = new ArrayList<>();
    PayResultAdapter mAdapter;
    Integer rechargeId;
    /**
     * Drives the right-hand button and back handling: 1 means finished (Done, back blocked), 2
     * means waiting for payment (Cancel), and 0 or any other value shows no button.
     */
    int payStatus;
    /**
     * Last formatted countdown text; it is only written, the header row holds the text actually
     * shown.
     */
    String ms;
    /**
     * Formats a millisecond count as minutes and seconds, so 125 seconds becomes 125000 ms and
     * prints as "02 : 05".
     */
    SimpleDateFormat formatter = new SimpleDateFormat("mm : ss");
    /**
     * Seconds left before the unpaid order expires, taken from the server on each load and used as
     * the countdown start.
     */
    int second;
    String mobile;
    int paymentModelType;
    int pmsPaymentOrderId;
    int marketType;
    int userAccountId;
    RechargeConfirmRequestBean rechargeConfirmRequestBean;
    String pmsPaymentOrderDetailId;
    /**
     * Set once the countdown ends or the order is cancelled, so the next recharge display uses the
     * record-details title.
     */
    boolean cancelTag;
    /**
     * The current countdown thread; it is stopped by clearing running before any replacement and
     * on success, expiry, finish and destroy.
     */
    MyThread t;
    boolean getDialogShow = Config.ShowDialog;//获取到配置文件中是否显示弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_recharge_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new extras;
        // already-read fields keep their old values.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //微信支付后查询支付状态
        if (ShowSP.getInstance(context).getInt("weChatPay", 0) == 1) {
            ShowSP.getInstance(context).putInt("weChatPay", 0);
            confirmPayResult(1, rechargeId);
        }
    }

    @Override
    protected void initView() {
        recyclerResults = findViewById(R.id.recyclerResults);
        tvContinue = findViewById(R.id.tvContinue);
        from = getIntent().getStringExtra("from");
        mobile = getIntent().getStringExtra("mobile");
        title = getIntent().getStringExtra("title");
        // A missing orderId reads as 0, and that value is still saved and used for every request
        // on this screen.
        rechargeId = getIntent().getIntExtra("orderId", 0);
        //保存充值id
        ShowSP.getInstance(context).putInt("rechargeId", rechargeId);
        paymentModelType = getIntent().getIntExtra("paymentModelType", 0);
        marketType = getIntent().getIntExtra("marketType", 0);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerResults.setLayoutManager(manager);
        mAdapter = new PayResultAdapter(context, mList);
        recyclerResults.setAdapter(mAdapter);
        initShow();
    }

    /**
     * Applies the title and buttons for the current from and payStatus, then starts the matching
     * fetch; a null or unknown from does nothing, and mHandler calls this again to redraw after
     * each state change.
     */
    private void initShow() {
        if (null != from) {
            switch (from) {
                case "充值":

                    if (!TextUtils.isEmpty(title)) {
                        setTitle(title);
                    } else {
                        setTitle("支付");
                    }

                    // payStatus is 0 on first entry, so this branch and the next only apply when
                    // mHandler re-runs initShow after a success or while waiting.
                    if (payStatus == 1) {//充值成功/扫码消费
                        ivBack.setVisibility(View.GONE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("完成");
                        tvRight.setTextColor(Color.parseColor("#007AFF"));
                    } else if (payStatus == 2) {//2、轮询等待状态（支付未完成）
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("取消");
                        tvRight.setTextColor(Color.parseColor("#007AFF"));
                    } else {
                        tvRight.setVisibility(View.GONE);
                        if (cancelTag) {
                            setTitle("充值记录详情");
                        }
                    }
                    // The fetch runs on every call, so each redraw reloads the order, which may
                    // set payStatus back to 2 if the server still reports it unpaid.
                    initData2(new RechargeItemRequestBean(rechargeId));
                    break;
                case "消费列表":
                    setTitle("消费记录详情");
                    tvContinue.setVisibility(View.GONE);

                    PayResultBean headBean = new PayResultBean();
                    headBean.setStateVisible(View.VISIBLE);
                    headBean.setTag1Visible(View.VISIBLE);
                    headBean.setTag2Visible(View.VISIBLE);
                    headBean.setTag3Visible(View.GONE);
                    headBean.setStateResId(R.drawable.shebei);
                    initData1(rechargeId, headBean);
                    break;
                case "扫码消费":
                    ivBack.setVisibility(View.GONE);
                    setTitle("消费详情");
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("完成");
                    // Setting payStatus to 1 makes the right button go to MainActivity and makes
                    // onBackPressed ignore back.
                    payStatus = 1;
                    tvRight.setTextColor(Color.parseColor("#007AFF"));

                    PayResultBean headBean1 = new PayResultBean();
                    headBean1.setStateVisible(View.VISIBLE);
                    headBean1.setTag1Visible(View.VISIBLE);
                    headBean1.setTag2Visible(View.VISIBLE);
                    headBean1.setTag3Visible(View.GONE);
                    headBean1.setStateResId(R.drawable.shebei);
                    initData1(rechargeId, headBean1);
                    tvContinue.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Rebuilds mList from the consume details: a header showing the negated total and the type,
     * then every name/value pair from each group, then a caption row and one row per deduction.
     * Errors are ignored, so the list stays as it was.
     */
    private void initData1(int rechargeId, final PayResultBean headBean) {
        YcWater.getConsumeDetails(new ConsumeItemRequestBean(rechargeId), new YcCallback<ConsumeDetailsResultBean>() {
            @Override
            public void onSuccess(ConsumeDetailsResultBean consumeDetailsResultBean) {
                mList.clear();
                headBean.setTag1Text("-" + consumeDetailsResultBean.getWaterOrderObj().getTotalMoney());
                headBean.setTag2Text(consumeDetailsResultBean.getWaterOrderObj().getTypeDictionary());
                mList.add(headBean);
                for (int i = 0; i < consumeDetailsResultBean.getWaterOrderArray().size(); i++) {
                    for (int j = 0; j < consumeDetailsResultBean.getWaterOrderArray().get(i).size(); j++) {
                        // Only the last row of each group except the final group gets true as its
                        // fourth argument. With groups of sizes 2 and 3, just the second row of
                        // the first group gets true.
                        if (j == consumeDetailsResultBean.getWaterOrderArray().get(i).size() - 1 && i != consumeDetailsResultBean.getWaterOrderArray().size() - 1) {
                            mList.add(new PayResultBean(consumeDetailsResultBean.getWaterOrderArray().get(i).get(j).getName(),
                                    consumeDetailsResultBean.getWaterOrderArray().get(i).get(j).getValue(), false, true));
                        } else {
                            mList.add(new PayResultBean(consumeDetailsResultBean.getWaterOrderArray().get(i).get(j).getName(),
                                    consumeDetailsResultBean.getWaterOrderArray().get(i).get(j).getValue(), false, false));
                        }
                    }
                }
                mList.add(new PayResultBean("以下记录为您本次消费扣款详情", "", true, false));
                for (ConsumeDetailsResultBean.WaterOrderDetailListBean detailListBean : consumeDetailsResultBean.getWaterOrderDetailList()) {
                    // Detail rows pass true as their third argument, like the caption row, and
                    // show time and money as text.
                    mList.add(new PayResultBean(detailListBean.getTotalTime() + "", detailListBean.getTotalMoney() + "", true, false));
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    /**
     * Loads one recharge order. The status picks the header icon, text and buttons, the order
     * fields are kept for a later payment, a countdown starts while the order is unpaid, and then
     * the grouped rows are rebuilt. Errors are ignored.
     */
    private void initData2(RechargeItemRequestBean requestBean) {
        YcWater.getRechargeItemInfo(requestBean, new YcCallback<RechargeItemResultBean>() {
            @Override
            public void onSuccess(RechargeItemResultBean itemResultBean) {
                PayResultBean headBean = new PayResultBean();
                String text = "";
                switch (itemResultBean.getRechargeDetailObj().getStatus()) {
                    // Status 0 leaves the header with default visibility and an empty text.
                    case 0:
                        text = "";
                        break;

                    case 1://等待支付
                    case 2:
                        // Waiting for payment: Cancel and Continue appear, and the header is set
                        // up so tag1 can show the remaining time.
                        payStatus = 2;
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText("取消");
                        tvRight.setTextColor(Color.parseColor("#007AFF"));
                        tvContinue.setVisibility(View.VISIBLE);
                        headBean.setStateResId(R.drawable.dengdai);
                        headBean.setStateVisible(View.VISIBLE);
                        headBean.setTag3Visible(View.VISIBLE);
                        headBean.setTag2Visible(View.GONE);
                        headBean.setTag1Visible(View.VISIBLE);
                        headBean.setTag3Text("支付剩余时间");
                        break;

                    case 3://3 充值成功
                        if (!TextUtils.isEmpty(title)) {
                            text = "+￥" + itemResultBean.getRechargeDetailObj().getMoney();
                        } else {
                            text = "充值成功!";
                        }

                        itemResultBean.getRechargeDetailObj().getPaymentModelType();
                        // This local only chooses the icon here; the field of the same name is
                        // assigned after the switch. Payment types other than 1 and 2 leave the
                        // icon unset.
                        int paymentModelType = itemResultBean.getRechargeDetailObj().getPaymentModelType();
                        switch (paymentModelType) {

                            case 1:
                                if (TextUtils.isEmpty(title)) {
                                    headBean.setStateResId(R.drawable.chenggong);
                                } else {
                                    headBean.setStateResId(R.drawable.zhifubao);
                                }
                                break;
                            case 2:
                                if (TextUtils.isEmpty(title)) {
                                    headBean.setStateResId(R.drawable.wechat1);
                                } else {
                                    headBean.setStateResId(R.drawable.wechat);
                                }
                                break;
                        }

                        headBean.setStateVisible(View.VISIBLE);
                        headBean.setTag3Visible(View.GONE);
                        headBean.setTag2Visible(View.GONE);
                        headBean.setTag1Visible(View.VISIBLE);
                        tvContinue.setVisibility(View.GONE);

                        break;

                    case 4://4 充值失败
                        headBean.setStateResId(R.drawable.shibai);
                        text = "充值失败!";
                        headBean.setStateVisible(View.VISIBLE);
                        headBean.setTag3Visible(View.GONE);
                        headBean.setTag2Visible(View.GONE);
                        headBean.setTag1Visible(View.VISIBLE);
                        tvContinue.setVisibility(View.GONE);
                        break;
                    case 5://订单取消
                    case 6:
                        headBean.setStateResId(R.drawable.shibai);
                        text = "订单取消";
                        headBean.setStateVisible(View.VISIBLE);
                        headBean.setTag3Visible(View.GONE);
                        headBean.setTag2Visible(View.GONE);
                        headBean.setTag1Visible(View.VISIBLE);
                        tvContinue.setVisibility(View.GONE);
                        break;
                }
                // These fields feed the recharge-confirm request built when Continue is tapped, so
                // Continue uses whatever the last successful load returned.
                paymentModelType = itemResultBean.getRechargeDetailObj().getPaymentModelType();
                pmsPaymentOrderId = itemResultBean.getRechargeDetailObj().getPmsPaymentOrderId();
                marketType = itemResultBean.getRechargeDetailObj().getMarketType();
                mobile = itemResultBean.getRechargeDetailObj().getMobile();
                userAccountId = itemResultBean.getRechargeDetailObj().getUserAccountId();

                second = itemResultBean.getRechargeDetailObj().getDeadSecond();
                ms = formatter.format(second * 1000);
                // The countdown runs only for status 1 or 2 with a non-negative deadline. In those
                // statuses a negative deadline shows the empty text, because text is never set for
                // them.
                if (second >= 0 && (itemResultBean.getRechargeDetailObj().getStatus() == 2 ||
                        itemResultBean.getRechargeDetailObj().getStatus() == 1)) {
                    headBean.setTag1Text(ms);
                    // Stopping the old thread first keeps two countdowns from both posting ticks
                    // after a reload.
                    if (null != t) {
                        t.running = false;
                    }
                    // The one-element array lets the runnable read the running flag of its own
                    // thread, which does not exist yet when the runnable is built, rather than the
                    // field t. A replaced thread still stops after t points to a new one.
                    final MyThread[] countdown = new MyThread[1];
                    t = new MyThread(new Runnable() {
                        @Override
                        public void run() {
                            // Counts down one second per tick and posts the remaining seconds as
                            // message 2. At 0 it posts message 3. Once running is false the loop
                            // still runs down to 0, but it posts nothing and does not sleep, so
                            // the thread ends at once.
                            for (int i = second; i >= 0; i--) {
                                if (countdown[0].running) {
                                    if (i > 0) {
                                        Message message = Message.obtain();
                                        message.what = 2;
                                        message.arg1 = i;
                                        mHandler.sendMessage(message);
                                        SystemClock.sleep(1000);
                                    } else if (i == 0) {//到时，显示 充值失败
                                        mHandler.sendEmptyMessage(3);
                                    }
                                }
                            }
                        }
                    });
                    // running must be true before start, or the loop posts no message at all.
                    countdown[0] = t;
                    t.running = true;
                    t.start();
                } else {
                    headBean.setTag1Text(text);
                }
                // The list is rebuilt only after the header is set up, so index 0 is always the
                // header that message 2 updates.
                mList.clear();
                mList.add(headBean);
                for (int i = 0; i < itemResultBean.getGroupList().size(); i++) {
                    for (int j = 0; j < itemResultBean.getGroupList().get(i).size(); j++) {
                        // The same group rule as in initData1: a true fourth argument marks the
                        // last row of every group except the final one.
                        if (j == itemResultBean.getGroupList().get(i).size() - 1 && i != itemResultBean.getGroupList().size() - 1) {
                            mList.add(new PayResultBean(itemResultBean.getGroupList().get(i).get(j).getName(),
                                    itemResultBean.getGroupList().get(i).get(j).getValue(), false, true));
                        } else {
                            mList.add(new PayResultBean(itemResultBean.getGroupList().get(i).get(j).getName(),
                                    itemResultBean.getGroupList().get(i).get(j).getValue(), false, false));
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    @Override
    protected void initListener() {
        //点击继续支付
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the confirm request from the fields filled by initView and updated by
                // initData2. If no load has succeeded yet, pmsPaymentOrderId and userAccountId are
                // still 0.
                rechargeConfirmRequestBean = new RechargeConfirmRequestBean();

                rechargeConfirmRequestBean.setMarketType(marketType);
                rechargeConfirmRequestBean.setMobile(mobile);
                rechargeConfirmRequestBean.setPaymentModelType(paymentModelType);
                rechargeConfirmRequestBean.setPmsPaymentOrderId(pmsPaymentOrderId);

                rechargeConfirmRequestBean.setUserAccountId(userAccountId);
                rechargeConfirmRequestBean.setRechargeId(rechargeId);

                YcWater.rechargeConfirm(rechargeConfirmRequestBean, new YcCallback<RechargeConfirmResultBean>() {

                    @Override
                    public void onSuccess(RechargeConfirmResultBean rechargeConfirmResultBean) {
                        // Kept only on this instance; nothing else in this class reads it.
                        pmsPaymentOrderDetailId = rechargeConfirmResultBean.getPmsPaymentOrderDetailId();

                        //判断支付方式
                        if (paymentModelType == 1) {//支付宝支付
                            aliPay(rechargeConfirmResultBean.getAliPayParam());
                        } else if (paymentModelType == 2) {//微信支付
                            payWeChat(rechargeConfirmResultBean.getWeChatPayParam());
                        }

                    }

                    @Override
                    public void onError(YcException e) {

                    }
                });
            }
        });

        //完成/取消
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With payStatus 0 the button is hidden by initShow, and a tap does nothing.
                switch (payStatus) {
                    case 1://完成按钮
                        startActivity(new Intent(context, MainActivity.class).putExtra("from", "扫码消费"));
                        break;
                    case 2://取消按钮
                        // A successful cancel posts the same message as the countdown reaching
                        // zero, so both show the cancelled order the same way.
                        cancelRecharge(rechargeId);
                        break;
                }
            }

        });
    }

    /**
     * 取消充值订单
     */
    private void cancelRecharge(int rechargeId) {
        // Failure is ignored, so the screen stays in the waiting state and the countdown keeps
        // running.
        YcWater.cancleRecharge(new RechargeItemRequestBean(rechargeId), new YcCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onError(YcException e) {

            }
        });


    }

    private void payWeChat(RechargeConfirmResultBean.WeChatPayParamBean weChatPayParamBean) {
        PayReq request = new PayReq();
        // The app id must match the one the API object is created with below.
        request.appId = Config.WX_APPID;
        request.partnerId = weChatPayParamBean.getPartnerid();
        request.prepayId = weChatPayParamBean.getPrepayid();
        request.nonceStr = weChatPayParamBean.getNoncestr();
        request.timeStamp = weChatPayParamBean.getTimestamp();
        request.packageValue = weChatPayParamBean.getPackageX();
        request.sign = weChatPayParamBean.getSign();

        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.WX_APPID);
        //判断用户是否安装微信.支持微信支付
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            //请求微信
            api.sendReq(request);
            // Nothing here waits for the payment result; in this class the status is checked only
            // in onResume, when the weChatPay flag is 1.
            DialogUtils.show(context);
        } else {//未安装微信或当前微信版本不支持
            MyUtils.showToast(context, "未安装微信或当前微信版本不支持");
        }

    }

    /**
     * payV2 blocks until the payment UI returns, so it runs on a new thread and hands the result
     * map to mHandler as message 1 for handling on the main thread.
     */
    private void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ResultDetailsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SimpleDateFormat")
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 1:
                    //关闭弹窗SDK弹窗，显示第三方客户弹窗
                    YcWater.showDialog(false);
                    DialogUtils.show(ResultDetailsActivity.this);

                    PayResult result = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = result.getResult();
                    String resultStatus = result.getResultStatus();

                    MyUtils.showMyLog("resultInfo:" + resultInfo + ";resultStatus:" + resultStatus);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ResultDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        confirmPayResult(1, rechargeId);

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ResultDetailsActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            confirmPayResult(1, rechargeId);
                        } else {
                            Toast.makeText(ResultDetailsActivity.this, "您已取消支付", Toast.LENGTH_SHORT).show();
                            DialogUtils.dismiss();
                            //恢复SDK弹窗状态
                            YcWater.showDialog(getDialogShow);
                        }
                    }

                    break;

                case 2:
                    // arg1 holds the seconds left, and only the header row at index 0 is changed
                    // before the whole list is refreshed.
                    ms = formatter.format(msg.arg1 * 1000);
                    mList.get(0).setTag1Text(ms);
                    mAdapter.notifyDataSetChanged();
                    break;

                case 3://倒计时结束或订单已取消
                    // Resetting to 0 hides the right button and blocks neither the Continue nor
                    // the back action. Forcing from to the recharge value makes initShow reload
                    // the order even on other screens.
                    payStatus = 0;
                    cancelTag = true;
                    if (null != t) {
                        t.running = false;
                    }
                    from = "充值";
                    initShow();
                    // RESULT_OK is set so that a caller that started this screen for a result sees
                    // it when the screen closes.
                    setResult(RESULT_OK);
                    break;

                case 4://查询状态为充值成功
                    //恢复SDK弹窗状态
                    DialogUtils.dismiss();
                    YcWater.showDialog(getDialogShow);

                    // Resetting count lets a later payment poll the full number of times again.
                    count = 0;
                    payStatus = 1;
                    if (null != t) {
                        t.running = false;
                    }
                    // With payStatus 1, initShow shows Done and hides Back before reloading.
                    initShow();
                    break;
                case 5:
                    // Each poll step comes back here on the main thread, so the network request is
                    // always started from the main thread.
                    confirmPayResult(1, rechargeId);
                    break;
                case 6:
                    count = 0;
                    //多次查询仍未成功，显示结果
                    DialogUtils.dismiss();
                    //恢复SDK弹窗状态
                    YcWater.showDialog(getDialogShow);
                    // Reloads the order as the server reports it, without changing payStatus.
                    initShow();
                    break;

                default:
                    break;
            }
        }

        ;
    };
    /**
     * Counts re-queries for the current poll. The poll threads read and change it, and messages 4
     * and 6 reset it.
     */
    int count = 0;

    //查询充值项状态
    private void confirmPayResult(int times, Integer rechargeId) {
        if (times == 1) {
            YcWater.getRechargeItemInfo(new RechargeItemRequestBean(rechargeId), new YcCallback<RechargeItemResultBean>() {
                @Override
                public void onSuccess(RechargeItemResultBean itemResultBean) {
                    // Any status other than 3, including failed or cancelled, counts as still
                    // pending and is polled again.
                    if (itemResultBean.getRechargeDetailObj().getStatus() != 3) {//充值中
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                SystemClock.sleep(500);
                                if (count == 5) {
                                    mHandler.sendEmptyMessage(6);
                                } else {
                                    count = count + 1;
                                    mHandler.sendEmptyMessage(5);
                                }
                            }
                        }).start();

                    } else {//充值成功
                        mHandler.sendEmptyMessage(4);
                    }
                }

                @Override
                public void onError(YcException e) {
                    mHandler.sendEmptyMessage(6);
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void finish() {
        // Clearing running lets the countdown thread run out without posting further ticks.
        if (null != t) {
            t.running = false;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Also done here because the activity can be destroyed without finish being called, and a
        // running countdown would keep posting to mHandler.
        if (null != t) {
            t.running = false;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing after a scan consume or a finished payment, so the user has to leave
        // through the Done button, which opens MainActivity.
        if ("扫码消费".equals(from) || payStatus == 1) {

        } else {
            super.onBackPressed();
        }
    }
}

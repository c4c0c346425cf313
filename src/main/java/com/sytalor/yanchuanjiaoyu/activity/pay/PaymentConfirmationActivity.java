/*
 * Drives a bank-card payment for one order. It loads the user's bound cards into a single-choice
 * list and asks for the pay password. It then posts a "1305" request whose decoded data goes to
 * the SDK send-pay presenter. When that presenter answers, a message-code popup collects the SMS
 * code, a "1306" request returns the trade numbers, and the SDK order-sure presenter confirms the
 * payment. The result is reported with "1307", after which the "1308" order query is polled
 * through the handler until a final SDK pay-result query opens the result screen. Fields such as
 * listBean, entity3006 and count carry state between these asynchronous steps, so each step
 * depends on the one before it having run.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.activity.pay.adapter.PaymentBankCardListAdapter;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3005;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3006;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3008;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeNoToastCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.InputPassWordPop;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import www.yckj.com.ycpay_sdk.manger.PayManger;
import www.yckj.com.ycpay_sdk.manger.TradeCodes;
import www.yckj.com.ycpay_sdk.module.Request.RqOrderSureModule;
import www.yckj.com.ycpay_sdk.module.Result.MyBankCardListModule;
import www.yckj.com.ycpay_sdk.module.Result.QueryPayResultModule;
import www.yckj.com.ycpay_sdk.module.Result.SendPayResutlModule;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.MyBankCardImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.OrderSureImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.QueryPayResultImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.SendPayIpml;
import www.yckj.com.ycpay_sdk.mvp.view.MyBankCardListener;
import www.yckj.com.ycpay_sdk.mvp.view.OrderSureListener;
import www.yckj.com.ycpay_sdk.mvp.view.QueryPayResultListener;
import www.yckj.com.ycpay_sdk.mvp.view.SendPayListener;
import www.yckj.com.ycpay_sdk.ui.BindBankCardActivity;
import www.yckj.com.ycpay_sdk.view.GetMessageCodePop;

/**
 * Each SDK presenter created in initView receives this activity as its listener, so their results
 * arrive in the overridden callbacks below.
 */
public class PaymentConfirmationActivity extends BaseToolbarActivity implements MyBankCardListener ,SendPayListener,OrderSureListener,QueryPayResultListener {
    @BindView(R.id.listView)
    MListView listView;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.linear_bind)
    LinearLayout linearBind;
    @BindView(R.id.bt_confirmation)
    Button btConfirmation;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    private MyBankCardImpl myBankCardImpl;//获取银行卡列表的接口Impl
    private String id;//订单编号
    private String money;//支付金额
    private String payTotalStatus;
    /**
     * Request code that onActivityResult checks before reloading the card list.
     */
    private final int START_BIND = 100;// 绑定银行卡的跳转
    private PaymentBankCardListAdapter adapter;
    private InputPassWordPop inputPassWordPop;//输入支付密码
    private GetMessageCodePop getMessageCodePop;
    private SendPayIpml sendPayIpml;//发送支付的接口Impl
    private OrderSureImpl orderSureImpl;//获取确认支付结果指定回调
    private QueryPayResultImpl queryPayResultImpl;//查询支付结果
    /**
     * Set by the 1306 response. confirmPayResult, goToPayResultInfoActivity and the handler read
     * its order code and trade number, so they must not run before that response arrives.
     */
    private Entity3006 entity3006;//支付结果
    /**
     * The checked card, chosen in checkPassWord; its id is also passed to the message-code popup.
     */
    private MyBankCardListModule.DataBean.ListBean listBean;//银行卡
    /**
     * Mobile of the last card row clicked, set even when that click unchecks the row;
     * showGetCodePop will not continue while it is empty.
     */
    private String bindUserMobile;
    private boolean isLoop = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirmation);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        initView();
        initCardInfos();
        initListener();
    }

    private void initView() {
        //接口实现
        myBankCardImpl = PayManger.getInstence(this).getMyBankCardImpl(this);
        sendPayIpml = PayManger.getInstence(this).getSendPayIpml(this);
        orderSureImpl = PayManger.getInstence(this).getOrderSureImpl(this);
        queryPayResultImpl = PayManger.getInstence(this).getQueryPayResultImpl(this);

        // Order number and amount arrive as strings from the launching intent and are sent
        // unchanged in the 1305 request; a missing extra shows as "null" in the labels.
        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        tvOrderId.setText("订单编号：" + id);
        tvOrderMoney.setText("支付金额：" + money + "元");
        //listAdapter
        adapter = new PaymentBankCardListAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initCardInfos() {
        // The progress dialog stays up until a callback such as setBankListData dismisses it.
        DialogUtils.show(this);
        //发送获取卡列表的网络请求
        myBankCardImpl.getMyCardList("", SytaLorApplication.getEntity1203().getMobile());
    }

    private void initListener() {
        //listvivw选中
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<MyBankCardListModule.DataBean.ListBean> datas = adapter.getDatas();
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        datas.get(i).setChecked(!datas.get(i).isChecked());
                        bindUserMobile = datas.get(i).getBindUserMobile();
                    } else {
                        datas.get(i).setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.tv_bind, R.id.bt_confirmation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                //绑卡
                Intent intentAddCard = new Intent(this, BindBankCardActivity.class);
                // START_BIND lets onActivityResult reload the card list when the bind screen
                // returns RESULT_OK.
                startActivityForResult(intentAddCard, START_BIND);
                break;
            case R.id.bt_confirmation:
                //支付弹窗
                count = 0;
                int a = 0;
                // Counts the checked rows. The single-choice list makes this 0 or 1, and 0 stops
                // here with a toast.
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    if (adapter.getDatas().get(i).isChecked()) {
                        a++;
                    }
                }
                if (a == 0) {
                    Toast.makeText(mContext, "请选择银行卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                isLoop = true;
                // The popup is told whether a pay password has been added, read from the
                // application's entity. Its finish callback starts the payment.
                inputPassWordPop = new InputPassWordPop(mContext, SytaLorApplication.getEntity1203().isPayPasswordAdded());
                inputPassWordPop.showAtLocation(rlRoot, Gravity.NO_GRAVITY, 0, 0);
                inputPassWordPop.setSureButtonListener(new InputPassWordPop.OnSureButtonClickListener() {
                    @Override
                    public void onInputFinish(String password) {
                        checkPassWord(password);
                    }
                });
                break;
        }
    }

    /**
     * Picks the checked card (the last checked row if there are several) and builds the 1305 body
     * from that card, the amount, the order id and the password. On success it passes the decoded
     * data to sendPay, whose answer arrives in onPayResult.
     */
    private void checkPassWord(String password) {
        //发送支付的网络请求
        DialogUtils.show(this);
        for(int i = 0 ; i <adapter.getDatas().size();i++){
            if(adapter.getDatas().get(i).isChecked()){
                listBean = adapter.getDatas().get(i);
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collectionSerialNo", listBean.getCollectionSerialNo());
            jsonObject.put("payPassword", password);
            jsonObject.put("payRealMoney", money);
            jsonObject.put("userPaymentProtocolAccountNo", listBean.getAccountNo());
            jsonObject.put("userPaymentProtocolId", listBean.getId());
            jsonObject.put("userSignOrderId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a network error the dialog closes and the password popup is cleared so the user can
        // type the password again.
        MyHttpUtils.netWork(mContext, "1305", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                DialogUtils.dismiss();
                inputPassWordPop.clear();
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                LogUtil.e(TAG, data);
                Entity3005 entity1305 = new Gson().fromJson(data, Entity3005.class);
                sendPayIpml.sendPay(entity1305.getData());
            }
        });

    }

    @Override
    public void onRequestError(String message) {
        //错误信息回调
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        setResult();
    }

    @Override
    public void onNetError(String message) {
        //网络错误回调
        DialogUtils.dismiss();
        if (inputPassWordPop != null && inputPassWordPop.isShowing()) {
            inputPassWordPop.clear();
        }
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setBankListData(MyBankCardListModule module) {
        DialogUtils.dismiss();
        if (module.getData().getList().size() == 0) {
            listView.setVisibility(View.GONE);
            linearBind.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            linearBind.setVisibility(View.GONE);
            adapter.addAll(module.getData().getList());
        }
    }

    @Override
    public void onPayResult(SendPayResutlModule module) {
        DialogUtils.dismiss();
        inputPassWordPop.clear();
        inputPassWordPop.dismiss();
        showGetCodePop(module);
    }

    @Override
    public void orderSureResult(int code, String message) {
        switch (code) {
            case 0:
                confirmPayResult(code, message);
                break;
            case -1:
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                confirmPayResult(code, message);
                getMessageCodePop.setSureClickable(true);
                //关闭界面，去支付结果界面
                goToPayResultInfoActivity();
                break;
        }
    }

    /**
     * Returns without a popup when no card mobile is known. The popup is built with that mobile,
     * the card id and the quick-pay code type.
     */
    private void showGetCodePop(SendPayResutlModule module) {
        if(TextUtils.isEmpty(bindUserMobile)){
            Toast.makeText(mContext, "请选择银行卡", Toast.LENGTH_SHORT).show();
            return;
        }
        getMessageCodePop = new GetMessageCodePop(this, bindUserMobile, listBean.getId(), TradeCodes.GETCODE_TYPE_QUICK_PAY);
        getMessageCodePop.showAtLocation(rlRoot, Gravity.NO_GRAVITY, 0, 0);
        getMessageCodePop.setSureButtonListener(new GetMessageCodePop.OnSureButtonClickListener() {
            @Override
            public void onClick(String mobileCode, String mobileSerial) {
                // The progress dialog is shown first, and each validation failure closes it again.
                // A missing serial means no code was requested; a missing code means none was
                // entered.
                DialogUtils.show(mContext);
                if (TextUtils.isEmpty(mobileSerial)) {
                    DialogUtils.dismiss();
                    Toast.makeText(mContext, "请获取验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mobileCode)) {
                    DialogUtils.dismiss();
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled to block double submits. It is enabled again on a 1306 network error or
                // when orderSureResult gets -1.
                getMessageCodePop.setSureClickable(false);
                //发送确认支付的网络请求
                confirmOrderResult(module, mobileCode, mobileSerial);
            }
        });
    }

    /**
     * Converts the send-pay data to JSON with Gson and posts it as 1306. A response with status
     * "error" shows the error and closes the screen. Otherwise the returned callback URL, trade
     * number and order code are combined with the SMS code, the serial and the send-pay token,
     * then passed to orderSure, which answers in orderSureResult.
     */
    private void confirmOrderResult(SendPayResutlModule module, String mobileCode, String mobileSerial) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(module.getData()).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "1306", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                DialogUtils.dismiss();
                getMessageCodePop.setSureClickable(true);
            }

            @Override
            public void onResponse(String response, int i) {
                super.onResponse(response, i);
                LogUtil.e(TAG, response);
                // Kept in a field because later steps and the polling handler read the trade
                // numbers from it.
                entity3006 = new Gson().fromJson(response, Entity3006.class);
                if (entity3006.getStatus().equals("error")) {
                    DialogUtils.dismiss();
                    setResult();
                    Toast.makeText(PaymentConfirmationActivity.this, entity3006.getErrMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                RqOrderSureModule orderSureModule = new RqOrderSureModule();
                orderSureModule.setCallBackUrl(entity3006.getData().getCallBackUrl());
                orderSureModule.setMobileCode(mobileCode);
                orderSureModule.setMobileSerial(mobileSerial);
                orderSureModule.setPayTradeNo(entity3006.getData().getPayTradeNo());
                orderSureModule.setSystemOrderCode(entity3006.getData().getSystemOrderCode());
                orderSureModule.setToken(module.getData().getToken());
                orderSureImpl.orderSure(orderSureModule);
            }
        });
    }

    /**
     * Sends the order-sure code and message plus both trade numbers as 1307. For code 0, polling
     * starts whether this request succeeds or fails, so a failed report does not stop the flow.
     * For -1 nothing follows from here.
     */
    private void confirmPayResult(int code, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("message", message);
            jsonObject.put("payTradeNo", entity3006.getData().getPayTradeNo());
            jsonObject.put("systemOrderCode", entity3006.getData().getSystemOrderCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "1307", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                if (code == 0) {
                    getOrderDetial(entity3006.getData().getSystemOrderCode());
                }
            }

            @Override
            public void onResponse(String response, int i) {
                super.onResponse(response, i);
                //获取订单详情
                if (code == 0) {
                    getOrderDetial(entity3006.getData().getSystemOrderCode());
                }
            }
        });
    }

    @Override
    public void onPayFinlResult(QueryPayResultModule module) {
        //关闭界面
        goToPayResultInfoActivity();
    }

    /**
     * Opens the result screen with the system order code as "id" and finishes this one, so
     * pressing back skips the payment form.
     */
    private void goToPayResultInfoActivity() {
        DialogUtils.dismiss();
        Intent intent = new Intent(this, PayResultInfoActivity.class).putExtra("id", entity3006.getData().getSystemOrderCode());
        startActivity(intent);
        finish();
    }

    /**
     * Posts a single 1308 query for the given order code; the repetition comes from the handler,
     * which calls this method again on HANDLE_GOON.
     */
    private void getOrderDetial(String systemOrderCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("systemOrderCode", systemOrderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Polling loop. Every response or error posts, delayed by 1 s, HANDLE_GOON to query
        // again, or HANDLE_FINISH when the order status is 2 or count reaches
        // 60. With count starting at 0, at most 61 rounds run, about a minute, before the final
        // query. This callback shows no toasts, so errors during the loop stay silent.
        MyHttpUtils.netWork(mContext, "1308", jsonObject.toString(), new AESdecodeNoToastCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                if (count == 60) {
                    handler.sendEmptyMessageDelayed(HANDLE_FINISH, 1000);
                } else {
                    handler.sendEmptyMessageDelayed(HANDLE_GOON, 1000);
                }
                // count rises only after the next message is chosen, so the test above sees the
                // value from before this round.
                count++;
            }

            @Override
            public void onResponse(String response, int i) {
                super.onResponse(response, i);
                LogUtil.e(TAG, response);
                final Entity3008 entity3008 = new Gson().fromJson(response, Entity3008.class);
                // An error status ends polling: no further message is posted, and the screen
                // closes through setResult.
                if (entity3008.getStatus().equals("error")) {
                    setResult();
                    Toast.makeText(PaymentConfirmationActivity.this, entity3008.getErrMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, if status 2 arrives while count is 5, HANDLE_FINISH is posted and
                // the final query runs 1 s later. Otherwise count climbs to 60 and polling
                // finishes whatever the status.
                if (entity3008.getData().getStatus() == 2 || count == 60) {
                    handler.sendEmptyMessageDelayed(HANDLE_FINISH, 1000);
                } else {
                    handler.sendEmptyMessageDelayed(HANDLE_GOON, 1000);
                }
                count++;
            }
        });
    }

    /**
     * Shared polling counter. It is reset only when the confirm button is pressed.
     */
    int count = 0;
    /**
     * Message codes that handleMessage switches on.
     */
    private final int HANDLE_GOON = 100;
    private final int HANDLE_FINISH = 200;
    /**
     * Created with the activity, so it runs on the main thread; polling posts delayed messages to
     * it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both trade numbers are read from entity3006 for every message, so the handler
            // depends on the 1306 response having been stored.
            String s = entity3006.getData().getSystemOrderCode();
            String s1 = entity3006.getData().getPayTradeNo();
            switch (msg.what) {
                case HANDLE_GOON:
                    getOrderDetial(entity3006.getData().getSystemOrderCode());
                    break;
                case HANDLE_FINISH:
                    // The trade number goes first, then the order code; the answer comes back in
                    // onPayFinlResult.
                    queryPayResultImpl.queryPayResult(s1, s);
                    break;
            }
        }
    };

    @Override
    public void onRequestSuccess(String tradeCode) {

    }

    /**
     * Reports RESULT_OK to the caller, then waits 500 ms on a background thread and posts finish
     * to the main-thread handler. The screen therefore closes about half a second after any toast
     * shown just before it.
     */
    private void setResult() {
        setResult(RESULT_OK);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(500);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case START_BIND:
                    adapter.clear();
                    initCardInfos();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        myBankCardImpl.onDestory();
        orderSureImpl.onDestory();
        queryPayResultImpl.onDestory();
        if (inputPassWordPop != null && inputPassWordPop.isShowing()) {
            inputPassWordPop.dismiss();
        }
        if (getMessageCodePop != null && getMessageCodePop.isShowing()) {
            getMessageCodePop.dismiss();
        }
        if(handler.hasMessages(HANDLE_FINISH)){
            handler.removeMessages(HANDLE_FINISH);
        }
        if(handler.hasMessages(HANDLE_GOON)){
            handler.removeMessages(HANDLE_GOON);
        }
        super.onDestroy();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("支付");
    }
}

/*
 * Shows a payment-confirmation screen whose confirm button opens an SMS-code popup. Confirming in
 * that popup builds an order-confirmation request and hands it to a presenter obtained from
 * PayManger, which reports back through the OrderSureListener callbacks. The popup is created in
 * initView and wired in initListener, so initView must run first. Network errors are shown as
 * toasts, and both back presses and destruction close the popup first; destruction also releases
 * the presenter.
 */
package www.yckj.com.ycpay_sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import www.yckj.com.ycpay_sdk.R;
import www.yckj.com.ycpay_sdk.manger.AccessManger;
import www.yckj.com.ycpay_sdk.manger.PayManger;
import www.yckj.com.ycpay_sdk.manger.TradeCodes;
import www.yckj.com.ycpay_sdk.module.Request.RqOrderSureModule;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.OrderSureImpl;
import www.yckj.com.ycpay_sdk.mvp.view.OrderSureListener;
import www.yckj.com.ycpay_sdk.view.GetMessageCodePop;

public class PayInfoConfirmActivity extends BaseActivity implements OrderSureListener {
    private TextView tv_bankName_payee;
    private TextView tv_cardNum_payee;
    private TextView tv_name_payee;
    private TextView tv_bankName_payer;
    private TextView tv_cardNum_payer;
    private TextView tv_name_payer;
    private TextView tv_moneyNum;
    private TextView tv_confirm_pay;
    private RelativeLayout rl_root;

    private GetMessageCodePop getMessageCodePop;
    private OrderSureImpl orderSureImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place for any view lookup
        // the base class triggers during creation.
        setContentView(R.layout.activity_pay_info_confirm);
        super.onCreate(savedInstanceState);
        // The presenter is fetched after super.onCreate. It is used only later, from the popup's
        // confirm callback and in onDestroy, which calls onDestory on it without a null check.
        orderSureImpl = PayManger.getInstence(this).getOrderSureImpl(this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle(R.string.payinfo_confirm);
        tv_bankName_payee = (TextView) findViewById(R.id.tv_bankName_payee);
        tv_cardNum_payee = (TextView) findViewById(R.id.tv_cardNum_payee);
        tv_name_payee = (TextView) findViewById(R.id.tv_name_payee);
        tv_bankName_payer = (TextView) findViewById(R.id.tv_bankName_payer);
        tv_cardNum_payer = (TextView) findViewById(R.id.tv_cardNum_payer);
        tv_name_payer = (TextView) findViewById(R.id.tv_name_payer);
        tv_moneyNum = (TextView) findViewById(R.id.tv_moneyNum);
        tv_confirm_pay = (TextView) findViewById(R.id.tv_confirm_pay);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        // One popup is built per screen and reused on every confirm click; it is bound to the
        // system user's mobile and the quick-pay code type.
        getMessageCodePop = new GetMessageCodePop(PayInfoConfirmActivity.this, AccessManger.getInstance().getSystemUserMobile(), 1, TradeCodes.GETCODE_TYPE_QUICK_PAY);
    }

    @Override
    protected void initListener() {
        tv_confirm_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown over the root layout with no gravity and zero offsets.
                getMessageCodePop.showAtLocation(rl_root, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        getMessageCodePop.setSureButtonListener(new GetMessageCodePop.OnSureButtonClickListener() {
            @Override
            public void onClick(String messageCode, String messageType) {
                // Runs when the user confirms in the popup; the outcome comes back through this
                // activity's listener callbacks.
                RqOrderSureModule module = new RqOrderSureModule();
                orderSureImpl.orderSure(module);
            }
        });
    }

    @Override
    public void orderSureResult(int code, String msg) {

    }

    @Override
    public void onNetError(String message) {
        Toast.makeText(PayInfoConfirmActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open popup; a later press, or one made when no popup
        // exists, leaves the screen.
        if (getMessageCodePop != null) {
            if (getMessageCodePop.isShowing()) {
                getMessageCodePop.dismiss();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the popup here keeps it from outliving the activity's window.
        if (getMessageCodePop != null && getMessageCodePop.isShowing()) {
            getMessageCodePop.dismiss();
        }
        orderSureImpl.onDestory();
        super.onDestroy();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PayInfoConfirmActivity.class);
    }

    @Override
    public void onRequestError(String message) {

    }

    @Override
    public void onRequestSuccess(String result) {

    }
}

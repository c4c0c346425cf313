/*
 * Screen for binding a bank card: the user enters name, card number, ID number and reserved phone,
 * requests an SMS code, then submits. The code request keeps the returned mobile serial, and the
 * bind request sends the entered code, that serial and a UserPaymentProtocolModule filled from the
 * form plus fixed limits and dates. The three presenters are fetched from PayManger in initView,
 * so they exist before initListener installs the click handlers. A successful bind returns
 * RESULT_OK to the caller, and onDestroy clears the code button and releases the three presenters.
 */
package www.yckj.com.ycpay_sdk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;

import www.yckj.com.ycpay_sdk.R;
import www.yckj.com.ycpay_sdk.manger.AccessManger;
import www.yckj.com.ycpay_sdk.manger.PayManger;
import www.yckj.com.ycpay_sdk.manger.TradeCodes;
import www.yckj.com.ycpay_sdk.module.Request.UserPaymentProtocolModule;
import www.yckj.com.ycpay_sdk.module.Result.BankNetPointListModule;
import www.yckj.com.ycpay_sdk.module.Result.BindBankCardResultModule;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.BindBankCardImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.OpenBankListImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.SendMessageImpl;
import www.yckj.com.ycpay_sdk.mvp.view.BindBankCardListener;
import www.yckj.com.ycpay_sdk.mvp.view.OpenBankListListener;
import www.yckj.com.ycpay_sdk.mvp.view.SendMessageListener;
import www.yckj.com.ycpay_sdk.view.GetMessageCodeTextView;

/**
 * 绑定银行卡页面
 */

public class BindBankCardActivity extends BaseActivity implements BindBankCardListener,SendMessageListener,OpenBankListListener{
    private EditText et_name,et_cardNum,et_leavePhone,et_messageCode,et_idCardNum;
    private TextView tv_chosePlace,tv_netPoint,tv_bind;
    private GetMessageCodeTextView tv_getCode;
    private BindBankCardImpl bindCard;
    private SendMessageImpl sendMessage;
    private OpenBankListImpl openBankList;
    /**
     * Formats start dates as eight digits, year then month then day; it is built after
     * super.onCreate, which works because only click handlers use it.
     */
    private SimpleDateFormat format;
    private String cityCode;
    /**
     * Set by onGetCodeSuccess from the latest successful code request; it stays null until one
     * arrives and is passed to bindCard as it is.
     */
    private String mobileSerial;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate, whose initView looks these views up.
        setContentView(R.layout.activity_bind_bank_card);
        super.onCreate(savedInstanceState);
        format = new SimpleDateFormat("yyyyMMdd");
    }

    @Override
    protected void initView() {
        titleBar.setTitle(R.string.bind_bankCard);
        et_name=(EditText)findViewById(R.id.et_name);
        et_cardNum=(EditText)findViewById(R.id.et_cardNum);
        tv_chosePlace=(TextView)findViewById(R.id.tv_chosePlace);
        tv_netPoint=(TextView)findViewById(R.id.tv_netPoint);
        et_leavePhone=(EditText)findViewById(R.id.et_leavePhone);
        tv_getCode=(GetMessageCodeTextView)findViewById(R.id.tv_getCode);
        et_messageCode=(EditText)findViewById(R.id.et_messageCode);
        tv_bind=(TextView)findViewById(R.id.tv_bind);
        et_idCardNum=(EditText)findViewById(R.id.et_idCardNum);

        bindCard= PayManger.getInstence(this).getBindBankCardImpl(this);
        sendMessage = PayManger.getInstence(this).getSendMessageImpl(this);
        openBankList=PayManger.getInstence(this).getOpenBankListImpl(this);
    }

    @Override
    protected void initListener() {
        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone is required here; whitespace-only input trims to empty and is
                // rejected with a toast.
                if(TextUtils.isEmpty(et_leavePhone.getText().toString().trim())){
                    Toast.makeText(BindBankCardActivity.this,R.string.userrInfo_empty_notice,Toast.LENGTH_SHORT).show();
                    return;
                }

                sendMessage.sendMessage(et_leavePhone.getText().toString().trim(),4,TradeCodes.GETCODE_TYPE_SIGN_THE_CONTRACT);
                // The countdown starts as soon as sendMessage returns, whatever the request's
                // outcome, since nothing here waits for onGetCodeSuccess.
                tv_getCode.countDown(false);
            }
        });
        //绑卡
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five fields must be non-empty after trimming; a field of spaces alone counts
                // as empty, so a toast is shown and nothing is sent.
                if(TextUtils.isEmpty(et_name.getText().toString().trim())||TextUtils.isEmpty(et_cardNum.getText().toString().trim())||
                        TextUtils.isEmpty(et_leavePhone.getText().toString().trim())||TextUtils.isEmpty(et_idCardNum.getText().toString().trim())
                        ||TextUtils.isEmpty(et_messageCode.getText().toString().trim())){
                    Toast.makeText(BindBankCardActivity.this,R.string.userrInfo_empty_notice,Toast.LENGTH_SHORT).show();
                    return;
                }

                UserPaymentProtocolModule module = new UserPaymentProtocolModule();
                module.setAccountNo(et_cardNum.getText().toString().trim());
                module.setBindUserIdentityCard(et_idCardNum.getText().toString().trim());
                module.setBindUserMobile(et_leavePhone.getText().toString().trim());
                module.setBindUserName(et_name.getText().toString().trim());
                // The limits and the end date are fixed values, not user input.
                module.setDailyLimit(500000);
                module.setEndDate("20300101");
                // SimpleDateFormat accepts a Long as milliseconds, so this yields today's date in
                // eight-digit form in the device's default time zone.
                module.setStartDate(format.format(System.currentTimeMillis()));
                module.setSingleLimit(100000);
                // The system user's mobile comes from AccessManger, separate from the reserved
                // phone entered above.
                module.setSystemUserMobile(AccessManger.getInstance().getSystemUserMobile());
                module.setTotalLimit(1000000.00);

               bindCard.bindCard(et_messageCode.getText().toString().trim(),mobileSerial,module);
            }
        });

        tv_netPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    @Override
    public void onRequestSuccess(String content) {
        Toast.makeText(BindBankCardActivity.this,content,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCodeSuccess(String mobileSerial) {
        this.mobileSerial = mobileSerial;
        Toast.makeText(BindBankCardActivity.this,"发送验证码成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestError(String error) {
        Toast.makeText(BindBankCardActivity.this,error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError(String e) {
        Toast.makeText(BindBankCardActivity.this,e,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Base teardown runs first; then the code button is cleared and each of the three
        // presenters gets onDestory.
        super.onDestroy();
        tv_getCode.clear();
        bindCard.onDestory();
        sendMessage.onDestory();
        openBankList.onDestory();
    }

    @Override
    public void setBankList(BankNetPointListModule module) {
    }

    @Override
    public void bindCardSuccess(BindBankCardResultModule mudule) {
        // The result is set before leaving so MyBankCardActivity, which opens this screen with
        // START_BIND, sees RESULT_OK, clears its list and reloads it.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void setBankMap(String bankMapString) {

    }
}

/*
 * Screen for adding an electronic account, showing the holder's name, card number, phone and
 * opening point beside a code field. BaseActivity's onCreate binds these views and the click
 * handlers first, and only afterwards does onCreate fetch the send-code and add-account presenters
 * from PayManger with this activity as their listener. Request successes, network errors and the
 * code callback are shown as short toasts. onDestroy clears the code button and calls the
 * add-account presenter's onDestory.
 */
package www.yckj.com.ycpay_sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import www.yckj.com.ycpay_sdk.R;
import www.yckj.com.ycpay_sdk.manger.PayManger;
import www.yckj.com.ycpay_sdk.module.Result.BankCardInfoModule;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.AddElectronAccountImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.SendMessageImpl;
import www.yckj.com.ycpay_sdk.mvp.view.AddElectronAccountListener;
import www.yckj.com.ycpay_sdk.mvp.view.SendMessageListener;
import www.yckj.com.ycpay_sdk.view.GetMessageCodeTextView;

/**
 * 新增电子账户页面
 */

public class AddElectronAccountActivity extends BaseActivity implements AddElectronAccountListener, SendMessageListener{
    private TextView tv_name;
    private TextView tv_cardNum;
    private TextView tv_leavePhone;
    private TextView tv_open_point;
    private GetMessageCodeTextView tv_getCode;
    private TextView tv_sure;
    private EditText et_getCode_again;

    private SendMessageImpl sendMessageImpl;
    private AddElectronAccountImpl  addElectronAccountImpl;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before super.onCreate, because BaseActivity.onCreate looks up the
        // title bar and runs initView, which need these views; with the order swapped findViewById
        // returns null.
        setContentView(R.layout.activity_add_new_electron_account);
        super.onCreate(savedInstanceState);

        // Presenters are fetched only after super.onCreate, so initView and initListener run
        // before they exist and must not touch them during setup.
        sendMessageImpl = PayManger.getInstence(this).getSendMessageImpl(this);
        addElectronAccountImpl = PayManger.getInstence(this).getAddElectronAccountImpl(this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle(R.string.add_electronAccount);
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_cardNum=(TextView)findViewById(R.id.tv_cardNum);
        tv_leavePhone=(TextView)findViewById(R.id.tv_leavePhone);
        tv_open_point=(TextView)findViewById(R.id.tv_open_point);
        et_getCode_again=(EditText)findViewById(R.id.et_getCode_again);
        tv_getCode=(GetMessageCodeTextView)findViewById(R.id.tv_getCode);
        tv_sure=(TextView)findViewById(R.id.tv_sure);
    }

    @Override
    protected void initListener() {
        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click starts the code button's countdown; onDestroy later calls clear on
                // this same view.
                tv_getCode.countDown(false);

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onRequestSuccess(String content) {
        Toast.makeText(AddElectronAccountActivity.this,content,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestError(String error) {

    }

    @Override
    public void onNetError(String e) {
        Toast.makeText(AddElectronAccountActivity.this,e,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCodeSuccess(String mobileSerial) {
        // The toast shows the returned mobile serial text itself.
        Toast.makeText(AddElectronAccountActivity.this,mobileSerial,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Base teardown runs first, then the code button is cleared and the add-account presenter
        // gets onDestory.
        super.onDestroy();
        tv_getCode.clear();
        addElectronAccountImpl.onDestory();
    }

    @Override
    public void newElectronAccount(BankCardInfoModule module) {

    }
}

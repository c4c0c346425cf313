/*
 * Screen for editing a bank card's details: after BaseActivity's setup, onCreate creates an
 * EditBankCardInfoImpl, passing this activity twice. Network errors appear as toasts, and
 * onDestroy calls the presenter's onDestory.
 */
package www.yckj.com.ycpay_sdk.ui;

import android.os.Bundle;
import android.widget.Toast;

import www.yckj.com.ycpay_sdk.R;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.EditBankCardInfoImpl;
import www.yckj.com.ycpay_sdk.mvp.view.EditBankCardInfoListener;

/**
 * 编辑银行卡信息页面
 */

public class EditBankCardInfoActivity extends BaseActivity implements EditBankCardInfoListener{
    private EditBankCardInfoImpl editBankCardInfo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which looks up the title bar in this layout.
        setContentView(R.layout.activity_edit_bank_card_info);
        super.onCreate(savedInstanceState);
        editBankCardInfo = new EditBankCardInfoImpl(this,this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showExtension(String extension) {

    }

    @Override
    public void onRequestSuccess(String content) {

    }

    @Override
    public void onRequestError(String error) {

    }

    @Override
    public void onNetError(String e) {
        Toast.makeText(EditBankCardInfoActivity.this,e,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after base teardown, so the presenter is released last.
        editBankCardInfo.onDestory();
    }
}

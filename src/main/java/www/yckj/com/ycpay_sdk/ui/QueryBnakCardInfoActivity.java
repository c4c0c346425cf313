/*
 * Hosts a bank-card query screen. It creates a QueryBankCardInfoImpl with itself as both context
 * and listener, shows network errors as toasts, and releases the presenter when destroyed.
 */
package www.yckj.com.ycpay_sdk.ui;

import android.os.Bundle;
import android.widget.Toast;

import www.yckj.com.ycpay_sdk.R;
import www.yckj.com.ycpay_sdk.module.Result.BankCardInfoModule;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.QueryBankCardInfoImpl;
import www.yckj.com.ycpay_sdk.mvp.view.QueryBankCardInfoListener;

public class QueryBnakCardInfoActivity extends BaseActivity implements QueryBankCardInfoListener {
    private QueryBankCardInfoImpl queryBankCardInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, as in the other screens of this package.
        setContentView(R.layout.activity_query_bnak_card_info);
        super.onCreate(savedInstanceState);
        queryBankCardInfo = new QueryBankCardInfoImpl(this,this);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onRequestError(String message) {

    }

    @Override
    public void onRequestSuccess(String result) {

    }

    @Override
    public void setCardInfo(BankCardInfoModule cardinfo) {

    }

    @Override
    public void onNetError(String message) {
        Toast.makeText(QueryBnakCardInfoActivity.this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; the presenter is created in onCreate, so it is non-null
        // here.
        queryBankCardInfo.onDestory();
    }
}

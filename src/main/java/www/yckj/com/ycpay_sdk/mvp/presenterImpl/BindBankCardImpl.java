/*
 * Presenter for card binding and bank lookup, passing each call to ApiManger with a NormalCallBack
 * wrapped around the view. On a bind success the view first gets a fixed message and then the
 * parsed result.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import com.google.gson.Gson;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.module.Request.UserPaymentProtocolModule;
import www.yckj.com.ycpay_sdk.module.Result.BindBankCardResultModule;
import www.yckj.com.ycpay_sdk.mvp.presenter.BindBankCardPresenter;
import www.yckj.com.ycpay_sdk.mvp.view.BindBankCardListener;

public class BindBankCardImpl extends BaseImpl<BindBankCardListener> implements BindBankCardPresenter {

    private final BindBankCardListener bankCardView;

    public BindBankCardImpl(BindBankCardListener bankCardView, Context context) {
        super(bankCardView,context);
        this.bankCardView = bankCardView;
    }

    @Override
    public void bindCard(String identityCard, String mobile, UserPaymentProtocolModule module) {
        apiManger.addNewBankCard(identityCard, mobile, module, new NormalCallBack<BindBankCardListener>(bankCardView) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Order matters here: the text notice reaches the view before the result object,
                // and both come after NormalCallBack's own success step.
                bankCardView.onRequestSuccess("绑定银行卡成功");
                // Gson maps the raw JSON into BindBankCardResultModule; malformed JSON throws
                // JsonSyntaxException before bindCardSuccess runs.
                bankCardView.bindCardSuccess(new Gson().fromJson(response, BindBankCardResultModule.class));
            }
        });
    }

    @Override
    public void getBank(String identityCard, String mobile, String bankCode) {
        // Reuses the open bank list query with bankCode as its bank argument; the reply is left
        // entirely to NormalCallBack.
        apiManger.queryOpenBankList(identityCard, mobile, bankCode, new NormalCallBack<BindBankCardListener>(bankCardView) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
            }
        });
    }
}

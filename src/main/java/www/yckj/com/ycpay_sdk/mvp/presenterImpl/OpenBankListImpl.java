/*
 * Presenter that requests the open bank list for a user and bank; the reply is handled wholly by
 * NormalCallBack.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.mvp.presenter.OpenBankListPresenter;
import www.yckj.com.ycpay_sdk.mvp.view.OpenBankListListener;

public class OpenBankListImpl extends BaseImpl<OpenBankListListener> implements OpenBankListPresenter {
    private final OpenBankListListener listListener;

    public OpenBankListImpl(OpenBankListListener listListener, Context context) {
        super(listListener, context);
        this.listListener = listListener;
    }

    @Override
    public void queryOpenBankList(String identityCard, String mobile, String bank) {
        // The three strings go to ApiManger unchanged; nothing is parsed or passed to the listener
        // in this class on success.
        apiManger.queryOpenBankList(identityCard, mobile, bank, new NormalCallBack<OpenBankListListener>(listListener) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

            }
        });
    }
}

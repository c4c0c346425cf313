/*
 * Presenter that looks up a card number's details, passing cardNo and requestPlace unchanged to
 * ApiManger.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.mvp.presenter.QueryBankCardInfoPresenter;
import www.yckj.com.ycpay_sdk.mvp.view.QueryBankCardInfoListener;

public class QueryBankCardInfoImpl extends BaseImpl<QueryBankCardInfoListener> implements QueryBankCardInfoPresenter {
    private final QueryBankCardInfoListener listener;

    public QueryBankCardInfoImpl(QueryBankCardInfoListener listener, Context context) {
        super(listener, context);
        this.listener = listener;
    }

    @Override
    public void queryCardInfo(String cardNo, int requestPlace) {
        // Success only runs NormalCallBack's handling; failure is not overridden, so
        // NormalCallBack covers it alone.
        apiManger.queryCardInfo(cardNo, requestPlace, new NormalCallBack<QueryBankCardInfoListener>(listener) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
            }
        });
    }
}

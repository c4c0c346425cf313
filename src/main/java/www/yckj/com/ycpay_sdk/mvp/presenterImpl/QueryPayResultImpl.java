/*
 * Presenter that asks for a payment's outcome by order number and request id, then tells the view
 * the query has finished.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.module.Result.QueryPayResultModule;
import www.yckj.com.ycpay_sdk.mvp.presenter.QueryPayResultPresenter;
import www.yckj.com.ycpay_sdk.mvp.view.QueryPayResultListener;

public class QueryPayResultImpl extends BaseImpl<QueryPayResultListener> implements QueryPayResultPresenter {
    private final QueryPayResultListener listener;

    public QueryPayResultImpl(QueryPayResultListener listener, Context context) {
        super(listener, context);
        this.listener = listener;
    }

    @Override
    public void queryPayResult(String orderNo, String requestId) {
        apiManger.queryPayResult(orderNo, requestId, new NormalCallBack<QueryPayResultListener>(listener) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Success and failure both end in onPayFinlResult with a newly built
                // QueryPayResultModule, so the view gets that call either way, after
                // NormalCallBack's own step.
                listener.onPayFinlResult(new QueryPayResultModule());
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                listener.onPayFinlResult(new QueryPayResultModule());
            }
        });
    }
}

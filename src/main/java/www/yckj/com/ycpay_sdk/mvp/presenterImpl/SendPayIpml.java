/*
 * Presenter that submits a payment and routes the reply to the view: a parsed SendPayResutlModule
 * on success, the raw error text on failure.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import com.google.gson.Gson;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.module.Request.RqSendPayRequestModule;
import www.yckj.com.ycpay_sdk.module.Result.SendPayResutlModule;
import www.yckj.com.ycpay_sdk.mvp.presenter.SendPayPresenter;
import www.yckj.com.ycpay_sdk.mvp.view.SendPayListener;

public class SendPayIpml extends BaseImpl<SendPayListener> implements SendPayPresenter {
    private final SendPayListener listener;

    public SendPayIpml(SendPayListener listener, Context context) {
        super(listener, context);
        this.listener = listener;
    }

    @Override
    public void sendPay(RqSendPayRequestModule module) {
        apiManger.requestPay(module, new NormalCallBack<SendPayListener>(listener) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Gson maps the response body; malformed JSON throws before onPayResult is
                // reached.
                listener.onPayResult(new Gson().fromJson(response, SendPayResutlModule.class));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                // Runs after NormalCallBack's own failure step, then hands the error text
                // unchanged to the view.
                listener.onRequestError(error);
            }
        });
    }
}

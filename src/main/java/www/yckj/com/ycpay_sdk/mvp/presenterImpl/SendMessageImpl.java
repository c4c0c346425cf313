/*
 * Presenter that requests a code for a phone number and passes the returned mobile serial to the
 * view.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import com.google.gson.Gson;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.module.Result.SendMessageResultMoudle;
import www.yckj.com.ycpay_sdk.mvp.presenter.SendMessagePresenter;
import www.yckj.com.ycpay_sdk.mvp.view.BaseView;
import www.yckj.com.ycpay_sdk.mvp.view.SendMessageListener;

public class SendMessageImpl extends BaseImpl<SendMessageListener> implements SendMessagePresenter {
    private final SendMessageListener listener;

    public SendMessageImpl(SendMessageListener listener, Context context) {
        super(listener, context);
        this.listener = listener;
    }

    @Override
    public void sendMessage(String phoneNubmer, int typeReserveData, int channelProductNo) {
        // The callback is typed on BaseView, which SendMessageListener satisfies through
        // BaseImpl's type bound.
        apiManger.getCode(phoneNubmer, typeReserveData, channelProductNo, new NormalCallBack<BaseView>(listener) {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                SendMessageResultMoudle moudle = new Gson().fromJson(response, SendMessageResultMoudle.class);
                // Requires getData() to be non-null in the parsed reply; otherwise this line
                // throws NullPointerException inside the callback.
                listener.onGetCodeSuccess(moudle.getData().getMobileSerial());
            }
        });
    }
}

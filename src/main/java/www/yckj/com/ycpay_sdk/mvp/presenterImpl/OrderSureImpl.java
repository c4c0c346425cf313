/*
 * Presenter that confirms an order and reports the outcome to the view as a code plus text: 0 with
 * the server's message on success, -1 with the error on failure.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.module.Request.RqOrderSureModule;
import www.yckj.com.ycpay_sdk.mvp.presenter.OrderSurePresenter;
import www.yckj.com.ycpay_sdk.mvp.view.OrderSureListener;

public class OrderSureImpl extends BaseImpl<OrderSureListener> implements OrderSurePresenter {

    private final OrderSureListener listener;

    public OrderSureImpl(OrderSureListener listener, Context context) {
        super(listener, context);
        this.listener = listener;
    }

    @Override
    public void orderSure(RqOrderSureModule module) {
        apiManger.orderSure(module, new NormalCallBack(listener) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    // If the response is not valid JSON the exception is only printed, and
                    // orderSureResult is never called for this request.
                    JSONObject object = new JSONObject(response);
                    // optString yields an empty string when message is absent, so the view still
                    // gets code 0.
                    listener.orderSureResult(0, object.optString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                listener.orderSureResult(-1, error);
            }
        });
    }
}

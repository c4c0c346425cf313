/*
 * Presenter that forwards a new electronic account request to ApiManger and leaves the reply to
 * NormalCallBack. The constructor hands the listener to BaseImpl and also keeps its own reference
 * for building the callback.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.module.Request.UserPaymentProtocolModule;
import www.yckj.com.ycpay_sdk.mvp.presenter.AddElectronAccountPresenter;
import www.yckj.com.ycpay_sdk.mvp.view.AddElectronAccountListener;

public class AddElectronAccountImpl extends BaseImpl<AddElectronAccountListener> implements AddElectronAccountPresenter {
    private final AddElectronAccountListener listener;

    public AddElectronAccountImpl(AddElectronAccountListener listener, Context context) {
        super(listener, context);
        this.listener = listener;
    }

    @Override
    public void addNewElectronAccount(String identityCard, String mobile, UserPaymentProtocolModule module) {
        // The callback is given this class's own listener field, not BaseImpl's, so onDestory does
        // not change what is passed here.
        apiManger.addNewElectronicAccount(identityCard, mobile, module, new NormalCallBack<AddElectronAccountListener>(listener) {
            @Override
            public void onSuccess(String response) {
                // Success adds nothing beyond NormalCallBack's own handling; no parsing happens in
                // this class.
                super.onSuccess(response);
            }
        });
    }
}

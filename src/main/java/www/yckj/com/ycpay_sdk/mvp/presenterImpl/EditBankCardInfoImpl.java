/*
 * Presenter that sends edited card details to ApiManger and relies on NormalCallBack for the
 * reply, adding nothing of its own on success.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.module.Request.RqEditCardInfoModule;
import www.yckj.com.ycpay_sdk.mvp.presenter.EditBankCardPresenter;
import www.yckj.com.ycpay_sdk.mvp.view.EditBankCardInfoListener;

public class EditBankCardInfoImpl extends BaseImpl<EditBankCardInfoListener> implements EditBankCardPresenter {
    private final EditBankCardInfoListener listener;

    public EditBankCardInfoImpl(EditBankCardInfoListener listener, Context context) {
        super(listener, context);
        this.listener = listener;
    }

    @Override
    public void editCardInfo(RqEditCardInfoModule module) {
        // All edit fields travel in the one module; the listener given to the callback is this
        // class's own field.
        apiManger.editBnakCardInfo(module, new NormalCallBack<EditBankCardInfoListener>(listener) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
            }
        });
    }
}

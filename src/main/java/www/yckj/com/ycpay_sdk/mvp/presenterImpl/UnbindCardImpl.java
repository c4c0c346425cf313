/*
 * Presenter that unbinds a card and, on success, sends the view the UNBIND_SUCCESS constant from
 * StaticCodes.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.manger.StaticCodes;
import www.yckj.com.ycpay_sdk.mvp.presenter.UnBindCardPresenter;
import www.yckj.com.ycpay_sdk.mvp.view.UnbindCardListener;

public class UnbindCardImpl extends BaseImpl<UnbindCardListener> implements UnBindCardPresenter {
    private final UnbindCardListener unbindCardView;

    public UnbindCardImpl(UnbindCardListener unbindCardView, Context context) {
        super(unbindCardView, context);
        this.unbindCardView = unbindCardView;
    }

    @Override
    public void unBindCard(String cardNo, String identityCard, String mobile, int channelProduct) {
        // All four arguments pass straight to ApiManger; failure is not overridden and stays with
        // NormalCallBack.
        apiManger.unbindBankCard(cardNo, identityCard, mobile, channelProduct, new NormalCallBack<UnbindCardListener>(unbindCardView) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Sent only after NormalCallBack's success step; the view receives a fixed
                // constant, not text taken from the response.
                unbindCardView.onRequestSuccess(StaticCodes.UNBIND_SUCCESS);
            }
        });
    }
}

/*
 * Presenter that fetches a user's bank cards and hands the parsed list to the view. It extends
 * BaseImpl without a type argument, so it keeps its own typed listener field for the calls made
 * from the callback.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.module.Result.MyBankCardListModule;
import www.yckj.com.ycpay_sdk.mvp.presenter.MyBankCardPresenter;
import www.yckj.com.ycpay_sdk.mvp.view.MyBankCardListener;

public class MyBankCardImpl extends BaseImpl implements MyBankCardPresenter {
    private final MyBankCardListener myBankCardView;

    public MyBankCardImpl(MyBankCardListener myBankCardView,Context context) {
        super(myBankCardView,context);
        this.myBankCardView = myBankCardView;
    }

    @Override
    public void getMyCardList(String systemUserIdentityCard, String systemUserMobile) {
        Log.v("CardTag", "systemUserIdentityCard:" + systemUserIdentityCard + ";systemUserMobile:" + systemUserMobile);
        apiManger.MyBankCardInfo(systemUserIdentityCard, systemUserMobile, new NormalCallBack<MyBankCardListener>(myBankCardView) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Runs after NormalCallBack's success step; Gson turns the response into
                // MyBankCardListModule, and an empty response would reach setBankListData as null.
                myBankCardView.setBankListData(new Gson().fromJson(response, MyBankCardListModule.class));

            }
        });
    }
}

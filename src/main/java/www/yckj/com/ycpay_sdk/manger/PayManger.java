/*
 * Hands out presenter objects for each payment operation, each built from the caller's listener
 * and one shared context. The singleton and its context are fixed by the first getInstence call,
 * and the context passed in any later call is ignored. Each getter builds a new presenter on every
 * call and never caches one, so the caller has to keep the instance it gets back.
 */
package www.yckj.com.ycpay_sdk.manger;

import android.content.Context;

import www.yckj.com.ycpay_sdk.mvp.presenterImpl.AddElectronAccountImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.BindBankCardImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.EditBankCardInfoImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.MyBankCardImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.OpenBankListImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.OrderSureImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.QueryBankCardInfoImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.QueryPayResultImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.SendMessageImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.SendPayIpml;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.UnbindCardImpl;
import www.yckj.com.ycpay_sdk.mvp.view.AddElectronAccountListener;
import www.yckj.com.ycpay_sdk.mvp.view.BindBankCardListener;
import www.yckj.com.ycpay_sdk.mvp.view.EditBankCardInfoListener;
import www.yckj.com.ycpay_sdk.mvp.view.MyBankCardListener;
import www.yckj.com.ycpay_sdk.mvp.view.OpenBankListListener;
import www.yckj.com.ycpay_sdk.mvp.view.OrderSureListener;
import www.yckj.com.ycpay_sdk.mvp.view.QueryBankCardInfoListener;
import www.yckj.com.ycpay_sdk.mvp.view.QueryPayResultListener;
import www.yckj.com.ycpay_sdk.mvp.view.SendMessageListener;
import www.yckj.com.ycpay_sdk.mvp.view.SendPayListener;
import www.yckj.com.ycpay_sdk.mvp.view.UnbindCardListener;

public class PayManger {

    /**
     * Set only when the singleton is created and held for as long as the class is loaded.
     */
    private static Context context;
    private static PayManger payManger;

    /**
     * The first call wins: after getInstence(a) and then getInstence(b), every presenter built
     * later still gets a.
     */
    public static PayManger getInstence(Context context) {
        if(payManger==null){
            PayManger.context = context;
            payManger = new PayManger();
        }
        return payManger;
    }

    /**
     * Each call returns a separate presenter tied to the given listener, and earlier presenters
     * are not affected.
     */
    public AddElectronAccountImpl getAddElectronAccountImpl(AddElectronAccountListener listener) {
        return new AddElectronAccountImpl(listener, context);
    }

    public BindBankCardImpl getBindBankCardImpl(BindBankCardListener listener) {
        return new BindBankCardImpl(listener, context);
    }

    public EditBankCardInfoImpl getEditBankCardInfoImpl(EditBankCardInfoListener listener) {
        return new EditBankCardInfoImpl(listener, context);
    }

    public MyBankCardImpl getMyBankCardImpl(MyBankCardListener listener) {
        return new MyBankCardImpl(listener, context);
    }

    public OpenBankListImpl getOpenBankListImpl(OpenBankListListener listener) {
        return new OpenBankListImpl(listener, context);
    }

    /**
     * The presenter type here is also the type parameter of the callback that ApiManger.orderSure
     * takes.
     */
    public OrderSureImpl getOrderSureImpl(OrderSureListener listener) {
        return new OrderSureImpl(listener, context);
    }

    public QueryBankCardInfoImpl getQueryBankCardInfoImpl(QueryBankCardInfoListener listener) {
        return new QueryBankCardInfoImpl(listener, context);
    }

    public QueryPayResultImpl getQueryPayResultImpl(QueryPayResultListener listener) {
        return new QueryPayResultImpl(listener, context);
    }

    public SendMessageImpl getSendMessageImpl(SendMessageListener listener) {
        return new SendMessageImpl(listener, context);
    }

    public SendPayIpml getSendPayIpml(SendPayListener listener) {
        return new SendPayIpml(listener, context);
    }

    public UnbindCardImpl getUnbindCardImpl(UnbindCardListener listener) {
        return new UnbindCardImpl(listener, context);
    }

}

/*
 * Shared base for the presenters: holds the ApiManger each subclass sends its requests through,
 * plus a view reference that onDestory clears. Subclasses keep the listener in their own fields as
 * well, and onDestory does not touch those.
 */
package www.yckj.com.ycpay_sdk.mvp.presenterImpl;

import android.content.Context;

import www.yckj.com.ycpay_sdk.manger.ApiManger;
import www.yckj.com.ycpay_sdk.mvp.view.BaseView;

public class BaseImpl<T extends BaseView> {
    protected final ApiManger apiManger;
    private T listener;

    public BaseImpl(T listener, Context context) {
        this.apiManger = ApiManger.getInstence(context);
        this.listener = listener;
    }

    public void onDestory() {
        listener = null;
    }
}

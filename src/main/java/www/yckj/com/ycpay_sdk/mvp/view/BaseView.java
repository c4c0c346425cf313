/*
 * Callbacks shared by the screen listeners: request success, request error and network error, each
 * as text.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

/**
 * MVP基类监听，所有页面需实现该监听
 */

public interface BaseView {
    void onRequestSuccess(String content);
    void onRequestError(String error);
    void onNetError(String e);
}

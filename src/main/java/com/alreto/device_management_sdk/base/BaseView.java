/*
 * Lists the feedback callbacks a screen offers for dialogs, toasts and progress indicators.
 */
package com.alreto.device_management_sdk.base;

public interface BaseView {
    void showDialog(String message);

    void showToast(String message);

    void showDebugToast(String message);

    void showProgress();

    void showProgressGIF(int sc_hyd_wg);

    void dismissProgress();

    void dismissProgressGIF();


}

/*
 * Contract for a loading dialog: update its message, check whether it is visible, and dismiss it.
 */
package com.alreto.device_management_sdk.Interface;

public interface SmartLockLoadingDialog {

    public void setMessage(CharSequence message);

    boolean isShowing();

    void dismiss();
}

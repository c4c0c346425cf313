/*
 * Minimal dialog contract: set message text, check visibility, dismiss.
 */
package com.alreto.yc_water_sdk.Interface;

public interface SmartLockLoadingDialog {
  public void setMessage(CharSequence message);
  public boolean isShowing();
  public void dismiss();
}

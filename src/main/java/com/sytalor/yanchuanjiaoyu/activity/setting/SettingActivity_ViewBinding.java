/*
 * Finds the check-for-update row in SettingActivity's view and stores it in the activity's field,
 * then nulls that field on unbind.
 */
package com.sytalor.yanchuanjiaoyu.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * Binds the check-for-update row of SettingActivity; its click listener is set by the activity.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so the one-argument form must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Throws at bind time, naming the field, if the layout lacks this id or it is not a
    // RelativeLayout.
    target.checkUpdata = Utils.findRequiredViewAsType(source, R.id.checkUpdata, "field 'checkUpdata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.checkUpdata = null;
  }
}

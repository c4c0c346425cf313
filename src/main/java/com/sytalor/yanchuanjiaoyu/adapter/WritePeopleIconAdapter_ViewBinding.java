/*
 * Assigns the initials TextView found in the source view to the adapter's tvIconName field, and
 * unbind sets it back to null; unbinding twice throws.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class WritePeopleIconAdapter_ViewBinding implements Unbinder {
  private WritePeopleIconAdapter target;

  @UiThread
  public WritePeopleIconAdapter_ViewBinding(WritePeopleIconAdapter target, View source) {
    this.target = target;

    // Throws if tv_iconName is absent from source or is not a TextView.
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritePeopleIconAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIconName = null;
  }
}

/*
 * Binds the three text views of a punch-card row holder by looking up each required view id and
 * casting it, and clears them again on unbind. The constructor fills the holder's fields; unbind
 * may run only once per binding.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class PunchCardElseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PunchCardElseAdapter.ViewHolder target;

  @UiThread
  public PunchCardElseAdapter$ViewHolder_ViewBinding(PunchCardElseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardElseAdapter.ViewHolder target = this.target;
    // A second unbind fails fast, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButton = null;
    target.tvName = null;
    target.tvTime = null;
  }
}

/*
 * Binds the four TextView fields of a PayDetailsFootAdapter.PayDetailsHolder to views in its row;
 * ButterKnife.bind uses this class for that holder. The constructor fills the fields and unbind
 * clears them, and unbind may succeed only once per binding.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class PayDetailsFootAdapter$PayDetailsHolder_ViewBinding implements Unbinder {
  private PayDetailsFootAdapter.PayDetailsHolder target;

  @UiThread
  public PayDetailsFootAdapter$PayDetailsHolder_ViewBinding(PayDetailsFootAdapter.PayDetailsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row or is not a TextView, so the layout and these fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderContentMonry = Utils.findRequiredViewAsType(source, R.id.tv_order_content_monry, "field 'tvOrderContentMonry'", TextView.class);
    target.tvOrderContentId = Utils.findRequiredViewAsType(source, R.id.tv_order_content_id, "field 'tvOrderContentId'", TextView.class);
    target.tvOrderContentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_content_time, "field 'tvOrderContentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailsFootAdapter.PayDetailsHolder target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the holder.
    this.target = null;

    target.tvTitle = null;
    target.tvOrderContentMonry = null;
    target.tvOrderContentId = null;
    target.tvOrderContentTime = null;
  }
}

/*
 * Finds PayOverActivity's five bound views in its layout, casts each to its field type, and wires
 * the three clickable ones. Check-detail and pay go to onViewClicked(View), and close goes to the
 * no-argument onViewClicked. It keeps its own references to those three views so that unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

public class PayOverActivity_ViewBinding implements Unbinder {
  private PayOverActivity target;

  /**
   * Held only for unbind, which removes the listeners set on these views.
   */
  private View checkDetialView;
  private View payView;
  private View closeView;

  @UiThread
  public PayOverActivity_ViewBinding(PayOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOverActivity_ViewBinding(final PayOverActivity target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_detial, "field 'tvCheckDetial' and method 'onViewClicked'");
    target.tvCheckDetial = Utils.castView(view, R.id.tv_check_detial, "field 'tvCheckDetial'", TextView.class);
    checkDetialView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Close calls the no-argument overload, so it finishes without reading any extras.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOverActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.listView = null;
    target.tvCheckDetial = null;
    target.tvPay = null;
    target.tvClose = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    checkDetialView.setOnClickListener(null);
    checkDetialView = null;
    payView.setOnClickListener(null);
    payView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

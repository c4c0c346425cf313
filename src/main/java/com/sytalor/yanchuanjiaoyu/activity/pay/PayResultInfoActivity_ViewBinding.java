/*
 * Finds PayResultInfoActivity's five bound views in its layout and casts each to its field type.
 * Clicks on check-detail and close both go to onViewClicked(View), which tells them apart by view
 * id. References to the two clickable views are kept so unbind can detach their listeners.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

public class PayResultInfoActivity_ViewBinding implements Unbinder {
  private PayResultInfoActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View checkDetialView;
  private View closeView;

  @UiThread
  public PayResultInfoActivity_ViewBinding(PayResultInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultInfoActivity_ViewBinding(final PayResultInfoActivity target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_detial, "field 'tvCheckDetial' and method 'onViewClicked'");
    target.tvCheckDetial = Utils.castView(view, R.id.tv_check_detial, "field 'tvCheckDetial'", TextView.class);
    checkDetialView = view;
    // Debouncing listener: rapid repeated clicks are dropped before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    closeView = view;
    // Close uses the same handler as check-detail; the activity's switch on view id separates
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultInfoActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvInfo = null;
    target.listView = null;
    target.tvCheckDetial = null;
    target.tvClose = null;

    // Listeners go before references, so the released views stop calling into the activity.
    checkDetialView.setOnClickListener(null);
    checkDetialView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

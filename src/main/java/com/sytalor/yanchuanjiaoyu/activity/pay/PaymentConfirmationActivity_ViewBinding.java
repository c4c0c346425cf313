/*
 * Finds the activity's annotated views by id from a root view and fails with a descriptive error
 * when a required view is missing. Clicks on the bind text and the confirm button go to
 * onViewClicked through debouncing listeners. unbind reverses this: it nulls the activity's view
 * fields, detaches both click listeners and throws on a second call.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

public class PaymentConfirmationActivity_ViewBinding implements Unbinder {
  private PaymentConfirmationActivity target;

  private View tvBindView;
  private View btConfirmationView;

  @UiThread
  public PaymentConfirmationActivity_ViewBinding(PaymentConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentConfirmationActivity_ViewBinding(final PaymentConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MListView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    // The raw view is kept so unbind can remove its listener.
    tvBindView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearBind = Utils.findRequiredViewAsType(source, R.id.linear_bind, "field 'linearBind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirmation, "field 'btConfirmation' and method 'onViewClicked'");
    target.btConfirmation = Utils.castView(view, R.id.bt_confirmation, "field 'btConfirmation'", Button.class);
    btConfirmationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentConfirmationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvBind = null;
    target.linearBind = null;
    target.btConfirmation = null;
    target.tvOrderId = null;
    target.tvOrderMoney = null;
    target.rlRoot = null;

    tvBindView.setOnClickListener(null);
    tvBindView = null;
    btConfirmationView.setOnClickListener(null);
    btConfirmationView = null;
  }
}

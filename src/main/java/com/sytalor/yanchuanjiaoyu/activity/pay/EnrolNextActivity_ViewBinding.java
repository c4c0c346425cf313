/*
 * ButterKnife binding for EnrolNextActivity. It looks up the two buttons and the list in the given
 * root, or in the window's decor view, and assigns them to the activity. Each button gets a
 * debouncing listener that passes the clicked view to onViewClicked. unbind nulls the fields,
 * detaches both listeners, and throws if called again.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class EnrolNextActivity_ViewBinding implements Unbinder {
  private EnrolNextActivity target;

  /**
   * Holds the tv_dont_pay view so unbind can detach its listener.
   */
  private View view2131297550;

  /**
   * Holds the tv_pay view for the same reason.
   */
  private View view2131297678;

  @UiThread
  public EnrolNextActivity_ViewBinding(EnrolNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrolNextActivity_ViewBinding(final EnrolNextActivity target, View source) {
    this.target = target;

    View view;
    // Both buttons call the same onViewClicked with the clicked view, so the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_dont_pay, "field 'tvDontPay' and method 'onViewClicked'");
    target.tvDontPay = Utils.castView(view, R.id.tv_dont_pay, "field 'tvDontPay'", TextView.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrolNextActivity target = this.target;
    // Target is cleared first, so any later call fails here instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDontPay = null;
    target.tvPay = null;
    target.listView = null;

    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
  }
}

/*
 * Binds seven of Details_Activity's views to its fields and sends debounced clicks on the cancel
 * and pay buttons to the shared onViewClicked(View), which tells them apart by id. The two
 * clickable views are also kept in view2131296416 and view2131297017 so that unbind can detach
 * their listeners. unbind clears every field and fails if called twice.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

public class Details_Activity_ViewBinding implements Unbinder {
  private Details_Activity target;

  private View view2131296416;

  private View view2131297017;

  @UiThread
  public Details_Activity_ViewBinding(Details_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Details_Activity_ViewBinding(final Details_Activity target, View source) {
    this.target = target;

    // view is reused: each clickable lookup stores into it, and then it is cast into the target
    // field and saved to its own field before the next lookup overwrites it.
    View view;
    target.listViewMain = Utils.findRequiredViewAsType(source, R.id.listView_main, "field 'listViewMain'", MListView.class);
    target.listViewFoot = Utils.findRequiredViewAsType(source, R.id.listView_foot, "field 'listViewFoot'", MListView.class);
    // This one is bound as a plain View, so no cast or type check is applied.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Details_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewMain = null;
    target.listViewFoot = null;
    target.view = null;
    target.payState = null;
    target.cancel = null;
    target.pay = null;
    target.llBottom = null;

    // Listeners are detached through the saved views because the target fields were already nulled
    // above.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
  }
}

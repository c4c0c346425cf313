/*
 * Looks up the pl_sign_up view in the activity's layout and stores it in plSignUp, failing if it
 * is absent or of another type; the one-argument constructor searches the window's decor view.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytalor.yanchuanjiaoyu.R;

public class PayListActivity_ViewBinding implements Unbinder {
  private PayListActivity target;

  @UiThread
  public PayListActivity_ViewBinding(PayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayListActivity_ViewBinding(PayListActivity target, View source) {
    this.target = target;

    target.plSignUp = Utils.findRequiredViewAsType(source, R.id.pl_sign_up, "field 'plSignUp'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListActivity target = this.target;
    // Nulling target makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plSignUp = null;
  }
}

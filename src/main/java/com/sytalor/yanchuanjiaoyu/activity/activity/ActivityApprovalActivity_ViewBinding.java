/*
 * Finds the five views ActivityApprovalActivity needs under a root view, stores them in its
 * fields, and sends clicks on reload and tv_updata to its onViewClicked. unbind() undoes this by
 * nulling those fields and detaching both click listeners. It works once per binding: a second
 * call finds target already null and throws. The one-argument constructor uses the window's decor
 * view as the root, so it only finds views once the activity's content view has been set.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class ActivityApprovalActivity_ViewBinding implements Unbinder {
  private ActivityApprovalActivity target;

  /**
   * The raw view is kept here so unbind can still detach its listener after target.reload has been
   * nulled.
   */
  private View reloadClickTarget;

  private View tvUpdataClickTarget;

  @UiThread
  public ActivityApprovalActivity_ViewBinding(ActivityApprovalActivity target) {
    // Using the decor view as the root lets the lookups reach every view inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityApprovalActivity_ViewBinding(final ActivityApprovalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source or the view is of another type;
    // the quoted text names the field in that error.
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.noNetwork, "field 'noNetwork'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reload, "field 'reload' and method 'onViewClicked'");
    target.reload = Utils.castView(view, R.id.reload, "field 'reload'", Button.class);
    reloadClickTarget = view;
    // The debouncing listener drops a click that comes before the main loop has run again after
    // the last handled one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_updata, "field 'tvUpdata' and method 'onViewClicked'");
    target.tvUpdata = Utils.castView(view, R.id.tv_updata, "field 'tvUpdata'", TextView.class);
    tvUpdataClickTarget = view;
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
    ActivityApprovalActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noNetwork = null;
    target.reload = null;
    target.llNoNet = null;
    target.recyclerView = null;
    target.tvUpdata = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    reloadClickTarget.setOnClickListener(null);
    reloadClickTarget = null;
    tvUpdataClickTarget.setOnClickListener(null);
    tvUpdataClickTarget = null;
  }
}

/*
 * Binds WriteApprovalActivity's recyclerView, tvUpdata, reload and llNoNet fields to views in its
 * layout and sends clicks on three views to the activity's onViewClicked(View). unbind may be
 * called once: it nulls those fields and detaches the three listeners.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class WriteApprovalActivity_ViewBinding implements Unbinder {
  private WriteApprovalActivity target;

  private View view2131297740;

  private View view2131297134;

  private View view2131297243;

  @UiThread
  public WriteApprovalActivity_ViewBinding(WriteApprovalActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteApprovalActivity_ViewBinding(final WriteApprovalActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup, and each one below, throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_updata, "field 'tvUpdata' and method 'onViewClicked'");
    target.tvUpdata = Utils.castView(view, R.id.tv_updata, "field 'tvUpdata'", TextView.class);
    view2131297740 = view;
    // All three listeners call the same onViewClicked(View) and pass the clicked view, so the
    // activity branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload, "field 'reload' and method 'onViewClicked'");
    target.reload = Utils.castView(view, R.id.reload, "field 'reload'", Button.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    // This back view is bound only for its click and has no activity field; unbind removes its
    // listener through view2131297243.
    view = Utils.findRequiredView(source, R.id.rlconsultation_detail_back, "method 'onViewClicked'");
    view2131297243 = view;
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
    // Taking target and setting it to null first makes a repeated unbind throw.
    WriteApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvUpdata = null;
    target.reload = null;
    target.llNoNet = null;

    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
  }
}

/*
 * Wires an ActivityApprovalListActivity to its layout. The constructor looks up each view by id,
 * casts it into the matching activity field and gives four of them debounced click listeners that
 * all call the activity's onViewClicked, which must then tell them apart by view id. Every lookup
 * is required, so the activity's layout must already be set and must contain all of these ids. The
 * binding keeps its own references to the four clickable views so that unbind can detach their
 * listeners; unbind works once and clears both the fields and the listeners.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytalor.yanchuanjiaoyu.R;

public class ActivityApprovalListActivity_ViewBinding implements Unbinder {
  private ActivityApprovalListActivity target;

  /**
   * The clickable views are held here because unbind needs them to remove their listeners after
   * the activity's fields have been nulled.
   */
  private View rlconsultationDetailBackClickView;

  private View tvSpTypeClickView;

  private View tvFlowUserStatusClickView;

  private View reloadClickView;

  @UiThread
  public ActivityApprovalListActivity_ViewBinding(ActivityApprovalListActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityApprovalListActivity_ViewBinding(final ActivityApprovalListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception message when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rlconsultation_detail_back, "field 'rlconsultationDetailBack' and method 'onViewClicked'");
    target.rlconsultationDetailBack = Utils.castView(view, R.id.rlconsultation_detail_back, "field 'rlconsultationDetailBack'", RelativeLayout.class);
    rlconsultationDetailBackClickView = view;
    // A debounced listener drops a click that comes before the previous one has finished
    // dispatching, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_spType, "field 'tvSpType' and method 'onViewClicked'");
    target.tvSpType = Utils.castView(view, R.id.tv_spType, "field 'tvSpType'", TextView.class);
    tvSpTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flowUserStatus, "field 'tvFlowUserStatus' and method 'onViewClicked'");
    target.tvFlowUserStatus = Utils.castView(view, R.id.tv_flowUserStatus, "field 'tvFlowUserStatus'", TextView.class);
    tvFlowUserStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PullToRefreshListView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.noNetwork, "field 'noNetwork'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reload, "field 'reload' and method 'onViewClicked'");
    target.reload = Utils.castView(view, R.id.reload, "field 'reload'", Button.class);
    reloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityApprovalListActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlconsultationDetailBack = null;
    target.tvTitle = null;
    target.tvSpType = null;
    target.tvFlowUserStatus = null;
    target.listView = null;
    target.noNetwork = null;
    target.reload = null;
    target.llNoNet = null;
    target.llNoData = null;

    // Removing the listeners also drops the anonymous classes' hold on the activity, which would
    // otherwise outlive the unbind.
    rlconsultationDetailBackClickView.setOnClickListener(null);
    rlconsultationDetailBackClickView = null;
    tvSpTypeClickView.setOnClickListener(null);
    tvSpTypeClickView = null;
    tvFlowUserStatusClickView.setOnClickListener(null);
    tvFlowUserStatusClickView = null;
    reloadClickView.setOnClickListener(null);
    reloadClickView = null;
  }
}

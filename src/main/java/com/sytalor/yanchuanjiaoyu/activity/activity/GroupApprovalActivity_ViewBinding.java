/*
 * Binds GroupApprovalActivity's six view fields to its layout and sends clicks on the back area
 * and the reload button to its onViewClicked, which branches on the view id. Every lookup is
 * required, so binding fails at once, naming the field, if the layout lacks any of these ids. The
 * two clickable views are kept here so that unbind can detach their listeners; unbind then nulls
 * the activity's fields and may run only once.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class GroupApprovalActivity_ViewBinding implements Unbinder {
  private GroupApprovalActivity target;

  private View rlconsultationDetailBackClickView;

  private View reloadClickView;

  @UiThread
  public GroupApprovalActivity_ViewBinding(GroupApprovalActivity target) {
    // With only the activity given, lookups search its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupApprovalActivity_ViewBinding(final GroupApprovalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlconsultation_detail_back, "field 'rlconsultationDetailBack' and method 'onViewClicked'");
    target.rlconsultationDetailBack = Utils.castView(view, R.id.rlconsultation_detail_back, "field 'rlconsultationDetailBack'", RelativeLayout.class);
    rlconsultationDetailBackClickView = view;
    // The debounced listener ignores a click that arrives while another is still being dispatched,
    // so a quick double tap on back or reload acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, icon, panel and list have no click handler, so a single typed lookup is enough
    // for each.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupApprovalActivity target = this.target;
    // Calling unbind twice throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlconsultationDetailBack = null;
    target.tvTitle = null;
    target.noNetwork = null;
    target.reload = null;
    target.llNoNet = null;
    target.rvList = null;

    // The listeners are removed only after the fields are nulled, using the references saved
    // during binding.
    rlconsultationDetailBackClickView.setOnClickListener(null);
    rlconsultationDetailBackClickView = null;
    reloadClickView.setOnClickListener(null);
    reloadClickView = null;
  }
}

/*
 * Binds GroupPeopleActivity's seven view fields and sends clicks on the back area, the reload
 * button and the delete-all text to its onViewClicked, which branches on the view id. Every lookup
 * is required, so the layout set before binding must contain all of these ids or binding throws,
 * naming the missing field. The three clickable views are kept here so that unbind can detach
 * their listeners. After unbind the activity's fields are null, and a second call throws.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class GroupPeopleActivity_ViewBinding implements Unbinder {
  private GroupPeopleActivity target;

  /**
   * The click views are saved separately because the matching activity fields are nulled in unbind
   * before the listeners are removed.
   */
  private View rlconsultationDetailBackClickView;

  private View reloadClickView;

  private View tvDeleteAllClickView;

  @UiThread
  public GroupPeopleActivity_ViewBinding(GroupPeopleActivity target) {
    // Without an explicit root, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPeopleActivity_ViewBinding(final GroupPeopleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlconsultation_detail_back, "field 'rlconsultationDetailBack' and method 'onViewClicked'");
    target.rlconsultationDetailBack = Utils.castView(view, R.id.rlconsultation_detail_back, "field 'rlconsultationDetailBack'", RelativeLayout.class);
    rlconsultationDetailBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The delete-all text is bound last, but each lookup stands alone, so the order of these
    // bindings has no effect.
    view = Utils.findRequiredView(source, R.id.tv_deleteAll, "field 'tvDeleteAll' and method 'onViewClicked'");
    target.tvDeleteAll = Utils.castView(view, R.id.tv_deleteAll, "field 'tvDeleteAll'", TextView.class);
    tvDeleteAllClickView = view;
    // All three listeners are debounced, so a double tap on delete-all reaches setResult only
    // once.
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
    GroupPeopleActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlconsultationDetailBack = null;
    target.tvTitle = null;
    target.noNetwork = null;
    target.reload = null;
    target.llNoNet = null;
    target.listView = null;
    target.tvDeleteAll = null;

    // Detaching the listeners stops the anonymous classes from keeping the activity alive.
    rlconsultationDetailBackClickView.setOnClickListener(null);
    rlconsultationDetailBackClickView = null;
    reloadClickView.setOnClickListener(null);
    reloadClickView = null;
    tvDeleteAllClickView.setOnClickListener(null);
    tvDeleteAllClickView = null;
  }
}

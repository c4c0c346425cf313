/*
 * Connects WaitMeApprovalActivity's view fields to the views in its layout and sends clicks on
 * eight of those views to the activity's onViewClicked(View). The constructor looks up each view
 * by id under a root view, casts it to the field's type and stores it on the activity. Each
 * clickable view is also kept in one of this object's own View fields. unbind may be called once:
 * it nulls the activity's view fields and removes the eight listeners.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytalor.yanchuanjiaoyu.R;

public class WaitMeApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private WaitMeApprovalActivity target;

  /**
   * This field and the seven View fields below hold the clickable views apart from the activity's
   * fields, which unbind clears first, so the listeners can still be removed afterwards.
   */
  private View view2131297719;

  private View view2131297569;

  private View view2131297568;

  private View view2131297134;

  private View view2131297152;

  private View view2131296711;

  private View view2131297476;

  private View view2131297429;

  @UiThread
  public WaitMeApprovalActivity_ViewBinding(WaitMeApprovalActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitMeApprovalActivity_ViewBinding(final WaitMeApprovalActivity target, View source) {
    this.target = target;

    // Every id bound here must exist under source with the expected type; a missing id or a
    // different view class makes the lookup throw.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PullToRefreshListView.class);
    View view;
    // Clickable views are fetched untyped and then cast, because the same View is needed for the
    // field, for the listener and for the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_spType, "field 'tvSpType' and method 'onViewClicked'");
    target.tvSpType = Utils.castView(view, R.id.tv_spType, "field 'tvSpType'", TextView.class);
    view2131297719 = view;
    // Every listener in this class calls the same onViewClicked(View) and passes the clicked view,
    // so the activity tells the eight views apart by id; DebouncingOnClickListener drops repeat
    // clicks that arrive before clicking is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flowUserStatus, "field 'tvFlowUserStatus' and method 'onViewClicked'");
    target.tvFlowUserStatus = Utils.castView(view, R.id.tv_flowUserStatus, "field 'tvFlowUserStatus'", TextView.class);
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flowStatus, "field 'tvFlowStatus' and method 'onViewClicked'");
    target.tvFlowStatus = Utils.castView(view, R.id.tv_flowStatus, "field 'tvFlowStatus'", TextView.class);
    view2131297568 = view;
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
    // Views without a click handler are bound with one typed lookup and get no listener, so unbind
    // only nulls their fields.
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.noNetwork, "field 'noNetwork'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131297429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search bar, right-hand area and kind selector are bound for display only and get no
    // click listener.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.llKind = Utils.findRequiredViewAsType(source, R.id.llKind, "field 'llKind'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before touching anything, so a repeated call throws
    // IllegalStateException instead of running twice.
    WaitMeApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so the activity no longer refers to these views
    // after unbinding.
    target.listView = null;
    target.tvSpType = null;
    target.tvFlowUserStatus = null;
    target.tvFlowStatus = null;
    target.reload = null;
    target.llNoNet = null;
    target.llNoData = null;
    target.noNetwork = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.llRight = null;
    target.llKind = null;

    // Each listener refers to the activity, so it is removed from its view before the stored view
    // reference is dropped.
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
  }
}

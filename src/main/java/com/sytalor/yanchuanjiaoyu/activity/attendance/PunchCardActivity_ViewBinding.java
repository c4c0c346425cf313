/*
 * Connects PunchCardActivity's view fields to views found by id under a root view and wires seven
 * clickable views to the activity's single onViewClicked handler. The handler gets the clicked
 * view, so it must dispatch on the view's id. Most views are bound only as fields; tv_Note is the
 * reverse, bound only for its click with no field. The one-argument constructor uses the activity
 * window's decor view as the root. unbind may run only once: it nulls every field, detaches every
 * click listener and throws on a second call.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

public class PunchCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are gone.
   */
  private PunchCardActivity target;

  /**
   * One reference for each view with a click listener, kept only so that unbind can remove the
   * listeners.
   */
  private View rlMineMessageBackView;
  private View tvTimeView;
  private View rlRoundView;
  private View tvCheckMapView;
  private View tvFillCardView;
  private View tvCodeView;
  private View tvNoteView;

  @UiThread
  public PunchCardActivity_ViewBinding(PunchCardActivity target) {
    // Delegates using the decor view, so the lookup covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchCardActivity_ViewBinding(final PunchCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is absent, so the layout
    // must hold every id bound here.
    view = Utils.findRequiredView(source, R.id.rl_mine_message_back, "field 'rlMineMessageBack' and method 'onViewClicked'");
    target.rlMineMessageBack = Utils.castView(view, R.id.rl_mine_message_back, "field 'rlMineMessageBack'", RelativeLayout.class);
    rlMineMessageBackView = view;
    // The debouncing listener suppresses rapid repeat clicks; every clickable view here forwards
    // to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // The time label is both a field and a click target, so it uses a plain lookup followed by a
    // cast, like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both list views are bound to the project's MListView type, so the layout must declare that
    // class for these ids.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MListView.class);
    target.ll_comont_board = Utils.findRequiredViewAsType(source, R.id.ll_comont_board, "field 'll_comont_board'", LinearLayout.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    target.mBtCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'mBtCommit'", Button.class);
    // Bound as a plain View with no cast, so any view type works for this id.
    target.out = Utils.findRequiredView(source, R.id.v_out, "field 'out'");
    target.tvPunchKind = Utils.findRequiredViewAsType(source, R.id.tv_punchKind, "field 'tvPunchKind'", TextView.class);
    target.tvAddressKind = Utils.findRequiredViewAsType(source, R.id.tv_addressKind, "field 'tvAddressKind'", TextView.class);
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_nowTime, "field 'tvNowTime'", TextView.class);
    // The round area is clickable and is also kept as a field.
    view = Utils.findRequiredView(source, R.id.rl_round, "field 'rlRound' and method 'onViewClicked'");
    target.rlRound = Utils.castView(view, R.id.rl_round, "field 'rlRound'", RelativeLayout.class);
    rlRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvWifiState = Utils.findRequiredViewAsType(source, R.id.tv_wifiState, "field 'tvWifiState'", TextView.class);
    target.ivRoundBg = Utils.findRequiredViewAsType(source, R.id.iv_round_bg, "field 'ivRoundBg'", ImageView.class);
    // Clicking the map label goes through the same onViewClicked handler as the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_checkMap, "field 'tvCheckMap' and method 'onViewClicked'");
    target.tvCheckMap = Utils.castView(view, R.id.tv_checkMap, "field 'tvCheckMap'", TextView.class);
    tvCheckMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.listViewElse = Utils.findRequiredViewAsType(source, R.id.listView_else, "field 'listViewElse'", MListView.class);
    target.tvPunchCount = Utils.findRequiredViewAsType(source, R.id.tv_punchCount, "field 'tvPunchCount'", TextView.class);
    // The fill-card label is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_fillCard, "field 'tvFillCard' and method 'onViewClicked'");
    target.tvFillCard = Utils.castView(view, R.id.tv_fillCard, "field 'tvFillCard'", TextView.class);
    tvFillCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFill = Utils.findRequiredViewAsType(source, R.id.rl_fill, "field 'rlFill'", RelativeLayout.class);
    target.rlPunch = Utils.findRequiredViewAsType(source, R.id.rl_punch, "field 'rlPunch'", RelativeLayout.class);
    // The code label is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_Note gets only a click listener and is not assigned to any field, so unbind does not null
    // a field for it.
    view = Utils.findRequiredView(source, R.id.tv_Note, "method 'onViewClicked'");
    tvNoteView = view;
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
    PunchCardActivity target = this.target;
    // A second unbind throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity stops holding these views
    // after unbind.
    target.rlMineMessageBack = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvTime = null;
    target.listView = null;
    target.ll_comont_board = null;
    target.mEtMessage = null;
    target.mBtCommit = null;
    target.out = null;
    target.tvPunchKind = null;
    target.tvAddressKind = null;
    target.tvNowTime = null;
    target.rlRound = null;
    target.ivState = null;
    target.tvWifiState = null;
    target.ivRoundBg = null;
    target.tvCheckMap = null;
    target.tvIconName = null;
    target.scrollView = null;
    target.listViewElse = null;
    target.tvPunchCount = null;
    target.tvFillCard = null;
    target.rlFill = null;
    target.rlPunch = null;
    target.tvCode = null;

    // All seven listeners are detached and their references dropped, including tv_Note's, which
    // had no field.
    rlMineMessageBackView.setOnClickListener(null);
    rlMineMessageBackView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    rlRoundView.setOnClickListener(null);
    rlRoundView = null;
    tvCheckMapView.setOnClickListener(null);
    tvCheckMapView = null;
    tvFillCardView.setOnClickListener(null);
    tvFillCardView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvNoteView.setOnClickListener(null);
    tvNoteView = null;
  }
}

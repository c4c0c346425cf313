/*
 * Wires ActivityApprovalDetailActivity's views to its fields by looking each id up under a root
 * view and casting it to the field's declared type. Two views, rl_open and iv_sendBarrage, also
 * get debounced click listeners that call the activity's OnClicked with the clicked view, so one
 * handler serves both. The constructor must run after the layout is in place, because every lookup
 * is required and fails on a missing id. unbind() nulls all 22 fields and removes both listeners.
 * It can run only once: target is cleared first, so a repeat call throws.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

public class ActivityApprovalDetailActivity_ViewBinding implements Unbinder {
  private ActivityApprovalDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View rlOpenClickTarget;

  /**
   * Holds the send view for the same reason as rlOpenClickTarget.
   */
  private View sendBarrageClickTarget;

  @UiThread
  public ActivityApprovalDetailActivity_ViewBinding(ActivityApprovalDetailActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityApprovalDetailActivity_ViewBinding(final ActivityApprovalDetailActivity target, View source) {
    // Set before the lookups, and unbind relies on it being non-null.
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    // The layout id here is title, not tv_title, so renaming either the field or the id means
    // keeping them paired.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linearSection = Utils.findRequiredViewAsType(source, R.id.linear_section, "field 'linearSection'", LinearLayout.class);
    target.relativeWhite = Utils.findRequiredViewAsType(source, R.id.relative_white, "field 'relativeWhite'", RelativeLayout.class);
    // The requested type is the app's own MGridView, so the layout must use that class at
    // add_gridView or the cast check throws.
    target.addGridView = Utils.findRequiredViewAsType(source, R.id.add_gridView, "field 'addGridView'", MGridView.class);
    target.listViewRen = Utils.findRequiredViewAsType(source, R.id.listView_ren, "field 'listViewRen'", MListView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.linearButton = Utils.findRequiredViewAsType(source, R.id.linear_button, "field 'linearButton'", LinearLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.linearCode = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linearCode'", LinearLayout.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    // The message names both the field and the method, since this one view backs both.
    view = Utils.findRequiredView(source, R.id.rl_open, "field 'rlOpen' and method 'OnClicked'");
    target.rlOpen = Utils.castView(view, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    rlOpenClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound click targets call this one method, which must tell them apart by the view it
        // receives.
        target.OnClicked(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    // Bound as the platform Switch, so the layout must use that exact widget or a subclass.
    target.switchBarrage = Utils.findRequiredViewAsType(source, R.id.switch_barrage, "field 'switchBarrage'", Switch.class);
    // Despite the rl prefix, the cast is to LinearLayout, so the layout must declare a
    // LinearLayout at rl_barrage.
    target.rlBarrage = Utils.findRequiredViewAsType(source, R.id.rl_barrage, "field 'rlBarrage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sendBarrage, "field 'ivSendBarrage' and method 'OnClicked'");
    target.ivSendBarrage = Utils.castView(view, R.id.iv_sendBarrage, "field 'ivSendBarrage'", ImageView.class);
    sendBarrageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    // Bound last, yet order does not matter; each lookup is independent of the others.
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityApprovalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.ivImage = null;
    target.tvIconName = null;
    target.rlIcon = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.linearSection = null;
    target.relativeWhite = null;
    target.addGridView = null;
    target.listViewRen = null;
    target.linear = null;
    target.linearButton = null;
    target.ivCode = null;
    target.linearCode = null;
    target.ivOpen = null;
    target.rlOpen = null;
    target.ivStatus = null;
    target.linearAdd = null;
    target.switchBarrage = null;
    target.rlBarrage = null;
    target.ivSendBarrage = null;
    target.swipRefresh = null;

    // Removing the listeners means a click after unbind cannot reach the activity.
    rlOpenClickTarget.setOnClickListener(null);
    rlOpenClickTarget = null;
    sendBarrageClickTarget.setOnClickListener(null);
    sendBarrageClickTarget = null;
  }
}

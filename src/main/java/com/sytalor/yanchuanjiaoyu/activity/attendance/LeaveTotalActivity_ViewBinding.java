/*
 * Binds LeaveTotalActivity's back button and list by id under a root view. A debounced click on
 * the back button calls onViewClicked with the clicked view. unbind clears both fields and
 * detaches the listener, and a second call throws.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class LeaveTotalActivity_ViewBinding implements Unbinder {
  private LeaveTotalActivity target;

  private View backView;

  @UiThread
  public LeaveTotalActivity_ViewBinding(LeaveTotalActivity target) {
    // Searches the decor view, so ids anywhere in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveTotalActivity_ViewBinding(final LeaveTotalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.rl_mine_message_back, "field 'rlMineMessageBack' and method 'onViewClicked'");
    target.rlMineMessageBack = Utils.castView(view, R.id.rl_mine_message_back, "field 'rlMineMessageBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Looks up the list and casts it to ListView in one step, failing if it is absent or has
    // another type.
    target.lvLeaveTotal = Utils.findRequiredViewAsType(source, R.id.lv_leave_total, "field 'lvLeaveTotal'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveTotalActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMineMessageBack = null;
    target.lvLeaveTotal = null;

    // Detaching the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

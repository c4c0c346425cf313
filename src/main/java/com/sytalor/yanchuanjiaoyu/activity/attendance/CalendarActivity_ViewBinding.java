/*
 * Looks up the activity's views by id, assigns them to its fields and sends clicks on the back
 * button, fill-card button and right-hand title link to onViewClicked through debouncing
 * listeners. The constructor does all binding at once. unbind reverses it by nulling the fields
 * and detaching the three listeners, and it works only once per binding.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.util.mycalendar.MyViewPager;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private CalendarActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View rlMineMessageBackView;
  private View fillCardView;
  private View rightView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is not in the layout, so a missing view
    // fails at bind time rather than later. The description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.rl_mine_message_back, "field 'rlMineMessageBack' and method 'onViewClicked'");
    target.rlMineMessageBack = Utils.castView(view, R.id.rl_mine_message_back, "field 'rlMineMessageBack'", RelativeLayout.class);
    rlMineMessageBackView = view;
    // The debouncing listener drops clicks that come too close together before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.linearWeek = Utils.findRequiredViewAsType(source, R.id.linear_week, "field 'linearWeek'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MyViewPager.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MListView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
    target.tvPunchCount = Utils.findRequiredViewAsType(source, R.id.tv_punchCount, "field 'tvPunchCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fillCard, "field 'tvFillCard' and method 'onViewClicked'");
    target.tvFillCard = Utils.castView(view, R.id.tv_fillCard, "field 'tvFillCard'", TextView.class);
    fillCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFill = Utils.findRequiredViewAsType(source, R.id.rl_fill, "field 'rlFill'", RelativeLayout.class);
    target.listViewElse = Utils.findRequiredViewAsType(source, R.id.listView_else, "field 'listViewElse'", MListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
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
    CalendarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity.
    this.target = null;

    target.rlMineMessageBack = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvPosition = null;
    target.linearWeek = null;
    target.viewPager = null;
    target.listView = null;
    target.tvTime = null;
    target.tvIconName = null;
    target.tvPunchCount = null;
    target.tvFillCard = null;
    target.rlFill = null;
    target.listViewElse = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Detaching the listeners drops their reference to the activity held through the captured
    // target.
    rlMineMessageBackView.setOnClickListener(null);
    rlMineMessageBackView = null;
    fillCardView.setOnClickListener(null);
    fillCardView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}

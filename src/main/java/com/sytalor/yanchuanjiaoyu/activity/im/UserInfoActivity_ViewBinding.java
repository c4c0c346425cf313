/*
 * Links UserInfoActivity's annotated fields to views in its layout. The constructors look up each
 * id, cast the view to the field's type and store it in the target, and attach a debounced click
 * listener on iv_back that calls back(). unbind reverses this by clearing every field and the
 * listener, and it can run only once.
 */
package com.sytalor.yanchuanjiaoyu.activity.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View backView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With only the activity given, views are searched for in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, naming both the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'school'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'group'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'job'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'email'", TextView.class);
    target.bt_chart = Utils.findRequiredViewAsType(source, R.id.bt_chart, "field 'bt_chart'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.icon = null;
    target.name = null;
    target.school = null;
    target.phone = null;
    target.group = null;
    target.job = null;
    target.email = null;
    target.bt_chart = null;

    // The listener is removed through backView, because target.back was already set to null above.
    backView.setOnClickListener(null);
    backView = null;
  }
}

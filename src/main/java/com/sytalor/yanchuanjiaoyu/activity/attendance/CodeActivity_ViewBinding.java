/*
 * Binds CodeActivity's annotated fields to views found by id under a root view and wires two click
 * handlers. Back clicks call onViewClicked and refresh clicks call refresh, both through debounced
 * listeners. The clicked views are kept so unbind can detach their listeners. unbind clears the
 * target's view fields, and a second call throws.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class CodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks that the bindings have been cleared.
   */
  private CodeActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View backView;
  private View refreshView;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_modify_password_back, "field 'rlModifyPasswordBack' and method 'onViewClicked'");
    target.rlModifyPasswordBack = Utils.castView(view, R.id.rl_modify_password_back, "field 'rlModifyPasswordBack'", RelativeLayout.class);
    backView = view;
    // Butter Knife's debouncing listener ignores a repeated click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'ivRefresh' and method 'refresh'");
    target.ivRefresh = Utils.castView(view, R.id.tv_refresh, "field 'ivRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlModifyPasswordBack = null;
    target.title = null;
    target.ivCode = null;
    target.ivRefresh = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}

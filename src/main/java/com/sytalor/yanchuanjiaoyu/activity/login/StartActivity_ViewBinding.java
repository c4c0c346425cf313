/*
 * Fills StartActivity's lottieBg, ivBg and tvSkip fields from views found under a root view, and
 * wires a click on tvSkip to onViewClicked(). unbind() nulls the fields and removes that listener;
 * a second unbind throws.
 */
package com.sytalor.yanchuanjiaoyu.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sytalor.yanchuanjiaoyu.R;

/**
 * Binds the splash views of StartActivity. A tap on the skip text calls onViewClicked().
 */
public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's tvSkip field has been nulled.
   */
  private View viewTvSkip;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    target.lottieBg = Utils.findRequiredViewAsType(source, R.id.lottie_bg, "field 'lottieBg'", LottieAnimationView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Found as a plain View first so that the same object serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    viewTvSkip = view;
    // Debouncing drops further clicks until the main thread's next pass, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieBg = null;
    target.ivBg = null;
    target.tvSkip = null;

    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
  }
}

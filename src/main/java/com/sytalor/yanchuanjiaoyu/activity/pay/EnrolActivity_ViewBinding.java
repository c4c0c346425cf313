/*
 * ButterKnife binding for EnrolActivity. It finds recyclerView and tv_button in the given root, or
 * in the window's decor view, and casts and assigns them to the activity's fields. A debouncing
 * listener routes button clicks to onViewClicked. unbind clears the fields and the listener, and
 * it can run only once.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class EnrolActivity_ViewBinding implements Unbinder {
  private EnrolActivity target;

  /**
   * Keeps the tv_button view so unbind can remove its click listener.
   */
  private View view2131297511;

  @UiThread
  public EnrolActivity_ViewBinding(EnrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrolActivity_ViewBinding(final EnrolActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    view2131297511 = view;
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
    EnrolActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvButton = null;

    view2131297511.setOnClickListener(null);
    view2131297511 = null;
  }
}

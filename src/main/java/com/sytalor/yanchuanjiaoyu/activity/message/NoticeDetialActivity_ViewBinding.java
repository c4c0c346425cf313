/*
 * Connects NoticeDetialActivity's back layout and list to its fields and sends debounced clicks on
 * the back layout to onViewClicked, which takes no view argument. The clickable view is also kept
 * in view2131297194 so that unbind can detach its listener. unbind nulls every bound field and can
 * be called only once.
 */
package com.sytalor.yanchuanjiaoyu.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class NoticeDetialActivity_ViewBinding implements Unbinder {
  private NoticeDetialActivity target;

  private View view2131297194;

  @UiThread
  public NoticeDetialActivity_ViewBinding(NoticeDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetialActivity_ViewBinding(final NoticeDetialActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it appears in the error
    // thrown if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rl_mine_message_back, "field 'rlMineMessageBack' and method 'onViewClicked'");
    target.rlMineMessageBack = Utils.castView(view, R.id.rl_mine_message_back, "field 'rlMineMessageBack'", RelativeLayout.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above.
    this.target = null;

    target.rlMineMessageBack = null;
    target.recyclerView = null;

    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}

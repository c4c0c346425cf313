/*
 * Connects DailyActivity's annotated fields to views in its layout and wires the back button's
 * click to onViewClicked, then undoes all of this in unbind(). Each field is looked up by id in
 * the given source view. A missing view or a wrong type fails at bind time with a message naming
 * the field. rlBackView keeps the back view so that unbind() can remove its listener after target
 * has been cleared.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class DailyActivity_ViewBinding implements Unbinder {
  private DailyActivity target;

  private View rlBackView;

  @UiThread
  public DailyActivity_ViewBinding(DailyActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyActivity_ViewBinding(final DailyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks until the main thread re-enables it,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgGetOrSend = Utils.findRequiredViewAsType(source, R.id.radio_group_get_or_send, "field 'rgGetOrSend'", RadioGroup.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swipe'", SwipeRefreshLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'radioAll'", RadioButton.class);
    target.radioUnread = Utils.findRequiredViewAsType(source, R.id.radio_unread, "field 'radioUnread'", RadioButton.class);
    target.radioRead = Utils.findRequiredViewAsType(source, R.id.radio_read, "field 'radioRead'", RadioButton.class);
    target.radioReceive = Utils.findRequiredViewAsType(source, R.id.radio_receive, "field 'radioReceive'", RadioButton.class);
    target.radioSend = Utils.findRequiredViewAsType(source, R.id.radio_send, "field 'radioSend'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyActivity target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. The back view also loses
    // its listener, which captures target.
    target.rlBack = null;
    target.rgGetOrSend = null;
    target.tv_filter = null;
    target.rgState = null;
    target.recycler = null;
    target.swipe = null;
    target.llNoNet = null;
    target.radioAll = null;
    target.radioUnread = null;
    target.radioRead = null;
    target.radioReceive = null;
    target.radioSend = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}

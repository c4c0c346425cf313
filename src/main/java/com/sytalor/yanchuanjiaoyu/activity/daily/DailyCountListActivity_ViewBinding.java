/*
 * Places the activity's RecyclerView, found by R.id.recycler under a root view, in its mRecycler
 * field, and unbind() sets that field back to null. The one-argument constructor takes the
 * window's decor view as that root, so the content view must already be set. target is cleared on
 * unbind, so a second call throws.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * Binds the grid of statistics tiles.
 */
public class DailyCountListActivity_ViewBinding implements Unbinder {
  private DailyCountListActivity target;

  @UiThread
  public DailyCountListActivity_ViewBinding(DailyCountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyCountListActivity_ViewBinding(DailyCountListActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyCountListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}

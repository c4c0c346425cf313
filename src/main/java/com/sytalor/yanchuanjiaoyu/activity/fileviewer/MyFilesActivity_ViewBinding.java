/*
 * Finds the recycler and the swipe layout by id under a root view and stores them in the
 * activity's fields; unbind later sets both back to null. The one-argument constructor searches
 * the window's decor view, so it only works after the activity's layout is set.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class MyFilesActivity_ViewBinding implements Unbinder {
  private MyFilesActivity target;

  @UiThread
  public MyFilesActivity_ViewBinding(MyFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFilesActivity_ViewBinding(MyFilesActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFilesActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSwipeRefreshLayout = null;
  }
}

/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout in the given root view and stores
 * them into the fragment's fields, and clears those fields again on unbind. The fragment must
 * create the binding after its view exists and before it uses the fields, and unbind must be
 * called once.
 */
package com.sytalor.yanchuanjiaoyu.activity.routing_inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * Binds the record list and its pull-to-refresh layout in the fragment's view.
 */
public class InspectionListFragment_ViewBinding implements Unbinder {
  private InspectionListFragment target;

  @UiThread
  public InspectionListFragment_ViewBinding(InspectionListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type. A layout change therefore fails at bind time instead of as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.routing_inspection_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run again. Nulling the fields
    // stops the fragment from holding views of a destroyed layout.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}

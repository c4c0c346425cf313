/*
 * Binds the form list and the submit text view by id under a root view into the send activity.
 * unbind sets both to null and drops the activity, and calling it twice throws. The one-argument
 * form searches the window's decor view, so it needs the layout already set.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class SendFileActivity_ViewBinding implements Unbinder {
  private SendFileActivity target;

  @UiThread
  public SendFileActivity_ViewBinding(SendFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFileActivity_ViewBinding(SendFileActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.tv_updata, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.commit = null;
  }
}

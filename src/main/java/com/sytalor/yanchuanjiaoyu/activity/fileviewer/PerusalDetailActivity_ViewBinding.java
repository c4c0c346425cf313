/*
 * Looks up ten views by id under a root view, casts each to its declared type and assigns it to
 * the matching field of the detail activity. unbind clears the same ten fields and drops the
 * reference to the activity. Each lookup is required, so a layout missing any of these ids fails
 * during binding rather than later. The one-argument constructor uses the window's decor view as
 * the root, which holds the layout only after setContentView.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class PerusalDetailActivity_ViewBinding implements Unbinder {
  private PerusalDetailActivity target;

  @UiThread
  public PerusalDetailActivity_ViewBinding(PerusalDetailActivity target) {
    // Delegates with the decor view so that ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerusalDetailActivity_ViewBinding(PerusalDetailActivity target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvFileTitle = Utils.findRequiredViewAsType(source, R.id.tv_file_title, "field 'mTvFileTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mRecyclerFiles = Utils.findRequiredViewAsType(source, R.id.recycler_files, "field 'mRecyclerFiles'", RecyclerView.class);
    target.mRecycleManbers = Utils.findRequiredViewAsType(source, R.id.recycle_manbers, "field 'mRecycleManbers'", RecyclerView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'commit'", Button.class);
    target.resend = Utils.findRequiredViewAsType(source, R.id.bt_resend, "field 'resend'", Button.class);
    target.undo = Utils.findRequiredViewAsType(source, R.id.bt_undo, "field 'undo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerusalDetailActivity target = this.target;
    // Guards against clearing twice. The target reference is set to null before the fields are
    // cleared, so a repeat call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvFileTitle = null;
    target.mTvMessage = null;
    target.mRecyclerFiles = null;
    target.mRecycleManbers = null;
    target.commit = null;
    target.resend = null;
    target.undo = null;
  }
}

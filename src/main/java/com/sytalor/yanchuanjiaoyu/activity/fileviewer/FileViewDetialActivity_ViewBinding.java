/*
 * Binds the activity's annotated fields to views in its layout and routes clicks on the commit,
 * resend and undo buttons to the matching methods. The constructor looks up each id under a root
 * view, assigns the field and keeps the three button views. unbind later clears those fields and
 * detaches the three listeners, and it may run only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class FileViewDetialActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind detectable.
   */
  private FileViewDetialActivity target;

  /**
   * Keeps the commit button so unbind can remove its listener. The next two fields do the same for
   * the resend and undo buttons.
   */
  private View view2131296355;

  private View view2131296358;

  private View view2131296362;

  @UiThread
  public FileViewDetialActivity_ViewBinding(FileViewDetialActivity target) {
    // The window's decor view is used as the root, so ids are resolved anywhere in the activity's
    // inflated content. This must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileViewDetialActivity_ViewBinding(final FileViewDetialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon_name, "field 'mTvIcon'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvStatuc = Utils.findRequiredViewAsType(source, R.id.tv_statuc, "field 'mTvStatuc'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvJhwc = Utils.findRequiredViewAsType(source, R.id.tv_jhwc, "field 'mTvJhwc'", TextView.class);
    target.mTvSjwc = Utils.findRequiredViewAsType(source, R.id.tv_sjwc, "field 'mTvSjwc'", TextView.class);
    target.mRecyclerFiles = Utils.findRequiredViewAsType(source, R.id.recycler_files, "field 'mRecyclerFiles'", RecyclerView.class);
    target.mRecyclerReaders = Utils.findRequiredViewAsType(source, R.id.recycler_readers, "field 'mRecyclerReaders'", RecyclerView.class);
    target.mRecyclerComments = Utils.findRequiredViewAsType(source, R.id.recycler_comments, "field 'mRecyclerComments'", RecyclerView.class);
    View view;
    // The button is found as a plain View first because the same instance is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'commit'");
    target.mBtCommit = Utils.castView(view, R.id.bt_commit, "field 'mBtCommit'", Button.class);
    view2131296355 = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been handled,
    // so a double tap starts the child screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resend, "field 'mBtResend' and method 'resend'");
    target.mBtResend = Utils.castView(view, R.id.bt_resend, "field 'mBtResend'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_undo, "field 'mBtUndo' and method 'undo'");
    target.mBtUndo = Utils.castView(view, R.id.bt_undo, "field 'mBtUndo'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileViewDetialActivity target = this.target;
    // A second call fails here instead of reaching the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the target is detached even though the fields below are then
    // cleared through a local copy.
    this.target = null;

    target.mIvIcon = null;
    target.mTvIcon = null;
    target.tvCode = null;
    target.mTvTitle = null;
    target.mTvStatuc = null;
    target.mTvTime = null;
    target.mTvJhwc = null;
    target.mTvSjwc = null;
    target.mRecyclerFiles = null;
    target.mRecyclerReaders = null;
    target.mRecyclerComments = null;
    target.mBtCommit = null;
    target.mBtResend = null;
    target.mBtUndo = null;

    // Removing the listeners stops the buttons from keeping the activity reachable and from
    // calling into it after unbinding.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}

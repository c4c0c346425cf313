/*
 * Looks up the WebView, progress bar and content frame of H5PreViewFileActivity by id and stores
 * them in its @BindView fields; unbind nulls them again. The one-argument constructor uses the
 * window's decor view, so the layout must already be set, and any missing or mistyped view makes
 * the lookup throw.
 */
package com.sytalor.yanchuanjiaoyu.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class H5PreViewFileActivity_ViewBinding implements Unbinder {
  private H5PreViewFileActivity target;

  @UiThread
  public H5PreViewFileActivity_ViewBinding(H5PreViewFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5PreViewFileActivity_ViewBinding(H5PreViewFileActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.webview, "field 'web'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5PreViewFileActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here rather than
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.progress = null;
    target.content = null;
  }
}

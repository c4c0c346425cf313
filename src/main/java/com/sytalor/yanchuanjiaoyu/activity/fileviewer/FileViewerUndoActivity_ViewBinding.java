/*
 * Wires FileViewerUndoActivity to its layout. The recycler and two buttons are found by id and
 * cast, with the undo button calling undo and the undo-all button calling undoAll. unbind nulls
 * those fields, removes both listeners and throws if it runs a second time.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class FileViewerUndoActivity_ViewBinding implements Unbinder {
  private FileViewerUndoActivity target;

  private View undoView;
  private View undoAllView;

  @UiThread
  public FileViewerUndoActivity_ViewBinding(FileViewerUndoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileViewerUndoActivity_ViewBinding(final FileViewerUndoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.undo, "field 'mUndo' and method 'undo'");
    target.mUndo = Utils.castView(view, R.id.undo, "field 'mUndo'", Button.class);
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undo();
      }
    });
    view = Utils.findRequiredView(source, R.id.undo_all, "field 'mUndoAll' and method 'undoAll'");
    target.mUndoAll = Utils.castView(view, R.id.undo_all, "field 'mUndoAll'", Button.class);
    undoAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undoAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileViewerUndoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mUndo = null;
    target.mUndoAll = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are
    // already cleared.
    undoView.setOnClickListener(null);
    undoView = null;
    undoAllView.setOnClickListener(null);
    undoAllView = null;
  }
}

/*
 * Wires FileViewerActivity to its layout. Each bound view is looked up by id, cast to the field's
 * type and assigned; a missing or wrongly typed view fails with the quoted field description. The
 * six radio buttons also get click listeners that call the activity's onclick, and their views are
 * kept in fields so unbind can detach those listeners. unbind clears the activity's view fields
 * and listeners; a second call throws because target is already null.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class FileViewerActivity_ViewBinding implements Unbinder {
  private FileViewerActivity target;

  private View leftView;
  private View rightView;
  private View type0View;
  private View type1View;
  private View type2View;
  private View type3View;

  @UiThread
  public FileViewerActivity_ViewBinding(FileViewerActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileViewerActivity_ViewBinding(final FileViewerActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_top_left, "field 'mLeft' and method 'onclick'");
    target.mLeft = Utils.castView(view, R.id.rb_top_left, "field 'mLeft'", RadioButton.class);
    leftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the clicked view to
    // onclick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_top_right, "field 'mRight' and method 'onclick'");
    target.mRight = Utils.castView(view, R.id.rb_top_right, "field 'mRight'", RadioButton.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_type_0, "field 'rb_0' and method 'onclick'");
    target.rb_0 = Utils.castView(view, R.id.rb_type_0, "field 'rb_0'", RadioButton.class);
    type0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_1, "field 'rb_1' and method 'onclick'");
    target.rb_1 = Utils.castView(view, R.id.rb_type_1, "field 'rb_1'", RadioButton.class);
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_2, "field 'rb_2' and method 'onclick'");
    target.rb_2 = Utils.castView(view, R.id.rb_type_2, "field 'rb_2'", RadioButton.class);
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_3, "field 'rb_3' and method 'onclick'");
    target.rb_3 = Utils.castView(view, R.id.rb_type_3, "field 'rb_3'", RadioButton.class);
    type3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileViewerActivity target = this.target;
    // Blocks a second unbind, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRg = null;
    target.mLeft = null;
    target.mRight = null;
    target.mRgType = null;
    target.rb_0 = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.swiper = null;
    target.mRecycler = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    type0View.setOnClickListener(null);
    type0View = null;
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type3View.setOnClickListener(null);
    type3View = null;
  }
}

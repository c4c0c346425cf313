/*
 * Binds FriendCircleFragment's annotated fields to views in its inflated layout and wires the send
 * button to sendComment; unbind reverses this. The constructor runs from ButterKnife.bind in
 * onCreateView, and the fragment keeps the returned Unbinder.
 */
package com.sytalor.yanchuanjiaoyu.fragment.friendcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class FriendCircleFragment_ViewBinding implements Unbinder {
  private FriendCircleFragment target;

  /**
   * Keeps the send button so that unbind can remove the click listener set on it.
   */
  private View view2131296359;

  @UiThread
  public FriendCircleFragment_ViewBinding(final FriendCircleFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has the wrong
    // type, and the message names the field.
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerview'", RecyclerView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'send' and method 'sendComment'");
    target.send = Utils.castView(view, R.id.bt_send, "field 'send'", Button.class);
    view2131296359 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before its reset runs on the
    // main thread, so a fast double tap sends one comment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendCircleFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.swiper = null;
    target.recyclerview = null;
    target.ll_comment = null;
    target.comment = null;
    target.send = null;

    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}

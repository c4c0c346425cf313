/*
 * Binds the activity's views by id to its fields and sends clicks on the confirm button to agree;
 * unbind undoes both, so the fields must not be used after it.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.SignView;

public class GongZiGuanLiActivity_ViewBinding implements Unbinder {
  private GongZiGuanLiActivity target;

  private View agreeView;

  @UiThread
  public GongZiGuanLiActivity_ViewBinding(GongZiGuanLiActivity target) {
    // Searches the whole window from its decor view, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongZiGuanLiActivity_ViewBinding(final GongZiGuanLiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time and not later.
    target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    target.mRgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'mRgTop'", RadioGroup.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    target.board = Utils.findRequiredViewAsType(source, R.id.ll_agree_board, "field 'board'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'message'", EditText.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_sign_agree, "field 'agree' and method 'agree'");
    target.agree = Utils.castView(view, R.id.bt_sign_agree, "field 'agree'", Button.class);
    agreeView = view;
    // The debouncing listener swallows rapid repeat taps, so one double tap does not start two
    // confirmation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    target.signview = Utils.findRequiredViewAsType(source, R.id.sv, "field 'signview'", SignView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongZiGuanLiActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbAll = null;
    target.mRbMine = null;
    target.mRgTop = null;
    target.mContent = null;
    target.board = null;
    target.message = null;
    target.llGroup = null;
    target.agree = null;
    target.signview = null;

    // Clearing the listener stops the button from keeping a reference to the activity.
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}

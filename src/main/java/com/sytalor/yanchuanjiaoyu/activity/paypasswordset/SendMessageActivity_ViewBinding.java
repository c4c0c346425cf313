/*
 * Connects SendMessageActivity's views to its fields and sends clicks on the get-code and confirm
 * views to its onViewClicked, then undoes this in unbind. The one-argument constructor binds
 * against the activity window's decor view. The two-argument constructor looks up each view by id
 * and throws if one is missing or has the wrong type. The binding keeps the target and the two
 * clickable views so that unbind can null the fields and detach the listeners.
 */
package com.sytalor.yanchuanjiaoyu.activity.paypasswordset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

import www.yckj.com.ycpay_sdk.view.GetMessageCodeTextView;

public class SendMessageActivity_ViewBinding implements Unbinder {
  private SendMessageActivity target;

  private View tvGetCodeView;
  private View tvSureView;

  @UiThread
  public SendMessageActivity_ViewBinding(SendMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMessageActivity_ViewBinding(final SendMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", GetMessageCodeTextView.class);
    tvGetCodeView = view;
    // Both clickable views share one handler method, so onViewClicked must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMessageActivity target = this.target;
    // target is cleared on the next line, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvSure = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which still
    // reference the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}

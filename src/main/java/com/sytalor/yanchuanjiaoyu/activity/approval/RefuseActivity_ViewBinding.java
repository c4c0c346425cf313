package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * Butter Knife binding for RefuseActivity. Only the back area and the action button get click
 * listeners.
 */
public class RefuseActivity_ViewBinding implements Unbinder {
  private RefuseActivity target;

  private View rlSettingBackClickView;
  private View btnRefuseClickView;

  @UiThread
  public RefuseActivity_ViewBinding(RefuseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseActivity_ViewBinding(final RefuseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing from the layout; the message names the field and the OnClicked
    // method.
    view = Utils.findRequiredView(source, R.id.rl_setting_back, "field 'rlSettingBack' and method 'OnClicked'");
    target.rlSettingBack = Utils.castView(view, R.id.rl_setting_back, "field 'rlSettingBack'", RelativeLayout.class);
    rlSettingBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    // These views take no clicks, so they are only found and cast, and none is kept for unbind.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'OnClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    btnRefuseClickView = view;
    // The debouncing listener drops a repeat click in the same frame, so one tap sends only one
    // 7007 request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSettingBack = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.etContext = null;
    target.btnRefuse = null;
    target.textTitle = null;
    target.tvTishi = null;
    target.tvIconName = null;

    // Detaching the listeners stops the views from holding on to the activity after unbind.
    rlSettingBackClickView.setOnClickListener(null);
    rlSettingBackClickView = null;
    btnRefuseClickView.setOnClickListener(null);
    btnRefuseClickView = null;
  }
}

/*
 * Links the views in GongZiAccessActivity's layout to its annotated fields and clears those links
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * constructor looks up each id under the given root and requires it to exist with the expected
 * type. unbind sets the same ten fields back to null and may be called only once per binding.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class GongZiAccessActivity_ViewBinding implements Unbinder {
  private GongZiAccessActivity target;

  @UiThread
  public GongZiAccessActivity_ViewBinding(GongZiAccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongZiAccessActivity_ViewBinding(GongZiAccessActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, when the id is missing or its view has
    // another type, so a layout change fails at bind time rather than at first use.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'mIvFinger'", ImageView.class);
    target.mTvFingerInfo = Utils.findRequiredViewAsType(source, R.id.tv_finger_info, "field 'mTvFingerInfo'", TextView.class);
    target.mIvFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'mIvFace'", ImageView.class);
    target.mTvFaceInfo = Utils.findRequiredViewAsType(source, R.id.tv_face_info, "field 'mTvFaceInfo'", TextView.class);
    target.mBtClickToEnter = Utils.findRequiredViewAsType(source, R.id.bt_click_to_enter, "field 'mBtClickToEnter'", TextView.class);
    target.mTvPleaseEnter = Utils.findRequiredViewAsType(source, R.id.tv_pleaseEnter, "field 'mTvPleaseEnter'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tvIconName, "field 'tvIconName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongZiAccessActivity target = this.target;
    // Clearing target before the fields makes any second unbind call throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mIvFinger = null;
    target.mTvFingerInfo = null;
    target.mIvFace = null;
    target.mTvFaceInfo = null;
    target.mBtClickToEnter = null;
    target.mTvPleaseEnter = null;
    target.mEtPassword = null;
    target.tvIconName = null;
  }
}

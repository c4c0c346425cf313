/*
 * Fills the eight view fields of an ActivityWriteApprovalChildAdapter.ViewHolder with views found
 * by id under a source view, and clears them again in unbind. Each lookup passes a field
 * description that ButterKnife puts in its error message when the id is missing or the view has
 * the wrong type. Each binding can be unbound only once, because the target reference is cleared
 * first and a second call throws.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class ActivityWriteApprovalChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityWriteApprovalChildAdapter.ViewHolder target;

  @UiThread
  public ActivityWriteApprovalChildAdapter$ViewHolder_ViewBinding(ActivityWriteApprovalChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups: unlike a plain findViewById, a missing id throws here instead of
    // leaving the field null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvChose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChose'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.ivAccess = Utils.findRequiredViewAsType(source, R.id.iv_access, "field 'ivAccess'", ImageView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.etTextAreaInput = Utils.findRequiredViewAsType(source, R.id.et_textAreaInput, "field 'etTextAreaInput'", EditText.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWriteApprovalChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any repeated unbind call hits the null check
    // above.
    this.target = null;

    target.tvName = null;
    target.tvChose = null;
    target.tvContent = null;
    target.ivError = null;
    target.ivAccess = null;
    target.rlSelect = null;
    target.etTextAreaInput = null;
    target.etInput = null;
  }
}

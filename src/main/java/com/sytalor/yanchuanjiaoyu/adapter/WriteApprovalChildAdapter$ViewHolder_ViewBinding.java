/*
 * Fills the eight view fields of an approval form row holder from the row's root view by resource
 * id, and clears them again on unbind. The constructor does every lookup at once. unbind works
 * only once per binding.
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

public class WriteApprovalChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind, which marks the binding as cleared.
   */
  private WriteApprovalChildAdapter.ViewHolder target;

  @UiThread
  public WriteApprovalChildAdapter$ViewHolder_ViewBinding(WriteApprovalChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when source has no view with this id;
    // the quoted field name goes into that message.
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
    WriteApprovalChildAdapter.ViewHolder target = this.target;
    // A second unbind call ends here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

/*
 * Connects a WaitMeApprovalAdapter.ViewHolder to one inflated row. The constructor looks up ten
 * child views by id and stores each one in the matching holder field, and unbind later sets those
 * fields back to null. The constructor must run before unbind, and unbind works only once: it
 * clears target, so a second call finds it null and throws.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class WaitMeApprovalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set until unbind, and null afterwards marks the bindings as
   * already cleared.
   */
  private WaitMeApprovalAdapter.ViewHolder target;

  @UiThread
  public WaitMeApprovalAdapter$ViewHolder_ViewBinding(WaitMeApprovalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.linearText = Utils.findRequiredViewAsType(source, R.id.linear_text, "field 'linearText'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.linearListItem = Utils.findRequiredViewAsType(source, R.id.linear_list_item, "field 'linearListItem'", LinearLayout.class);
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitMeApprovalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a repeated unbind fail the check above.
    this.target = null;

    // Dropping the view references means the holder no longer keeps this row's views reachable.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.linearText = null;
    target.tvState = null;
    target.linearListItem = null;
    target.tvIconName = null;
  }
}

/*
 * Binds the six views of a WritePeopleListAdapter row holder from a row view and clears them
 * again. The constructor fills each holder field from source, and unbind nulls the same fields.
 * unbind can succeed only once per binding.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class WritePeopleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WritePeopleListAdapter.ViewHolder target;

  @UiThread
  public WritePeopleListAdapter$ViewHolder_ViewBinding(WritePeopleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id, or if that view is not of the given
    // class. The quoted text names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritePeopleListAdapter.ViewHolder target = this.target;
    // A second call finds target already nulled by the first and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivCheck = null;
    target.tvName = null;
    target.tvNext = null;
    target.rlItem = null;
    target.tvIconName = null;
  }
}

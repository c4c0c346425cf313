/*
 * Connects an ApprovalPeopleGridAdapter.ViewHolder to the seven child views of one inflated cell.
 * The constructor looks up each view by id and stores it in the matching field. unbind nulls them
 * all again. unbind works only once per binding, because the target is cleared first and a second
 * call throws.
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

public class ApprovalPeopleGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalPeopleGridAdapter.ViewHolder target;

  @UiThread
  public ApprovalPeopleGridAdapter$ViewHolder_ViewBinding(ApprovalPeopleGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from source or the view has another type, so
    // approval_icon_view must supply all seven ids. The quoted string names the field in that
    // error.
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalPeopleGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a repeated unbind fails the null check above instead of clearing
    // again.
    this.target = null;

    target.tvIconName = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ivArrow = null;
    target.tvType = null;
    target.ivSelect = null;
    target.llItem = null;
  }
}

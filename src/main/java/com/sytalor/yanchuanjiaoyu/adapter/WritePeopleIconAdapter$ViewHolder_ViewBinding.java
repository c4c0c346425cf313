/*
 * Finds the icon, delete, name and initials views of a WritePeopleIconAdapter.ViewHolder in the
 * source view and assigns them to the holder; unbind sets those fields back to null.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class WritePeopleIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WritePeopleIconAdapter.ViewHolder target;

  @UiThread
  public WritePeopleIconAdapter$ViewHolder_ViewBinding(WritePeopleIconAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritePeopleIconAdapter.ViewHolder target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivDelete = null;
    target.tvName = null;
    target.tvIconName = null;
  }
}

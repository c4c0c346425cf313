/*
 * Connects an AddPeopleGridAdapter.ViewHolder to the child views of one inflated cell. The
 * constructor looks up five views by id and stores them in the holder's fields. unbind clears
 * those fields and the stored target. A binding can be unbound only once: a second call finds the
 * target already null and throws.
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

public class AddPeopleGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddPeopleGridAdapter.ViewHolder target;

  @UiThread
  public AddPeopleGridAdapter$ViewHolder_ViewBinding(AddPeopleGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when an id is missing from source, so the cell layout must contain
    // all five ids. The quoted text names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPeopleGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvGroup = null;
    target.tvIconName = null;
    target.ivClose = null;
  }
}

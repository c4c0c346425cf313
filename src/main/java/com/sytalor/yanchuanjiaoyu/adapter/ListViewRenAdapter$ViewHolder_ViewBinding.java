/*
 * Connects each field of ListViewRenAdapter.ViewHolder to a view inside one inflated row, and
 * later clears those references. The constructor looks up nine child views in source by id, checks
 * each one's type, and stores it directly into the holder's package-visible fields. unbind nulls
 * the same fields so the row views can be released.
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

public class ListViewRenAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the binding as cleared, so a
   * second unbind throws.
   */
  private ListViewRenAdapter.ViewHolder target;

  @UiThread
  public ListViewRenAdapter$ViewHolder_ViewBinding(ListViewRenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row layout or the view has another
    // type, and its message quotes the field name, so the layout must contain all nine ids with
    // matching view types.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGride = Utils.findRequiredViewAsType(source, R.id.tv_gride, "field 'tvGride'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFenGe = Utils.findRequiredViewAsType(source, R.id.tv_fenGe, "field 'tvFenGe'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListViewRenAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvGride = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvFenGe = null;
    target.tvContent = null;
    target.ivStatus = null;
    target.tvIconName = null;
  }
}

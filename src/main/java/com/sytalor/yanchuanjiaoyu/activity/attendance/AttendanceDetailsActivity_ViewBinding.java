/*
 * Binds AttendanceDetailsActivity's six view fields to its layout and makes the back view call the
 * activity's no-argument onViewClicked(). unbind may be called once: it nulls those fields and
 * detaches that one listener.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class AttendanceDetailsActivity_ViewBinding implements Unbinder {
  private AttendanceDetailsActivity target;

  /**
   * Back view kept here so unbind can remove its listener after the activity's field is cleared.
   */
  private View view2131297243;

  @UiThread
  public AttendanceDetailsActivity_ViewBinding(AttendanceDetailsActivity target) {
    // Looks up views under the window's decor view, so the content view must be set first, as the
    // activity does before ButterKnife.bind(this).
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceDetailsActivity_ViewBinding(final AttendanceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is fetched untyped and then cast.
    view = Utils.findRequiredView(source, R.id.rlconsultation_detail_back, "field 'rlconsultationDetailBack' and method 'onViewClicked'");
    target.rlconsultationDetailBack = Utils.castView(view, R.id.rlconsultation_detail_back, "field 'rlconsultationDetailBack'", RelativeLayout.class);
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    // These five views get no listener; a missing id or a wrong view class makes the lookup throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceDetailsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlconsultationDetailBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.recycleList = null;
    target.etSearch = null;
    target.llNoData = null;

    view2131297243.setOnClickListener(null);
    view2131297243 = null;
  }
}

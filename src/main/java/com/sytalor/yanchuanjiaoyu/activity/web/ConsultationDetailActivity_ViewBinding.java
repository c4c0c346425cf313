/*
 * Fills the four @BindView fields of ConsultationDetailActivity by id from a root view and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view, so
 * it works only once setContentView has inflated the layout. A missing id or a view of another
 * type makes findRequiredViewAsType throw, naming the field in its message.
 */
package com.sytalor.yanchuanjiaoyu.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class ConsultationDetailActivity_ViewBinding implements Unbinder {
  private ConsultationDetailActivity target;

  @UiThread
  public ConsultationDetailActivity_ViewBinding(ConsultationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationDetailActivity_ViewBinding(ConsultationDetailActivity target, View source) {
    this.target = target;

    target.rlconsultationDetailBack = Utils.findRequiredViewAsType(source, R.id.rlconsultation_detail_back, "field 'rlconsultationDetailBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvConsultationDetail = Utils.findRequiredViewAsType(source, R.id.wv_consultation_detail, "field 'wvConsultationDetail'", WebView.class);
    target.activityConsultationDetail = Utils.findRequiredViewAsType(source, R.id.activity_consultation_detail, "field 'activityConsultationDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of running twice; the activity's
    // fields are then released so it no longer holds the views.
    ConsultationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlconsultationDetailBack = null;
    target.tvTitle = null;
    target.wvConsultationDetail = null;
    target.activityConsultationDetail = null;
  }
}

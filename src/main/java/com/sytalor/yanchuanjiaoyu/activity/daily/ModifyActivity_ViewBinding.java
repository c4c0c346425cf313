/*
 * Binds the views of a ModifyActivity layout to the activity's fields through ButterKnife and
 * routes clicks on the commit button to target.onViewClicked(). The two-argument constructor looks
 * up each id under the given root view, and the one-argument form uses the activity's window decor
 * view as that root. unbind() reverses the work: it nulls every bound field and detaches the click
 * listener, and it can succeed only once per binding.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); it is null afterwards, which is how a second unbind() call is detected.
   */
  private ModifyActivity target;

  /**
   * Kept apart from target.tvCommit because unbind() nulls that field first and still needs the
   * view to remove its click listener.
   */
  private View tvCommitView;

  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    // Passing the decor view means every id is searched in the whole window, so this form only
    // works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the field in its message,
    // when the id is absent or the view has another type, so the layout must contain every one of
    // these ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDailyTitle = Utils.findRequiredViewAsType(source, R.id.tv_daily_title, "field 'tvDailyTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivErrorPlan = Utils.findRequiredViewAsType(source, R.id.iv_error_plan, "field 'ivErrorPlan'", ImageView.class);
    target.etPlan = Utils.findRequiredViewAsType(source, R.id.et_plan, "field 'etPlan'", EditText.class);
    target.ivAccessPlan = Utils.findRequiredViewAsType(source, R.id.iv_access_plan, "field 'ivAccessPlan'", ImageView.class);
    target.ivErrorFinish = Utils.findRequiredViewAsType(source, R.id.iv_error_finish, "field 'ivErrorFinish'", ImageView.class);
    target.etFinish = Utils.findRequiredViewAsType(source, R.id.et_finish, "field 'etFinish'", EditText.class);
    target.ivAccessFinish = Utils.findRequiredViewAsType(source, R.id.iv_access_finish, "field 'ivAccessFinish'", ImageView.class);
    target.ivErrorUnFinish = Utils.findRequiredViewAsType(source, R.id.iv_error_unFinish, "field 'ivErrorUnFinish'", ImageView.class);
    target.etUnFinish = Utils.findRequiredViewAsType(source, R.id.et_unFinish, "field 'etUnFinish'", EditText.class);
    target.ivAccessUnFinish = Utils.findRequiredViewAsType(source, R.id.iv_access_unFinish, "field 'ivAccessUnFinish'", ImageView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.ivAccess = Utils.findRequiredViewAsType(source, R.id.iv_access, "field 'ivAccess'", ImageView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.sendGridView = Utils.findRequiredViewAsType(source, R.id.send_gridView, "field 'sendGridView'", MGridView.class);
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", ListView.class);
    // The commit view is fetched untyped first because the same instance serves two roles: it is
    // cast into the field and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops further clicks until the next main-loop pass, so rapid taps
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etRemark2 = Utils.findRequiredViewAsType(source, R.id.et_remark2, "field 'etRemark2'", EditText.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tvIcon, "field 'tvIcon'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvUnFinish = Utils.findRequiredViewAsType(source, R.id.tv_unFinish, "field 'tvUnFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyActivity target = this.target;
    // The first call clears this.target, so a second call fails fast here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the layout's views be released even if the activity object outlives
    // them.
    target.ivIcon = null;
    target.tvDailyTitle = null;
    target.tvDate = null;
    target.ivErrorPlan = null;
    target.etPlan = null;
    target.ivAccessPlan = null;
    target.ivErrorFinish = null;
    target.etFinish = null;
    target.ivAccessFinish = null;
    target.ivErrorUnFinish = null;
    target.etUnFinish = null;
    target.ivAccessUnFinish = null;
    target.ivError = null;
    target.ivAccess = null;
    target.rlSelect = null;
    target.tvTips = null;
    target.sendGridView = null;
    target.listComment = null;
    target.tvCommit = null;
    target.etRemark = null;
    target.etRemark2 = null;
    target.llRemark = null;
    target.tvIcon = null;
    target.tvPlan = null;
    target.tvFinish = null;
    target.tvUnFinish = null;

    // Removing the listener drops the anonymous listener's reference back to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}

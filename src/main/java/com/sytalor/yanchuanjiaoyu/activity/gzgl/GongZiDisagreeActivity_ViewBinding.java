/*
 * Links GongZiDisagreeActivity's views to its fields and sends taps on the reject button to
 * disagree. Each lookup fails at once if an id is missing or its view has the wrong type. The
 * button view is kept in btDisView so that unbind can remove its click listener as well as set the
 * five fields to null.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class GongZiDisagreeActivity_ViewBinding implements Unbinder {
  private GongZiDisagreeActivity target;

  private View btDisView;

  @UiThread
  public GongZiDisagreeActivity_ViewBinding(GongZiDisagreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongZiDisagreeActivity_ViewBinding(final GongZiDisagreeActivity target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    View view;
    // The button is looked up once as a plain View, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_dis, "field 'mBtDis' and method 'disagree'");
    target.mBtDis = Utils.castView(view, R.id.bt_dis, "field 'mBtDis'", Button.class);
    btDisView = view;
    // The debouncing listener drops further taps until a runnable posted after the first tap runs,
    // so a quick double tap calls disagree only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disagree();
      }
    });
    target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tvIconName, "field 'tvIconName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongZiDisagreeActivity target = this.target;
    // The null check makes a second unbind throw; removing the listener last leaves the button
    // holding no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mEtMessage = null;
    target.mBtDis = null;
    target.tvIconName = null;

    btDisView.setOnClickListener(null);
    btDisView = null;
  }
}

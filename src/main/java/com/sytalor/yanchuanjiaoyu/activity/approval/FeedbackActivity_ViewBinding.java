/*
 * Binds FeedbackActivity's back row, send label and feedback field, and routes clicks on the first
 * two to OnClicked. Both clickable views are stored so that unbind can detach their listeners once
 * it has nulled the activity's fields. A second unbind throws.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View viewRlSettingBack;
    private View viewTvSend;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_setting_back, "field 'rlSettingBack' and method 'OnClicked'");
        target.rlSettingBack = Utils.castView(view, R.id.rl_setting_back, "field 'rlSettingBack'", RelativeLayout.class);
        viewRlSettingBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        // tv_send must be a TextView, or the cast fails with the quoted field name in the message.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'OnClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        viewTvSend = view;
        // Debounced, so a double tap on send starts one background wait rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) {
            // Reached on a repeated unbind, since the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlSettingBack = null;
        target.tvSend = null;
        target.etFeedback = null;

        // Each listener captures the activity; clearing them stops late clicks and lets the
        // activity be released.
        viewRlSettingBack.setOnClickListener(null);
        viewRlSettingBack = null;
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
    }
}

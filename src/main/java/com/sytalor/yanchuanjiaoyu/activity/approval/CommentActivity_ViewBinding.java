/*
 * Binds CommentActivity's back row, avatar, title, time, text field, icon-name label and comment
 * button to its fields. The back row and the button both route clicks to the activity's OnClicked.
 * The two clickable views are kept so that unbind can remove their listeners after it clears the
 * activity's fields. unbind may run only once.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    private View viewRlSettingBack;
    private View viewBtnComment;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here with the quoted description in the
        // message.
        view = Utils.findRequiredView(source, R.id.rl_setting_back, "field 'rlSettingBack' and method 'OnClicked'");
        target.rlSettingBack = Utils.castView(view, R.id.rl_setting_back, "field 'rlSettingBack'", RelativeLayout.class);
        viewRlSettingBack = view;
        // Debounced: rapid taps within one main-thread cycle call OnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'OnClicked'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
        viewBtnComment = view;
        // Shares OnClicked with the back row; the method branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // target is null only after a previous unbind, so a repeat call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlSettingBack = null;
        target.ivHead = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.etContext = null;
        target.btnComment = null;
        target.tvIconName = null;

        // Removing the listeners drops their captured reference to the activity and stops clicks
        // from reaching it after teardown.
        viewRlSettingBack.setOnClickListener(null);
        viewRlSettingBack = null;
        viewBtnComment.setOnClickListener(null);
        viewBtnComment = null;
    }
}

/*
 * Finds SignToEnableActivity's web view, checkbox, confirm button and footer in the layout and
 * stores them in its fields, then clears them again in unbind. No listeners are bound here, since
 * the activity installs its own in onCreate.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class SignToEnableActivity_ViewBinding implements Unbinder {

    private SignToEnableActivity target;

    @UiThread
    public SignToEnableActivity_ViewBinding(SignToEnableActivity target) {
        // With no root view given, the lookups search the activity window's decor view, which
        // holds the content from setContentView, so binding has to come after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignToEnableActivity_ViewBinding(final SignToEnableActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws at bind time instead
        // of leaving the field null.
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        target.mRbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'mRbAgree'", CheckBox.class);
        target.mBtSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'mBtSure'", Button.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_foot, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignToEnableActivity target = this.target;
        // Refuses a second unbind instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWeb = null;
        target.mRbAgree = null;
        target.mBtSure = null;
        target.mFrameLayout = null;
    }
}

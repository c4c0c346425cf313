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

/**
 * Binds the four views of the confirmation screen against its window.
 */
public class SignToEnableActivity_ViewBinding implements Unbinder {

    private SignToEnableActivity target;

    @UiThread
    public SignToEnableActivity_ViewBinding(SignToEnableActivity target) {
        // Binding uses the decor view, so setContentView must run first, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignToEnableActivity_ViewBinding(SignToEnableActivity source, View target) {
        // In this constructor the activity is named source and the root view is named target.
        this.target = source;

        source.mWeb = Utils.findRequiredViewAsType(target, R.id.web, "field 'mWeb'", WebView.class);
        source.mRbAgree = Utils.findRequiredViewAsType(target, R.id.rb_agree, "field 'mRbAgree'", CheckBox.class);
        source.mBtSure = Utils.findRequiredViewAsType(target, R.id.bt_sure, "field 'mBtSure'", Button.class);
        source.mFrameLayout = Utils.findRequiredViewAsType(target, R.id.fl_foot, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignToEnableActivity source = target;
        // A second unbind throws, because target is cleared on the first.
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        source.mWeb = null;
        source.mRbAgree = null;
        source.mBtSure = null;
        source.mFrameLayout = null;
    }
}

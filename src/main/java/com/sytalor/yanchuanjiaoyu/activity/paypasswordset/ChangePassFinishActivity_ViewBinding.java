/*
 * Links ChangePassFinishActivity's four @BindView fields to views in a layout by ID, and clears
 * them again in unbind.
 */
package com.sytalor.yanchuanjiaoyu.activity.paypasswordset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class ChangePassFinishActivity_ViewBinding implements Unbinder {
    private ChangePassFinishActivity target;

    @UiThread
    public ChangePassFinishActivity_ViewBinding(ChangePassFinishActivity target) {
        // Uses the activity window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePassFinishActivity_ViewBinding(ChangePassFinishActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has a different type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'mImageView'", ImageView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePassFinishActivity target = this.target;
        // Nulls target before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.tv_tips = null;
        target.tv_info = null;
        target.tvTime = null;
    }
}

/*
 * Finds the activity's EditText (R.id.et_content) and RecyclerView (R.id.gridView) under a root
 * view and stores them in etContent and gridView; unbind() nulls both fields. The one-argument
 * constructor uses the window's decor view as that root.
 */
package com.sytalor.yanchuanjiaoyu.activity.friendcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * Binds the text box and the picture grid.
 */
public class PublicAtricalActivity_ViewBinding implements Unbinder {
    private PublicAtricalActivity target;

    @UiThread
    public PublicAtricalActivity_ViewBinding(PublicAtricalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicAtricalActivity_ViewBinding(PublicAtricalActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicAtricalActivity target = this.target;
        // target is nulled on the first unbind, so calling unbind twice throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.gridView = null;
    }
}

/*
 * Stores the fragment's search EditText (R.id.et_search) and RecyclerView (R.id.recycler), found
 * under the given view, in mEtSearch and mRecycler; unbind() nulls them. A fragment has no window,
 * so there is no one-argument constructor, and the caller must pass the view to search, which must
 * already hold both ids.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * Binds the name search box and the wage list.
 */
public class GongziAllFragment_ViewBinding implements Unbinder {
    private GongziAllFragment target;

    @UiThread
    public GongziAllFragment_ViewBinding(GongziAllFragment target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GongziAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRecycler = null;
    }
}

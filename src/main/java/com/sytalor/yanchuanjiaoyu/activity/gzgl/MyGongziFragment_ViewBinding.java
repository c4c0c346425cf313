/*
 * Connects MyGongziFragment's recycler and its two buttons to the inflated layout and sends
 * disagree-button clicks to disAgree; unbind undoes all of it. The fragment creates it through
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class MyGongziFragment_ViewBinding implements Unbinder {
    private MyGongziFragment target;

    private View btDisView;

    @UiThread
    public MyGongziFragment_ViewBinding(final MyGongziFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        // One lookup serves both the field and the click method, and the view is kept in btDisView
        // so its listener can be removed later.
        View view = Utils.findRequiredView(source, R.id.bt_dis, "field 'mBtDis' and method 'disAgree'");
        target.mBtDis = Utils.castView(view, R.id.bt_dis, "field 'mBtDis'", Button.class);
        btDisView = view;
        // The debouncing listener drops clicks that come too close together, so a double tap does
        // not open the disagree screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disAgree();
            }
        });
        // No click is bound here; the fragment sets the host's listener on this button itself.
        target.mBtAgress = Utils.findRequiredViewAsType(source, R.id.bt_agress, "field 'mBtAgress'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGongziFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mBtDis = null;
        target.mBtAgress = null;

        btDisView.setOnClickListener(null);
        btDisView = null;
    }
}

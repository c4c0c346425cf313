/*
 * Connects DailyFilterActivity's annotated fields to views in its layout, and routes taps on the
 * two date frames to selectStart and selectEnd through ButterKnife's debouncing click listener.
 * The constructor must run after the layout is set, because every lookup asks for a required view
 * and fails if the id is absent. unbind reverses the work and may run only once.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

public class DailyFilterActivity_ViewBinding implements Unbinder {
    private DailyFilterActivity target;

    private View flStartView;
    private View flEndView;

    @UiThread
    public DailyFilterActivity_ViewBinding(DailyFilterActivity target) {
        // Searches from the window's decor view, so the whole activity layout is in scope for the
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyFilterActivity_ViewBinding(final DailyFilterActivity target, View source) {
        this.target = target;

        target.mGvSendTo = Utils.findRequiredViewAsType(source, R.id.gv_send_to, "field 'mGvSendTo'", MGridView.class);
        target.mTvStartSelected = Utils.findRequiredViewAsType(source, R.id.tv_start_selected, "field 'mTvStartSelected'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.fl_start, "field 'mFlStart' and method 'selectStart'");
        target.mFlStart = Utils.castView(view, R.id.fl_start, "field 'mFlStart'", FrameLayout.class);
        // The frame view is kept so unbind can detach its click listener later.
        flStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectStart(p0);
            }
        });
        target.mTvEndSelected = Utils.findRequiredViewAsType(source, R.id.tv_end_selected, "field 'mTvEndSelected'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.fl_end, "field 'mFlEnd' and method 'selectEnd'");
        target.mFlEnd = Utils.castView(view2, R.id.fl_end, "field 'mFlEnd'", FrameLayout.class);
        flEndView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectEnd(p0);
            }
        });
        // The commit button only gets its field assigned here; the activity sets its click
        // listener itself.
        target.commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'commit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyFilterActivity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGvSendTo = null;
        target.mTvStartSelected = null;
        target.mFlStart = null;
        target.mTvEndSelected = null;
        target.mFlEnd = null;
        target.commit = null;

        // Clearing the listeners drops their references to the activity.
        flStartView.setOnClickListener(null);
        flStartView = null;
        flEndView.setOnClickListener(null);
        flEndView = null;
    }
}

/*
 * Wires a WriteDailyActivity to its layout by finding each view under a root view and storing it
 * in the matching activity field. Clicks on the commit view are passed to the activity's
 * onViewClicked. unbind reverses this by clearing the fields and the listener. A second unbind
 * call throws IllegalStateException.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class WriteDailyActivity_ViewBinding implements Unbinder {
    private WriteDailyActivity target;
    /**
     * Kept apart from target.tvCommit so unbind can still detach the listener after that field has
     * been nulled.
     */
    private View tvCommitView;

    @UiThread
    public WriteDailyActivity_ViewBinding(WriteDailyActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteDailyActivity_ViewBinding(final WriteDailyActivity target, View source) {
        this.target = target;

        target.noNetwork = Utils.findRequiredViewAsType(source, R.id.noNetwork, "field 'noNetwork'", ImageView.class);
        target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One lookup feeds both the field and the click listener, and the description string names
        // both if the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCommit2 = Utils.findRequiredViewAsType(source, R.id.tv_commit2, "field 'tvCommit2'", TextView.class);
        target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteDailyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.noNetwork = null;
        target.llNoNet = null;
        target.recyclerView = null;
        target.tvCommit = null;
        target.tvCommit2 = null;
        target.llCommit = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}

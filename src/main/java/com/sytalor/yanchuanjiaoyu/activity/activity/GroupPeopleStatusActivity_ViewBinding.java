/*
 * Connects GroupPeopleStatusActivity's title, back-area and list fields to the views of its
 * layout, and sends back-area clicks to the activity's onViewClicked. unbind reverses all of it.
 * The constructor must run after the activity's content view is set, because each required lookup
 * fails when its id is absent. unbind may be called only once.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * Binds GroupPeopleStatusActivity's views. The back area routes clicks to onViewClicked.
 */
public class GroupPeopleStatusActivity_ViewBinding implements Unbinder {
    private GroupPeopleStatusActivity target;

    private View viewRlModifyPasswordBack;

    @UiThread
    public GroupPeopleStatusActivity_ViewBinding(GroupPeopleStatusActivity target) {
        // With no source view given, lookups start from the window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupPeopleStatusActivity_ViewBinding(final GroupPeopleStatusActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_modify_password_back, "field 'rlModifyPasswordBack' and method 'onViewClicked'");
        target.rlModifyPasswordBack = Utils.castView(view, R.id.rl_modify_password_back, "field 'rlModifyPasswordBack'", RelativeLayout.class);
        // Kept so that unbind can still remove the click listener after the activity's field has
        // been cleared.
        viewRlModifyPasswordBack = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupPeopleStatusActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first one set target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rlModifyPasswordBack = null;
        target.listView = null;

        viewRlModifyPasswordBack.setOnClickListener(null);
        viewRlModifyPasswordBack = null;
    }
}

/*
 * Looks up the views of AddWritePeopleActivity's layout by id, casts them to their expected widget
 * types and stores them in the activity's fields. It also wires three of those views to the
 * activity's click handler. The constructor does every lookup, and keeps the three clickable views
 * in its own fields so unbind can reach them later. unbind reverses the work by nulling the
 * activity's fields and detaching the listeners; it may run only once per instance, because a
 * second call throws.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class AddWritePeopleActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as already cleared.
     */
    private AddWritePeopleActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View rlMineMessageBackView;
    private View reloadView;
    private View tvFinishView;

    @UiThread
    public AddWritePeopleActivity_ViewBinding(AddWritePeopleActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddWritePeopleActivity_ViewBinding(final AddWritePeopleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string only
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.rl_mine_message_back, "field 'rlMineMessageBack' and method 'onViewClicked'");
        target.rlMineMessageBack = Utils.castView(view, R.id.rl_mine_message_back, "field 'rlMineMessageBack'", RelativeLayout.class);
        rlMineMessageBackView = view;
        // A debouncing listener drops a click that arrives before the previous one has been
        // released, so rapid repeated taps do not reach the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back area and the reload button both call the same onViewClicked(View),
                // which has to tell them apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.nameRecyclerView = Utils.findRequiredViewAsType(source, R.id.name_recyclerView, "field 'nameRecyclerView'", RecyclerView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.iconRecyclerView = Utils.findRequiredViewAsType(source, R.id.icon_recyclerView, "field 'iconRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.reload, "field 'reload' and method 'onViewClicked'");
        target.reload = Utils.castView(view, R.id.reload, "field 'reload'", Button.class);
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The finish text calls the no-argument onViewClicked overload instead, so that
                // handler never receives the clicked view.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWritePeopleActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMineMessageBack = null;
        target.radioGroup = null;
        target.nameRecyclerView = null;
        target.listView = null;
        target.iconRecyclerView = null;
        target.reload = null;
        target.llNoNet = null;
        target.llNoData = null;
        target.tvTitle = null;
        target.tvFinish = null;

        // Detaching the listeners stops the views from holding listener objects that capture the
        // activity.
        rlMineMessageBackView.setOnClickListener(null);
        rlMineMessageBackView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
    }
}

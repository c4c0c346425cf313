/*
 * Connects the activity's three annotated view fields to the views found by id in a root view, and
 * unbind later sets them to null. A binding without an explicit root searches the window's decor
 * view.
 */
package com.sytalor.yanchuanjiaoyu.activity.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class WorkContactsActivity_ViewBinding implements Unbinder {
    private WorkContactsActivity target;

    @UiThread
    public WorkContactsActivity_ViewBinding(WorkContactsActivity target) {
        // The decor view is the window's top-level view, so any view in the inflated layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkContactsActivity_ViewBinding(WorkContactsActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when a view is missing or has
        // the wrong type.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.nameRecyclerView = Utils.findRequiredViewAsType(source, R.id.name_recyclerView, "field 'nameRecyclerView'", RecyclerView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkContactsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.nameRecyclerView = null;
        target.listView = null;
    }
}

/*
 * Connects a GroupPeopleStatusListAdapter.ViewHolder to its row. The constructor looks up five
 * views by id in the source view and stores them in the holder's fields, and unbind clears them
 * again. Each binding serves one holder and can be unbound once.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class GroupPeopleStatusListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupPeopleStatusListAdapter.ViewHolder target;

    @UiThread
    public GroupPeopleStatusListAdapter$ViewHolder_ViewBinding(GroupPeopleStatusListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the row or the view has
        // another type, and names the quoted field in the message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
        target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupPeopleStatusListAdapter.ViewHolder target = this.target;
        // A second unbind fails here, because the target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvIconName = null;
        target.rlIcon = null;
        target.tvName = null;
        target.tvDelete = null;
    }
}

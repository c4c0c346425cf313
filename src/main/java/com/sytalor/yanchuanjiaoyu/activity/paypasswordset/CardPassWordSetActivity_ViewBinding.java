/*
 * Links the three @BindView fields of CardPassWordSetActivity to views in a layout by ID, and
 * clears them again in unbind.
 */
package com.sytalor.yanchuanjiaoyu.activity.paypasswordset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.PassWordEditText;

public class CardPassWordSetActivity_ViewBinding implements Unbinder {
    private CardPassWordSetActivity target;

    @UiThread
    public CardPassWordSetActivity_ViewBinding(CardPassWordSetActivity target) {
        // Uses the activity window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardPassWordSetActivity_ViewBinding(CardPassWordSetActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with this ID is missing or has a different type;
        // the quoted field text names the field in that error.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_passWord, "field 'etPassWord'", PassWordEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardPassWordSetActivity target = this.target;
        // target is cleared after the first unbind, so a second call throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
        target.tvTips = null;
        target.etPassWord = null;
    }
}

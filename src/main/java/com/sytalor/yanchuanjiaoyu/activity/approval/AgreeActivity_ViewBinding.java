/*
 * Binds AgreeActivity's seven views by id into its fields, and sends clicks on the back area and
 * the agree button to its OnClicked method. The constructor performs every lookup and keeps the
 * two clickable views, so that unbind can later detach their listeners. unbind nulls the
 * activity's fields and the stored views, and it may run only once.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class AgreeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * released.
     */
    private AgreeActivity target;

    private View rlSettingBackView;
    private View btnAgreeView;

    @UiThread
    public AgreeActivity_ViewBinding(AgreeActivity target) {
        // Searches from the decor view, so it only works after setContentView; AgreeActivity binds
        // right after setting its layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreeActivity_ViewBinding(final AgreeActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if rl_setting_back is missing from the layout, so a layout
        // without it fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.rl_setting_back, "field 'rlSettingBack' and method 'OnClicked'");
        target.rlSettingBack = Utils.castView(view, R.id.rl_setting_back, "field 'rlSettingBack'", RelativeLayout.class);
        rlSettingBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views share OnClicked, which switches on the view's id to choose
                // finishing or submitting.
                target.OnClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step; a wrong widget type in
        // the layout throws here.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'OnClicked'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        btnAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreeActivity target = this.target;
        // Calling unbind a second time throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSettingBack = null;
        target.ivHead = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.etContext = null;
        target.btnAgree = null;
        target.tvIconName = null;

        // Listeners are removed so the views stop referencing listener objects that capture the
        // activity.
        rlSettingBackView.setOnClickListener(null);
        rlSettingBackView = null;
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;
    }
}

/*
 * Binds each view the daily-log viewer screen needs to a field of the activity, and wires three of
 * those views (tv_comment, tv_modify, tv_comment_one) to its onViewClicked handler. The
 * constructor looks up each id under a source view, casts the match to the field's type and stores
 * it on the activity. The three clickable views are also kept in this object, because unbind nulls
 * the activity's fields and still has to detach their listeners. unbind clears everything once; a
 * second call throws.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

public class DailyViewerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and the null is how a repeated unbind is
     * detected.
     */
    private DailyViewerActivity target;

    /**
     * Held separately from the activity's fields so unbind can still reach the view to remove its
     * listener after those fields are nulled.
     */
    private View tvCommentClickView;
    private View tvModifyClickView;
    private View tvCommentOneClickView;

    @UiThread
    public DailyViewerActivity_ViewBinding(DailyViewerActivity target) {
        // Searches the whole window's decor view, so setContentView must already have run on the
        // activity or the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyViewerActivity_ViewBinding(final DailyViewerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted description is used in the error message to name the failing field.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.iconName = Utils.findRequiredViewAsType(source, R.id.tv_icon_name, "field 'iconName'", TextView.class);
        target.tvDailyTitle = Utils.findRequiredViewAsType(source, R.id.tv_daily_title, "field 'tvDailyTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llAddFiles = Utils.findRequiredViewAsType(source, R.id.ll_add_files, "field 'llAddFiles'", LinearLayout.class);
        target.rvAddedFiles = Utils.findRequiredViewAsType(source, R.id.rv_added_files, "field 'rvAddedFiles'", RecyclerView.class);
        target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvChose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChose'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
        target.ivAccess = Utils.findRequiredViewAsType(source, R.id.iv_access, "field 'ivAccess'", ImageView.class);
        target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
        target.sendGridView = Utils.findRequiredViewAsType(source, R.id.send_gridView, "field 'sendGridView'", MGridView.class);
        View view;
        // Fetched as a plain View first so the same object can be cast into the field, remembered
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentClickView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views call the same handler with the tapped view, so the activity must
                // tell them apart by the view passed in, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
        target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
        tvModifyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_one, "field 'tvCommentOne' and method 'onViewClicked'");
        target.tvCommentOne = Utils.castView(view, R.id.tv_comment_one, "field 'tvCommentOne'", TextView.class);
        tvCommentOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.llFiles = Utils.findRequiredViewAsType(source, R.id.ll_files, "field 'llFiles'", LinearLayout.class);
        target.etRemark2 = Utils.findRequiredViewAsType(source, R.id.et_remark2, "field 'etRemark2'", EditText.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvDailyId = Utils.findRequiredViewAsType(source, R.id.tv_daily_id, "field 'tvDailyId'", TextView.class);
        target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyViewerActivity target = this.target;
        // The check runs before anything is cleared, so a second call changes no state and only
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.iconName = null;
        target.tvDailyTitle = null;
        target.tvDate = null;
        target.llAddFiles = null;
        target.rvAddedFiles = null;
        target.llFile = null;
        target.tvName = null;
        target.tvChose = null;
        target.tvContent = null;
        target.ivError = null;
        target.ivAccess = null;
        target.rlSelect = null;
        target.sendGridView = null;
        target.tvComment = null;
        target.tvTips = null;
        target.tvModify = null;
        target.etRemark = null;
        target.listComment = null;
        target.tvCommentOne = null;
        target.llOne = null;
        target.llTwo = null;
        target.llFiles = null;
        target.etRemark2 = null;
        target.llRemark = null;
        target.tvRemark = null;
        target.tvDailyId = null;
        target.recyclerContent = null;

        // Detaching the listeners drops the anonymous classes that captured the activity, so the
        // views no longer keep it reachable. This must run before the saved view references are
        // nulled.
        tvCommentClickView.setOnClickListener(null);
        tvCommentClickView = null;
        tvModifyClickView.setOnClickListener(null);
        tvModifyClickView = null;
        tvCommentOneClickView.setOnClickListener(null);
        tvCommentOneClickView = null;
    }
}

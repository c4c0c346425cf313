/*
 * Binds every view that ApprovalDetailActivity uses to the activity's fields, and routes clicks on
 * its ten action buttons to the activity's single OnClicked method. The constructor must run once
 * the layout is set, because each lookup needs its id to be present. For each clickable button the
 * raw View is also kept in a private field, so that unbind can detach its listener later. unbind
 * reverses the constructor: it clears the activity's view fields, then removes and forgets each
 * stored listener. After that the binding cannot be used again.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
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

public class ApprovalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its "already cleared"
     * marker.
     */
    private ApprovalDetailActivity target;

    /**
     * Only the views that get a click listener are kept; the other bound views need no cleanup
     * beyond nulling the activity's field.
     */
    private View viewBtnThreeAgree;
    private View viewBtnThreeRefuse;
    private View viewBtnThreeComment;
    private View viewBtnTwoComment;
    private View viewBtnTwoCallback;
    private View viewBtnOneComment;
    private View viewBtnFourAgree;
    private View viewBtnFourRefuse;
    private View viewBtnFourComment;
    private View viewBtnFourCallback;

    @UiThread
    public ApprovalDetailActivity_ViewBinding(ApprovalDetailActivity target) {
        // Searches the whole window's decor view, so any id anywhere in the activity's content can
        // be found; the activity must already have called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApprovalDetailActivity_ViewBinding(final ApprovalDetailActivity target, View source) {
        // Stored so that unbind can reach the same activity without needing it passed again.
        this.target = target;

        View view;
        // Each required lookup fails with an exception whose message includes the quoted
        // description if the id is missing or the view has another type, so a layout change shows
        // up at bind time rather than as a later null.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        // tvTitle is looked up by R.id.title, not tv_title, so the detail layout must keep that
        // exact id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.relativeWhite = Utils.findRequiredViewAsType(source, R.id.relative_white, "field 'relativeWhite'", RelativeLayout.class);
        target.listViewRen = Utils.findRequiredViewAsType(source, R.id.listView_ren, "field 'listViewRen'", ListView.class);
        // The view must be an MGridView or a subclass of it, or the typed lookup fails.
        target.gridviewRen = Utils.findRequiredViewAsType(source, R.id.gridview_ren, "field 'gridviewRen'", MGridView.class);
        target.ren = Utils.findRequiredViewAsType(source, R.id.ren, "field 'ren'", TextView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.linearThree = Utils.findRequiredViewAsType(source, R.id.linear_three, "field 'linearThree'", LinearLayout.class);
        target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
        target.linearOne = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
        // Clickable views are found once as a plain View, cast into the activity's field, and
        // stored locally. All ten share OnClicked, so that method has to tell them apart by
        // p0.getId().
        view = Utils.findRequiredView(source, R.id.btn_three_agree, "field 'btnThreeAgree' and method 'OnClicked'");
        target.btnThreeAgree = Utils.castView(view, R.id.btn_three_agree, "field 'btnThreeAgree'", Button.class);
        viewBtnThreeAgree = view;
        // A DebouncingOnClickListener drops further clicks until the main thread's next message
        // runs, so two quick taps on these buttons dispatch OnClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_three_refuse, "field 'btnThreeRefuse' and method 'OnClicked'");
        target.btnThreeRefuse = Utils.castView(view, R.id.btn_three_refuse, "field 'btnThreeRefuse'", Button.class);
        viewBtnThreeRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_three_comment, "field 'btnThreeComment' and method 'OnClicked'");
        target.btnThreeComment = Utils.castView(view, R.id.btn_three_comment, "field 'btnThreeComment'", Button.class);
        viewBtnThreeComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_two_comment, "field 'btnTwoComment' and method 'OnClicked'");
        target.btnTwoComment = Utils.castView(view, R.id.btn_two_comment, "field 'btnTwoComment'", Button.class);
        viewBtnTwoComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_two_callback, "field 'btnTwoCallback' and method 'OnClicked'");
        target.btnTwoCallback = Utils.castView(view, R.id.btn_two_callback, "field 'btnTwoCallback'", Button.class);
        viewBtnTwoCallback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_one_comment, "field 'btnOneComment' and method 'OnClicked'");
        target.btnOneComment = Utils.castView(view, R.id.btn_one_comment, "field 'btnOneComment'", Button.class);
        viewBtnOneComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        // Lookups resume for non-clickable views; the order matters only because the shared local
        // view is reused by the button blocks.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.linearSection = Utils.findRequiredViewAsType(source, R.id.linear_section, "field 'linearSection'", LinearLayout.class);
        target.relativeCopy = Utils.findRequiredViewAsType(source, R.id.relative_copy, "field 'relativeCopy'", RelativeLayout.class);
        // The fourth row of buttons is bound in the same way as the rows above, with its own
        // stored view each.
        view = Utils.findRequiredView(source, R.id.btn_four_agree, "field 'btnFourAgree' and method 'OnClicked'");
        target.btnFourAgree = Utils.castView(view, R.id.btn_four_agree, "field 'btnFourAgree'", Button.class);
        viewBtnFourAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_four_refuse, "field 'btnFourRefuse' and method 'OnClicked'");
        target.btnFourRefuse = Utils.castView(view, R.id.btn_four_refuse, "field 'btnFourRefuse'", Button.class);
        viewBtnFourRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_four_comment, "field 'btnFourComment' and method 'OnClicked'");
        target.btnFourComment = Utils.castView(view, R.id.btn_four_comment, "field 'btnFourComment'", Button.class);
        viewBtnFourComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_four_callback, "field 'btnFourCallback' and method 'OnClicked'");
        target.btnFourCallback = Utils.castView(view, R.id.btn_four_callback, "field 'btnFourCallback'", Button.class);
        viewBtnFourCallback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        target.linearFour = Utils.findRequiredViewAsType(source, R.id.linear_four, "field 'linearFour'", LinearLayout.class);
        target.tvIconName = Utils.findRequiredViewAsType(source, R.id.tv_iconName, "field 'tvIconName'", TextView.class);
        // Typed as the support library SwipeRefreshLayout, so the layout must use that class for
        // this id.
        target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be cleared first while the fields are still nulled on the
        // right activity.
        ApprovalDetailActivity target = this.target;
        if (target == null) {
            // A second unbind call reaches this point, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // With these set to null the activity no longer holds its views; any code that reads them
        // after unbind gets a NullPointerException.
        target.ivImage = null;
        target.tvTitle = null;
        target.tvStatus = null;
        target.relativeWhite = null;
        target.listViewRen = null;
        target.gridviewRen = null;
        target.ren = null;
        target.linear = null;
        target.linearThree = null;
        target.linearTwo = null;
        target.linearOne = null;
        target.btnThreeAgree = null;
        target.btnThreeRefuse = null;
        target.btnThreeComment = null;
        target.btnTwoComment = null;
        target.btnTwoCallback = null;
        target.btnOneComment = null;
        target.tvTime = null;
        target.linearSection = null;
        target.relativeCopy = null;
        target.btnFourAgree = null;
        target.btnFourRefuse = null;
        target.btnFourComment = null;
        target.btnFourCallback = null;
        target.linearFour = null;
        target.tvIconName = null;
        target.swipRefresh = null;

        // Each anonymous listener holds the activity, so removing it stops late clicks from
        // reaching a torn-down activity and releases that reference.
        viewBtnThreeAgree.setOnClickListener(null);
        viewBtnThreeAgree = null;
        viewBtnThreeRefuse.setOnClickListener(null);
        viewBtnThreeRefuse = null;
        viewBtnThreeComment.setOnClickListener(null);
        viewBtnThreeComment = null;
        viewBtnTwoComment.setOnClickListener(null);
        viewBtnTwoComment = null;
        viewBtnTwoCallback.setOnClickListener(null);
        viewBtnTwoCallback = null;
        viewBtnOneComment.setOnClickListener(null);
        viewBtnOneComment = null;
        viewBtnFourAgree.setOnClickListener(null);
        viewBtnFourAgree = null;
        viewBtnFourRefuse.setOnClickListener(null);
        viewBtnFourRefuse = null;
        viewBtnFourComment.setOnClickListener(null);
        viewBtnFourComment = null;
        viewBtnFourCallback.setOnClickListener(null);
        viewBtnFourCallback = null;
    }
}

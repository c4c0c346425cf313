/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves in this package: wraps the one content view of its layout. Dragging down while
 * the content is at its top calls OnRefreshListener; dragging up at its end calls
 * OnLoadMoreListener (while load-more is enabled). finishRefresh/finishLoadMore end the state.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import standin.widget.PullGesture;

/**
 * A plain text header or footer appears at a fixed place while busy, unlike SmartRefreshLayout,
 * whose header and footer views follow the finger as the content is dragged. A single busy flag
 * blocks pulling in both directions until finishRefresh or finishLoadMore clears it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final PullGesture pull;
    private final TextView header;
    private final TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean busy;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pull = new PullGesture(context) {
            @Override
            protected void pulled(boolean down) {
                begin(down);
            }
        };
        header = indicator(context, "正在刷新...", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = indicator(context, "正在加载...", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private TextView indicator(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(GONE);
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header);
        addView(footer);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        busy = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        busy = false;
        footer.setVisibility(GONE);
        return this;
    }

    /** Starts a refresh (pulled down) or a load-more (pulled up). */
    private void begin(boolean refresh) {
        busy = true;
        if (refresh) {
            header.setVisibility(VISIBLE);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else {
            footer.setVisibility(VISIBLE);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        return content != null && pull.intercept(ev, content, !busy, !busy && enableLoadMore);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pull.touch(ev);
    }
}

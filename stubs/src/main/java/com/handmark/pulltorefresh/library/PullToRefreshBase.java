/*
 * Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase),
 * written here from its callers: a layout around one scrollable view. Dragging down while that
 * view is at its top calls onPullDownToRefresh; dragging up at its end (mode BOTH) calls
 * onPullUpToRefresh. The refreshing state lasts until onRefreshComplete().
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import standin.widget.PullGesture;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final PullGesture pull;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pull = new PullGesture(context) {
            @Override
            protected void pulled(boolean down) {
                startRefresh(down);
            }
        };
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Shows or hides the "refreshing" row at the start (true) or the end (false). */
    protected abstract void showRefreshing(boolean atStart, boolean shown);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        showRefreshing(true, false);
        showRefreshing(false, false);
    }

    private void startRefresh(boolean atStart) {
        refreshing = true;
        showRefreshing(atStart, true);
        if (listener != null) {
            if (atStart) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull.intercept(ev, refreshableView, !refreshing, !refreshing && mode == Mode.BOTH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pull.touch(ev);
    }
}

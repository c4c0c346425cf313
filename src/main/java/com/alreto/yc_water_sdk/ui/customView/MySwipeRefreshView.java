/*
 * Adds load-more to the pull-to-refresh layout for a ListView given through BindListView.
 * dispatchTouchEvent sees every touch before the children do. On each move it tells the listener
 * whether the list is at its top. When the finger has moved up past the touch slop and the last
 * item is showing, it calls setLoading(true), which adds the "加载中..." footer, and then onLoadMore.
 * The caller must call setLoading(false) when loading ends, which removes the footer and allows
 * the next load. Until BindListView is called, no listener callbacks fire.
 */
package com.alreto.yc_water_sdk.ui.customView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新 + 上拉加载更多: 绑定的 ListView 已滑到最后一条且手指上滑时回调 onLoadMore, 加载中在列表底部显示提示.
 * 手指移动时按列表是否在顶部回调 refreshEnable / refreshDisEnable.
 */
public class MySwipeRefreshView extends SwipeRefreshLayout {
    /**
     * The smallest movement, in pixels, that the system treats as a scroll. A smaller upward
     * movement does not trigger a load.
     */
    private final int touchSlop;
    private ListView listView;
    private TextView footer;
    private OnLoadListener onLoadListener;
    /**
     * Stops onLoadMore from firing again on later move events while a load is still running.
     */
    private boolean loading;
    private float downY;

    public MySwipeRefreshView(Context context) {
        this(context, null);
    }

    public MySwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void BindListView(ListView listView) {
        this.listView = listView;
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        footer.setText("加载中...");
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Before BindListView only the flag changes.
        if (listView == null) {
            return;
        }
        if (loading) {
            // The footer is added as not selectable, so tapping it does nothing.
            listView.addFooterView(footer, null, false);
        } else {
            listView.removeFooterView(footer);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (onLoadListener != null && listView != null) {
                    if (isTop()) {
                        onLoadListener.refreshEnable();
                    } else {
                        onLoadListener.refreshDisEnable();
                    }
                    // downY − y > touchSlop means the finger moved up. For example, with a slop of
                    // 16, a touch that goes down at 800 and is now at 780 moves 20, which triggers
                    // a load.
                    if (downY - ev.getY() > touchSlop && canLoadMore()) {
                        setLoading(true);
                        onLoadListener.onLoadMore();
                    }
                }
                break;
        }
        // The event is always passed on, so the list still scrolls and the refresh gesture still
        // works.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTop() {
        // An empty list counts as at the top. Otherwise the first item must be showing and its top
        // edge must not be above the list's top padding.
        return listView.getChildCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    private boolean canLoadMore() {
        // Loading is allowed only when no load or refresh is running, the list has items, and the
        // last visible position is the adapter's last index.
        return !loading && !isRefreshing() && listView.getAdapter() != null && listView.getCount() > 0
                && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
    }

    public interface OnLoadListener {
        void onLoadMore();

        void refreshEnable();

        void refreshDisEnable();
    }
}

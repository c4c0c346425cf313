/*
 * Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshListView):
 * a ListView whose first and last rows are the "refreshing" indicators, so, as with the library,
 * item positions given to click listeners count the header row first.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private TextView header;
    private TextView footer;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The attrs are not applied to this ListView, unlike the library, which builds its list
        // from them.
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        header = indicator(context, "正在刷新...");
        footer = indicator(context, "正在加载...");
        FrameLayout headerFrame = new FrameLayout(context);
        headerFrame.addView(header);
        FrameLayout footerFrame = new FrameLayout(context);
        footerFrame.addView(footer);
        list.addHeaderView(headerFrame, null, false);
        list.addFooterView(footerFrame, null, false);
        return list;
    }

    private static TextView indicator(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * Only shows or hides a plain text row, with none of the library's loading animation.
     */
    @Override
    protected void showRefreshing(boolean atStart, boolean shown) {
        (atStart ? header : footer).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}

package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;

/**
 * The comment rows under an activity (9006 commentList); they look like any other comment rows.
 */
public class ActivityListViewRenAdapter extends CommentAdapter {

    public ActivityListViewRenAdapter(Context context) {
        super(context);
    }
}

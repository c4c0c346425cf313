/*
 * Base fragment that looks up its toolbar views once its view exists, then calls setToolbar and
 * refeshData in that order. Subclasses therefore configure the toolbar against views that are
 * already found, and load data afterwards. The setters write straight to these fields, so they
 * work only from onViewCreated onward. The back icon delegates to onBack, which subclasses
 * override.
 */
package com.sytalor.yanchuanjiaoyu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;

public abstract class BaseToolbarFragment extends BaseFragment {

    /**
     * This TextView shadows BaseFragment's String title, so code in this class reaches the view
     * and not the string.
     */
    public TextView title;
    public TextView text_right;
    public ImageView icon_left;
    public ImageView icon_right;
    public RelativeLayout rlBack;
    public ImageView icon_right_second;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = (TextView) view.findViewById(R.id.tv_title);
        text_right = (TextView) view.findViewById(R.id.tv_right);
        icon_right = (ImageView) view.findViewById(R.id.iv_right);
        icon_left = (ImageView) view.findViewById(R.id.iv_left);
        icon_right_second = (ImageView) view.findViewById(R.id.iv_right_second);
        rlBack = (RelativeLayout) view.findViewById(R.id.rlconsultation_detail_back);
        // Runs after every lookup above, so setToolbar can use any of the fields. refeshData
        // follows so that data loading sees a configured toolbar.
        setToolbar();
        refeshData();
    }

    /**
     * Empty hook, called once per view creation after setToolbar.
     */
    protected void refeshData() {

    }

    public abstract void setToolbar();

    public void setTitle(String string) {
        title.setText(string);
    }

    public void setRightIcon(int res, View.OnClickListener onClickListener) {
        icon_right.setImageResource(res);
        icon_right.setOnClickListener(onClickListener);
    }

    public void setRightSecondIcon(int res, View.OnClickListener onClickListener) {
        icon_right_second.setImageResource(res);
        icon_right_second.setOnClickListener(onClickListener);
    }

    public void setRightText(String string, View.OnClickListener onClickListener) {
        text_right.setText(string);
        text_right.setOnClickListener(onClickListener);
    }

    public void enableBackIcon() {
        // Unlike the activity version, the listener is on icon_left itself and calls onBack, so
        // each subclass decides what back does. BaseRecyclerFragment, for example, finishes the
        // activity.
        icon_left.setImageResource(R.drawable.write_back);
        icon_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }

        });
    }
}

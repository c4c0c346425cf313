/*
 * Draws each choice of a filter popup, and the choice whose tag is set is coloured and checked.
 * Every choice whose tag is set is marked, so callers must keep exactly one set for a single
 * selection.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.WaitMeApprovalPopBean;

/**
 * The choices of a list filter popup; the current choice (tag) is marked and coloured.
 */
public class WaitMeApprovePopAdapter extends MBaseAdapter<WaitMeApprovalPopBean> {
    /**
     * Needed to resolve the colour resources used for marked and unmarked names.
     */
    private Context context;

    public WaitMeApprovePopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.wait_approve_pop_item, parent, false);
        }
        WaitMeApprovalPopBean item = getItem(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
        tvName.setText(item.getName());
        // Both colours are set each time, so a recycled row loses a previous mark.
        tvName.setTextColor(context.getResources().getColor(item.isTag() ? R.color.colorPrimary : R.color.textcolor));
        // INVISIBLE rather than GONE keeps the check's space, so names stay aligned whether or not
        // they are marked.
        ivCheck.setVisibility(item.isTag() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}

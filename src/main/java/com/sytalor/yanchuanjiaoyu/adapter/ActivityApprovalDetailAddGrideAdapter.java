/*
 * Draws one tile per participant. The icon comes from IconLoader, and the name gets a "(主)" mark
 * and the seat number appended. A coloured badge shows either that the entry is a user group or
 * the person's confirmation status. Only recycled views are reused; each call resets every text
 * and background, so recycled tiles keep nothing from their last item.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.ActivityAddPeopleBean;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;

/**
 * The participant grid of an activity. A person's tile shows whether they confirmed or signed in
 * (and their seat); a group's tile says it is a group, and opens its members' statuses.
 */
public class ActivityApprovalDetailAddGrideAdapter extends MBaseAdapter<ActivityAddPeopleBean> {

    public ActivityApprovalDetailAddGrideAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled tiles are reused as they are; everything below is set again for the new item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.write_icon_view, parent, false);
        }
        ActivityAddPeopleBean item = getItem(position);
        IconLoader.load((ImageView) convertView.findViewById(R.id.iv_icon),
                (TextView) convertView.findViewById(R.id.tv_iconName), item.getName(), item.getPhotoUrl());
        // The shared tile layout has a remove button. This grid hides it, so participants cannot
        // be removed here.
        convertView.findViewById(R.id.iv_close).setVisibility(View.GONE);
        String name = item.getName();
        if (item.isMaster()) {
            // Appended before the seat, so a master named X with seat A3 shows as "X(主) A3".
            name = name + "(主)";
        }
        // A null seat adds nothing, so a person without a seat shows just the name.
        if (item.getSeatNo() != null) {
            name = name + " " + item.getSeatNo();
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
        TextView tvGroup = (TextView) convertView.findViewById(R.id.tv_group);
        // A group's badge ignores the status, so the status is read only for single people.
        if (item.isGroup()) {
            tvGroup.setText("用户组");
            tvGroup.setBackgroundResource(R.drawable.type_text_bg);
        } else {
            switch (item.getStatue()) {
                case 1:
                    tvGroup.setText("已确认");
                    tvGroup.setBackgroundResource(R.drawable.activity_green_bg);
                    break;
                case 2:
                    tvGroup.setText("已入场");
                    tvGroup.setBackgroundResource(R.drawable.activity_yellow_bg);
                    break;
                // Every status other than 1 and 2, including 0, shows as not confirmed in red.
                default:
                    tvGroup.setText("未确认");
                    tvGroup.setBackgroundResource(R.drawable.activity_red_bg);
                    break;
            }
        }
        return convertView;
    }
}

/*
 * Lists the members of a group with icon and name, and gives each row a delete button. Delete
 * removes that member from the adapter's own list and redraws, so any caller reading getDatas
 * afterwards sees the smaller list.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;

/**
 * The members of a group picked for an activity; "删除" takes a member out of the group's list.
 */
public class GroupPeopleListAdapter extends MBaseAdapter<SchoolFlowModelCopyerBean> {

    public GroupPeopleListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_people_list_item, parent, false);
        }
        SchoolFlowModelCopyerBean item = getItem(position);
        IconLoader.load((ImageView) convertView.findViewById(R.id.iv_icon),
                (TextView) convertView.findViewById(R.id.tv_iconName), item.getName(), item.getPhotoUrl());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        TextView tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
        // The delete label is set in code rather than taken from the layout.
        tvDelete.setText("删除");
        // A new listener replaces the old one on every bind, so a recycled row deletes the
        // position it was last bound to.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes from the backing list returned by getDatas, then redraws. Later rows
                // shift up by one and are bound again with their new positions.
                getDatas().remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}

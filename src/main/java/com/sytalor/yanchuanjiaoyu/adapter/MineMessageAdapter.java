/*
 * Shows the user's message list, one row per message, with its title, subtitle and creation day.
 * getView reuses a recycled row through the holder kept in its tag. Otherwise it inflates
 * item_mine_message_list and looks up the three text views once.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.MineMessageBean;

import java.text.SimpleDateFormat;

public class MineMessageAdapter extends MBaseAdapter<MineMessageBean.DataBean.UserMessageListBean> {
    private Context mContext;
    /**
     * Built once per adapter with the pattern yyyy-MM-dd and reused for every row, so only the
     * year, month and day of the creation time are shown.
     */
    private final SimpleDateFormat dateFormat;


    public MineMessageAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineMessageAdapter.MineMessageViewholder viewholder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_message_list, parent, false);
            viewholder = new MineMessageAdapter.MineMessageViewholder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (MineMessageAdapter.MineMessageViewholder) convertView.getTag();
        }
        MineMessageBean.DataBean.UserMessageListBean bean = getItem(position);
        viewholder.tvMineMessageListTitle.setText(bean.getTitle());
        // format receives the numeric value from getTime, which SimpleDateFormat accepts as a
        // millisecond count; getCreateTime must not return null here.
        viewholder.tvMineMessageTime.setText(dateFormat.format(bean.getCreateTime().getTime()));
        viewholder.tvType.setText(bean.getSubTitle());
        return convertView;
    }

    class MineMessageViewholder {
        TextView tvMineMessageListTitle;
        TextView tvMineMessageTime;
        private final TextView tvType;

        public MineMessageViewholder(View convertView) {
            tvType = (TextView) convertView.findViewById(R.id.tv_type);
            tvMineMessageListTitle = (TextView) convertView.findViewById(R.id.tv_mine_message_list_title);
            tvMineMessageTime = (TextView) convertView.findViewById(R.id.tv_mine_message_time);
        }
    }
}

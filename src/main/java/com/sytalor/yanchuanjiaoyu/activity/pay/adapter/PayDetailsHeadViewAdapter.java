/*
 * Fills a list with the key/value pairs of an Entity1304 detail list, showing a label and its
 * content per row in the lsit_order_details_headview_item layout. getView inflates a row only when
 * none is passed in to recycle. It keeps a PayDetailsHeadViewHolder in the row's tag, so later
 * binds skip the child lookups and only reset the two texts.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity1304;
import com.sytalor.yanchuanjiaoyu.adapter.MBaseAdapter;

public class PayDetailsHeadViewAdapter extends MBaseAdapter<Entity1304.DataBean.JsonArrayBean.DetailListBean> {

    private Context mContext;

    public PayDetailsHeadViewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        PayDetailsHeadViewHolder mHolder = null;
        // Inflates with the parent but without attaching, leaving the list to place the row.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.lsit_order_details_headview_item, viewGroup, false);
            mHolder = new PayDetailsHeadViewHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (PayDetailsHeadViewHolder) view.getTag();
        }
        Entity1304.DataBean.JsonArrayBean.DetailListBean listBean = getItem(position);
        // The key fills the name text and the value fills the content text; both are overwritten
        // on every bind.
        mHolder.tv_headview_name.setText(listBean.getKey());
        mHolder.tv_headview_content.setText(listBean.getValue());
        return view;
    }

    class PayDetailsHeadViewHolder {
        TextView tv_headview_name;
        TextView tv_headview_content;

        public PayDetailsHeadViewHolder(View view) {
            tv_headview_name = (TextView) view.findViewById(R.id.tv_headview_name);
            tv_headview_content = (TextView) view.findViewById(R.id.tv_headview_content);
        }
    }
}

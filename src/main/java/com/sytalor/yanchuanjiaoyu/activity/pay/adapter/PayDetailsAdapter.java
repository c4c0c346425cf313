/*
 * Fills a ListView-style list with the key/value rows of an Entity3003 order's detail list, one
 * label and one content text per row. getView reuses a passed-in row when there is one. It keeps
 * the row's PayDetailsHolder in the view's tag, so the child lookups run only when a row is first
 * inflated. Items come from MBaseAdapter's getItem by position.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3003;
import com.sytalor.yanchuanjiaoyu.adapter.MBaseAdapter;

public class PayDetailsAdapter extends MBaseAdapter<Entity3003.DataBean.DetailListBean> {

    private Context mContext;

    public PayDetailsAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PayDetailsHolder mHolder = null;
        // A null view means there is no row to recycle: inflate one, look up its children once and
        // store the holder in the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.list_pay_details_item, viewGroup, false);
            mHolder = new PayDetailsHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (PayDetailsHolder) view.getTag();
        }
        Entity3003.DataBean.DetailListBean listBean=getItem(position);
        // The key fills the label and the value fills the content text.
        mHolder.tvOrderName.setText(listBean.getKey());
        mHolder.tvOrderContent.setText(listBean.getValue());

        return view;
    }

    class PayDetailsHolder {
        TextView tvOrderName;
        TextView tvOrderContent;
        LinearLayout linear_root;

        public PayDetailsHolder(View view) {
            tvOrderName = (TextView) view.findViewById(R.id.tv_order_name);
            tvOrderContent = (TextView) view.findViewById(R.id.tv_order_content);
            linear_root= (LinearLayout) view.findViewById(R.id.linear_root);
        }
    }
}

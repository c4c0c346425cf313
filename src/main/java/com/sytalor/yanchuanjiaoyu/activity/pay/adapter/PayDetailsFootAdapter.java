/*
 * Lists the payment records of an Entity3003 order, showing trade number, payment time and amount
 * per row. A title line appears only above the first record. Rows are recycled through the view
 * tag, and ButterKnife fills the holder's fields when a row is first inflated.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3003;
import com.sytalor.yanchuanjiaoyu.adapter.MBaseAdapter;

import java.text.SimpleDateFormat;

public class PayDetailsFootAdapter extends MBaseAdapter<Entity3003.DataBean.UserSignOrderPaymentListBean> {

    private Context mContext;
    private final SimpleDateFormat format;

    public PayDetailsFootAdapter(Context context) {
        super(context);
        this.mContext = context;
        // The pattern gives a 24-hour time with seconds, and one formatter serves every row.
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PayDetailsHolder mHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.list_pay_detial_foot_item, viewGroup, false);
            mHolder = new PayDetailsHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (PayDetailsHolder) view.getTag();
        }
        Entity3003.DataBean.UserSignOrderPaymentListBean listBean = getItem(position);
        // Visibility is set in both branches because a recycled row may come from position 0 with
        // its title still visible.
        if (position == 0) {
            mHolder.tvTitle.setVisibility(View.VISIBLE);

        } else {
            mHolder.tvTitle.setVisibility(View.GONE);
        }
        // Appending "" turns the value into a String. If the getter returns an int, this keeps
        // setText from treating it as a string resource id.
        mHolder.tvOrderContentId.setText(listBean.getYcPayTradeNo()+"");
        // The creation time's getTime() value is handed to SimpleDateFormat, which can format a
        // Date or a number of milliseconds.
        mHolder.tvOrderContentTime.setText(format.format(listBean.getCreateTime().getTime()));
        mHolder.tvOrderContentMonry.setText(listBean.getYcPayRealMoney()+"");
        return view;
    }

    class PayDetailsHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_order_content_monry)
        TextView tvOrderContentMonry;
        @BindView(R.id.tv_order_content_id)
        TextView tvOrderContentId;
        @BindView(R.id.tv_order_content_time)
        TextView tvOrderContentTime;

        public PayDetailsHolder(View view) {
            // ButterKnife.bind fills the annotated fields through
            // PayDetailsFootAdapter$PayDetailsHolder_ViewBinding; the returned Unbinder is not
            // kept.
            ButterKnife.bind(this, view);

        }
    }
}

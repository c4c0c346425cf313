/*
 * Fills list rows with the consultation messages in mShList. getView reuses a recycled row when
 * offered one and finds its cached views through the row tag. It then shows or hides the pinned
 * marker, sets source, time and title, and loads the thumbnail with Glide. A tap on the row opens
 * ConsultationDetailActivity with that message's href and title. The list is kept by reference, so
 * callers change it and then notify the adapter.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.web.ConsultationDetailActivity;
import com.sytalor.yanchuanjiaoyu.bean.ConsultationBean;

import java.util.List;

//继承BaseAdapter的方式编写的Adapter
public class ConsultationAdapter extends BaseAdapter {

    private Context mContext;
    private List<ConsultationBean.DataBean.MsgListBean> mShList;
    /**
     * Overwritten by every getView call, so it only holds the row bound most recently.
     */
    private ConsultationBean.DataBean.MsgListBean bean;

    public ConsultationAdapter(Context mContext, List<ConsultationBean.DataBean.MsgListBean> shList) {
        this.mContext = mContext;
        this.mShList = shList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested before data arrives.
        return mShList != null ? mShList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mShList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ConsultationViewholder holder = null;
        // The holder is stored in the tag so recycled rows skip findViewById; attachToRoot false
        // gives the row its layout params without adding it to the parent.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_consultation_list, viewGroup, false);
            holder = new ConsultationViewholder(view);
            view.setTag(holder);
        } else {
            holder = (ConsultationViewholder) view.getTag();
        }
        // getIsTop must be non-null. Any value other than "Y" hides the marker, and both branches
        // are needed because a recycled row keeps its previous visibility.
        if (mShList.get(i).getIsTop().equals("Y")) {
            holder.ivItemConsultationTop.setVisibility(View.VISIBLE);
        } else {
            holder.ivItemConsultationTop.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind because rows are recycled; the final i makes the
        // click read the message at this position when tapped.
        holder.ll_item_consultation_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ConsultationDetailActivity.class);
                intent.putExtra("href", mShList.get(i).getHref());
                intent.putExtra("title", mShList.get(i).getTitle());
                mContext.startActivity(intent);
            }
        });

        bean = mShList.get(i);
        holder.tvItemConsultationOrigin.setText("来源：" + bean.getFrom());
        holder.tvItemConsultationTime.setText(mShList.get(i).getFromTime());
        holder.tvItemConsultationTitle.setText(mShList.get(i).getTitle());
        // Only an exception thrown while starting the Glide request falls back to the bundled
        // icon.
        try {
            Glide.with(mContext).load(bean.getImgUrl()).into(holder.ivItemConsultationIcon);
        }catch (Exception e){
            Glide.with(mContext).load(R.drawable.consultation_icon_new).into(holder.ivItemConsultationIcon);
        }

        return view;
    }

    class ConsultationViewholder {
        private LinearLayout ll_item_consultation_list;
        private ImageView ivItemConsultationIcon;
        private TextView tvItemConsultationTitle;
        private ImageView ivItemConsultationTop;
        private TextView tvItemConsultationOrigin;
        private TextView tvItemConsultationTime;

        public ConsultationViewholder(View view) {
            ll_item_consultation_list = view.findViewById(R.id.ll_item_consultation_list);
            ivItemConsultationIcon = view.findViewById(R.id.iv_item_consultation_icon);
            tvItemConsultationTitle = view.findViewById(R.id.tv_item_consultation_title);
            ivItemConsultationTop = view.findViewById(R.id.iv_item_consultation_top);
            tvItemConsultationOrigin = view.findViewById(R.id.tv_item_consultation_origin);
            tvItemConsultationTime = view.findViewById(R.id.tv_item_consultation_time);
        }
    }
}

/*
 * Binds each notice to a RecyclerView row that shows its title and a second line with the source
 * and time. Rows have no click handling here. A null list gives zero rows.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.HomeBean;

import java.util.List;

public class HomeNoticeListAdapter extends RecyclerView.Adapter<HomeNoticeListAdapter.HomeNoticeListAdapterVIew> {

    List<HomeBean.DataBean.NoticeListBean> mNoticeList;
    private Context mContext;

    /**
     * Argument order is context then list, the reverse of HomeAppListAdapter's constructor.
     */
    public HomeNoticeListAdapter(Context context,List<HomeBean.DataBean.NoticeListBean> noticeListBeans) {
        this.mNoticeList = noticeListBeans;
        this.mContext = context;
    }

    @Override
    public HomeNoticeListAdapterVIew onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_notice_list,parent,false);
        return new HomeNoticeListAdapterVIew(view);
    }

    @Override
    public void onBindViewHolder(HomeNoticeListAdapterVIew holder, int position) {

        holder.tvItemHomeNoticeListTitle.setText(mNoticeList.get(position).getTitle());
        // Example: from "Office" and ctime "09:00" give "来源：Office     09:00", with five spaces
        // between the source and the time.
        holder.tvItemHomeNoticeListOrigin.setText("来源："+mNoticeList.get(position).getFrom()+"     "+mNoticeList.get(position).getCtime());

    }

    @Override
    public int getItemCount() {
        if (mNoticeList!=null){
            return mNoticeList.size();
        }
        return 0;
    }

    class HomeNoticeListAdapterVIew extends RecyclerView.ViewHolder{

        private TextView tvItemHomeNoticeListTitle;
        private TextView tvItemHomeNoticeListOrigin;

        public HomeNoticeListAdapterVIew(View itemView) {
            super(itemView);
            tvItemHomeNoticeListTitle = (TextView) itemView.findViewById(R.id.tv_item_home_notice_list_title);
            tvItemHomeNoticeListOrigin = (TextView) itemView.findViewById(R.id.tv_item_home_notice_list_origin);
        }
    }
}

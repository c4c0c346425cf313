/*
 * Feeds the home notice pager with one inflated notice view per page and wraps a fixed page count
 * around the real list by modulo. Tapping a page opens the notice's link in the detail screen. The
 * view itself serves as the page key: instantiateItem adds it to the container, isViewFromObject
 * matches it, and destroyItem removes it.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.web.ConsultationDetailActivity;
import com.sytalor.yanchuanjiaoyu.bean.HomeBean;

import java.util.List;

public class HomeNoticeListViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<HomeBean.DataBean.NoticeListBean> mNoticeList;


    public HomeNoticeListViewPagerAdapter(Context mContext, List<HomeBean.DataBean.NoticeListBean> mNoticeList) {
        this.mContext = mContext;
        this.mNoticeList = mNoticeList;
    }

    @Override
    public int getCount() {
        // a large fixed count lets the pager cycle through the notices
        if(mNoticeList!=null && !mNoticeList.isEmpty()){
            // Example: with 3 notices the pager has pages 0 to 499, which cycle through notices 0,
            // 1, 2, 0, ….
            return 500;
        }
        // Returning 0 for a null or empty list means instantiateItem is never called, which keeps
        // the modulo below from dividing by zero.
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Example: page 7 with 3 notices shows notice 7 % 3 = 1.
        final int realPosition = position % mNoticeList.size();

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_notice_list, container, false);
        // The view must be added here, because destroyItem removes this same view when the page
        // leaves the pager.
        container.addView(view);
        TextView tvItemHomeNoticeListTitle = (TextView) view.findViewById(R.id.tv_item_home_notice_list_title);
        TextView tvItemHomeNoticeListOrigin = (TextView) view.findViewById(R.id.tv_item_home_notice_list_origin);
        LinearLayout ll_item_home_notice_list = (LinearLayout) view.findViewById(R.id.ll_item_home_notice_list);

        tvItemHomeNoticeListTitle.setText(mNoticeList.get(realPosition).getTitle());
        tvItemHomeNoticeListOrigin.setText("来源：" + mNoticeList.get(realPosition).getFrom() + "     " + mNoticeList.get(realPosition).getCtime());

        ll_item_home_notice_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses realPosition rather than the pager position so the link matches the notice
                // on screen; the screen title is fixed rather than the notice title.
                Intent intent = new Intent(mContext,ConsultationDetailActivity.class);
                intent.putExtra("href",mNoticeList.get(realPosition).getHref());
                intent.putExtra("title","通知公告");
                mContext.startActivity(intent);
            }
        });

        return view;
    }

}

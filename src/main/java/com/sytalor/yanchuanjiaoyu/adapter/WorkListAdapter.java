/*
 * Binds each function entry of a work screen to one card: a four-column grid of its apps, an
 * expandable list of its recent items, its icon and name, and three counter cells read from the
 * first three entries of its print-number list. The expandable list is sized through
 * Utils.setListViewHeight once after group 0 is expanded, and again on every later expand or
 * collapse. A tap on a counter cell starts an activity chosen by the entry's function code
 * together with the cell's position. Each bind builds fresh child adapters and listeners, so a
 * recycled card keeps nothing from its previous entry.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.activity.ActivityApprovalListActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.WaitMeApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.daily.DailyActivity;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.FileViewerActivity;
import com.sytalor.yanchuanjiaoyu.activity.routing_inspection.RoutingInspectionListActivity;
import com.sytalor.yanchuanjiaoyu.bean.WorkBean;
import com.sytalor.yanchuanjiaoyu.util.Utils;

import java.util.List;

/**
 * The item layout is supplied by the caller and must contain every view id that convert looks up.
 */
public class WorkListAdapter extends BaseQuickAdapter<WorkBean.DataBean.FunListBean, BaseViewHolder> {


    public WorkListAdapter(int layoutResId, List<WorkBean.DataBean.FunListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkBean.DataBean.FunListBean item) {
        RecyclerView rvWorkAppList;
        final ExpandableListView evWorkRecent;

        rvWorkAppList = helper.getView(R.id.rv_work_app_list);
        // A new four-column GridLayoutManager is set on each bind, replacing the one left over
        // from the card's previous entry.
        rvWorkAppList.setLayoutManager(new GridLayoutManager(mContext, 4));
        WorkExaminationAppListAdapter appListAdapter = new WorkExaminationAppListAdapter(mContext, item.getApList());
        rvWorkAppList.setAdapter(appListAdapter);

        evWorkRecent = helper.getView(R.id.ev_work_recent);
        // The child adapter receives both the entry's recent-item list and its single recent item.
        WorkExaminationExpandableListViewAdapter adapter = new WorkExaminationExpandableListViewAdapter(mContext, item.getJqinfoList(), item.getJqInfo());
        evWorkRecent.setAdapter(adapter);
        //展开指定组
        evWorkRecent.expandGroup(0);
        // Sizing runs only after group 0 has been opened, so the first measurement is taken with
        // that group expanded.
        Utils.setListViewHeight(evWorkRecent);
        //展开或收起后重新计算高度
        evWorkRecent.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                Utils.setListViewHeight(evWorkRecent);
            }
        });
        evWorkRecent.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                Utils.setListViewHeight(evWorkRecent);
            }
        });


        // Both branches set visibility because the holder can be reused, and a card hidden for one
        // entry would otherwise stay hidden for the next. Only a reported parent position of
        // exactly 1 hides the list.
        if (getParentPosition(item)==1){
            evWorkRecent.setVisibility(View.GONE);
        }else {
            evWorkRecent.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_item_work_examination, item.getFunName());

        Glide.with(mContext).load(item.getFunIcon()).into((ImageView) helper.getView(R.id.iv_item_work_icon));

        // The print-number list must hold at least three entries, or get throws
        // IndexOutOfBoundsException. String concatenation turns each count into text before it is
        // passed to setText.
        helper.setText(R.id.tv_item_work_one_num, item.getPrintNumList().get(0).getNum() + "");
        helper.setText(R.id.tv_item_work_one_title, item.getPrintNumList().get(0).getNumName());

        helper.setText(R.id.tv_item_work_two_title, item.getPrintNumList().get(1).getNumName());
        helper.setText(R.id.tv_item_work_two_num, item.getPrintNumList().get(1).getNum() + "");

        helper.setText(R.id.tv_item_work_three_num, item.getPrintNumList().get(2).getNum() + "");
        helper.setText(R.id.tv_item_work_three_title, item.getPrintNumList().get(2).getNumName());



        // All three cells are keyed on functioncode. Codes 1 and 2 pass pageType 1, 2 or 3, code 4
        // passes type 2, 3 or 4, code 3 passes inspectionRecordType 1, 2 or 3, and code 5 opens the
        // file viewer. Any other code makes the click do nothing.
        helper.setOnClickListener(R.id.ll_work_list_one, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener calls equals on the function code, so the code must be non-null.
                // Because codes are compared as exact strings, a value such as "01" or " 1"
                // matches no branch.
                if (item.getFunctioncode().equals("1")){
                    mContext.startActivity(new Intent(mContext, WaitMeApprovalActivity.class).putExtra("pageType",1));
                }else if (item.getFunctioncode().equals("2")){
                    mContext.startActivity(new Intent(mContext, ActivityApprovalListActivity.class).putExtra("pageType",1));
                }else if (item.getFunctioncode().equals("4")){
                    mContext.startActivity(new Intent(mContext, DailyActivity.class).putExtra("type",2));
                }else if (item.getFunctioncode().equals("3")){
                    mContext.startActivity(new Intent(mContext, RoutingInspectionListActivity.class).putExtra("inspectionRecordType",1));
                }else if (item.getFunctioncode().equals("5")){
                    // In the first cell the file viewer is opened with operatorType 1 and
                    // readStatus 2.
                    mContext.startActivity(new Intent(mContext, FileViewerActivity.class).putExtra("operatorType",1).putExtra("readStatus",2));
                }
            }
        });
        helper.setOnClickListener(R.id.ll_work_list_two, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getFunctioncode().equals("1")){
                    mContext.startActivity(new Intent(mContext, WaitMeApprovalActivity.class).putExtra("pageType",2));
                }else if (item.getFunctioncode().equals("2")){
                    mContext.startActivity(new Intent(mContext, ActivityApprovalListActivity.class).putExtra("pageType",2));
                }else if (item.getFunctioncode().equals("4")){
                    mContext.startActivity(new Intent(mContext, DailyActivity.class).putExtra("type",3));
                }else if (item.getFunctioncode().equals("3")){
                    mContext.startActivity(new Intent(mContext, RoutingInspectionListActivity.class).putExtra("inspectionRecordType",2));
                }else if (item.getFunctioncode().equals("5")){
                    // The second cell keeps operatorType 1 but passes readStatus 1 instead.
                    mContext.startActivity(new Intent(mContext, FileViewerActivity.class).putExtra("operatorType",1).putExtra("readStatus",1));
                }

            }
        });
        helper.setOnClickListener(R.id.ll_work_list_three, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getFunctioncode().equals("1")){
                    mContext.startActivity(new Intent(mContext, WaitMeApprovalActivity.class).putExtra("pageType",3));
                }else if (item.getFunctioncode().equals("2")){
                    mContext.startActivity(new Intent(mContext, ActivityApprovalListActivity.class).putExtra("pageType",3));
                }else if (item.getFunctioncode().equals("4")){
                    mContext.startActivity(new Intent(mContext, DailyActivity.class).putExtra("type",4));
                }else if (item.getFunctioncode().equals("3")){
                    mContext.startActivity(new Intent(mContext, RoutingInspectionListActivity.class).putExtra("inspectionRecordType",3));
                }else if (item.getFunctioncode().equals("5")){
                    // The third cell passes operatorType 0 and sets no readStatus extra.
                    mContext.startActivity(new Intent(mContext, FileViewerActivity.class).putExtra("operatorType",0));
                }

            }
        });
    }

}

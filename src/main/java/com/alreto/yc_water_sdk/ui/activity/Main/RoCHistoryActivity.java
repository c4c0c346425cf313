/*
 * Shows a paged list of either consumption records (type 1) or recharge records (type 2) fetched
 * through YcWater for a date range. initData requests the current pageNo, and each callback maps
 * the results into ConsumeOrRechargeBean rows in mList2 before passing them to upInfo. upInfo
 * appends those rows to mList and rebuilds the adapter from it. upTag selects between a full
 * reload from page 1 (swipe refresh, a new date filter, or returning from a recharge detail) and
 * appending the next page (load more). canClick is cleared while a request is in flight so that
 * item taps cannot index a list that is being rebuilt.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.adapter.CORHistoryListAdapter;
import com.alreto.yc_water_sdk.adapter.ConsumeOrRechargeHistoryAdapter;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.custom.ConsumeOrRechargeBean;
import com.alreto.yc_water_sdk.bean.request.ConsumeListRequestBean;
import com.alreto.yc_water_sdk.bean.request.RechargeListRequestBean;
import com.alreto.yc_water_sdk.bean.result.ConsumeListResultBean;
import com.alreto.yc_water_sdk.bean.result.GetRechargeListResultBean;
import com.alreto.yc_water_sdk.ui.activity.pop.TimeSelectActivity;
import com.alreto.yc_water_sdk.ui.customView.MySwipeRefreshView;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;
import java.util.List;

/**
 *  充值和消费历史记录
 */
public class RoCHistoryActivity extends BaseActivity {

    /**
     * Set from the "type" extra, with a default of 0; for any value other than 1 or 2 no title is
     * set and initData sends no request.
     */
    int type;

    MySwipeRefreshView mySwipe;
    ListView mListView;
    ConsumeOrRechargeHistoryAdapter mAdapter;
    CORHistoryListAdapter mListAdapter;
    /**
     * Holds every row loaded since the last reset; item click positions index into it, so it must
     * stay in step with the adapter, which is refilled from it.
     */
    List<ConsumeOrRechargeBean> mList = new ArrayList<>();
    /**
     * Holds only the page returned by the latest response; it is cleared at the start of each
     * success callback.
     */
    List<ConsumeOrRechargeBean> mList2 = new ArrayList<>();
    /**
     * A 1-based page number; it is incremented before a load-more request and decremented again
     * when that page fails or comes back empty, so the next load-more asks for the same page.
     */
    int pageNo = 1;
    /**
     * A value of 1 means replace the list (reload from page 1), and 2 means append a page; this
     * decides both how upInfo redraws and whether errors roll back pageNo.
     */
    int upTag = 1;

    /**
     * Both request beans are built once in initView and then mutated, with the page set in
     * initData and the dates set in onActivityResult, so a filter applies whichever type is shown.
     */
    ConsumeListRequestBean requestBean1;
    RechargeListRequestBean requestBean2;

    boolean canClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_recharge_history);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        switch (type){//1表示消费记录查询 ，2表示充值记录查询
            case 1:
                setTitle("消费记录查询");
                break;
            case 2:
                setTitle("充值记录查询");
                break;
        }

        showTvRight("筛选");
        // Both ranges default to MyUtils.getPreviousMonthYMD() through MyUtils.getCurrentYMD(),
        // with 20 records per page.
        requestBean1 = new ConsumeListRequestBean(MyUtils.getPreviousMonthYMD(), MyUtils.getCurrentYMD(), pageNo, 20);
        requestBean2 = new RechargeListRequestBean(MyUtils.getPreviousMonthYMD(), MyUtils.getCurrentYMD(), pageNo, 20);
        tvRight.setTextColor(Color.parseColor("#53ACFC"));

        mListView = (ListView) findViewById(R.id.listRecharge);
        mySwipe = (MySwipeRefreshView) findViewById(R.id.mySwipe);
        // The swipe view is bound to the list so that it can drive the load-more callbacks set in
        // initListener.
        mySwipe.BindListView(mListView);

        mListAdapter = new CORHistoryListAdapter(this);
        mListView.setAdapter(mListAdapter);
    }

    @Override
    protected void initData() {
        // Item taps are ignored from here until either callback of the request runs.
        canClick = false;
        // pageNo may have changed through refresh, load more or a filter, so it is copied into
        // both beans before every request.
        requestBean1.setPageNo(pageNo);
        requestBean2.setPageNo(pageNo);



        switch (type){
            case 1:
                YcWater.getConsumeList(requestBean1, new YcCallback<ConsumeListResultBean>() {
                    @Override
                    public void onSuccess(ConsumeListResultBean bean) {
                        mList2.clear();
                        mySwipe.setRefreshing(false);
                        // A null list is handled by upInfo as an empty page.
                        if (bean.getConsumeList()!=null){
                            // Each consumption record becomes a row whose amount is prefixed with
                            // a minus sign (money 3.5 gives "-3.5") and whose tag carries the
                            // order id.
                            for (ConsumeListResultBean.ConsumeListBean bean1 : bean.getConsumeList()) {
                                ConsumeOrRechargeBean orRechargeBean = new ConsumeOrRechargeBean();
                                orRechargeBean.setIcon(bean1.getIco());
                                orRechargeBean.setId(bean1.getOrderId());
                                orRechargeBean.setRightNum("-"+bean1.getMoney());
                                orRechargeBean.setTag("订单号"+bean1.getOrderId());
                                orRechargeBean.setTime(bean1.getStartTime());
                                mList2.add(orRechargeBean);
                            }
                        }
                        // upInfo runs even for an empty page, because an empty mList2 is how load
                        // more detects that no further data exists.
                        upInfo(mList2);
                        canClick = true;
                    }

                    @Override
                    public void onError(YcException e) {
                        mySwipe.setRefreshing(false);
                        // Only a failed load-more rolls back pageNo and stops the loading
                        // indicator; a failed reload leaves the list as it was when it was cleared
                        // before the request.
                        if (upTag==2){
                            pageNo--;
                            mySwipe.setLoading(false);
                        }
                        canClick = true;
                    }
                });
                break;
            case 2:
                YcWater.getRechargeList(requestBean2, new YcCallback<GetRechargeListResultBean>() {
                    @Override
                    public void onSuccess(GetRechargeListResultBean bean) {
                        mList2.clear();
                        mySwipe.setRefreshing(false);
                        // Recharge amounts pass through doubleToString for two decimal places, and
                        // the status and payment type are kept for the item click handler.
                        for (GetRechargeListResultBean.RechargeArrResponseVOListBean bean1 : bean.getRechargeArrResponseVOList()) {
                            ConsumeOrRechargeBean orRechargeBean = new ConsumeOrRechargeBean();
                            orRechargeBean.setId(bean1.getRechargeId());
                            orRechargeBean.setTag(bean1.getPaymentModelTypeDictionary());
                            orRechargeBean.setRightNum(doubleToString(bean1.getMoney()));
                            orRechargeBean.setIcon(bean1.getIco());
                            orRechargeBean.setTime(bean1.getCreateDate());
                            orRechargeBean.setStatus(bean1.getStatus());
                            orRechargeBean.setPayType(bean1.getPaymentModelType());
                            mList2.add(orRechargeBean);
                        }
                        upInfo(mList2);
                        canClick = true;
                    }

                    @Override
                    public void onError(YcException e) {
                        mySwipe.setRefreshing(false);
                        if (upTag==2){
                            pageNo--;
                            mySwipe.setLoading(false);
                        }
                        canClick = true;
                    }
                });
                break;
        }
    }

    /**
     * Pads a double's text to at least two decimals without rounding: 12.0 gives "12.0", whose
     * fraction "0" becomes "12.00"; 3.5 becomes "3.50"; 3.25 and 3.456 are returned unchanged.
     * Text with no dot gets ".00" appended.
     */
    public String doubleToString(double num) {
        //小数部分不足两位时补0
        String numString = String.valueOf(num);
        int i = numString.indexOf(".");
        if (i>0) {
            String substring = numString.substring(i + 1);
            if ("0".equals(substring)){
                numString=numString+"0";
            }else if (substring.length()==1){
                numString = numString+ "0";
            }
        }else {
            numString = numString+ ".00";
        }
        return numString;
    }

    private void upInfo(List<ConsumeOrRechargeBean> list2) {
        // The new page is always appended first, so in reload mode mList holds only this page,
        // because callers clear it beforehand.
        mList.addAll(list2);
        if (upTag==1) {
            if (mList.size() == 0) {
                // The no-data view appears only on a reload that produced no rows at all.
                showNoData();
                mListView.setVisibility(View.GONE);
            } else {
                hideNoNDL();
                mListView.setVisibility(View.VISIBLE);
                mListAdapter.clear();
                mListAdapter.addAll(mList);
            }
        } else if (upTag==2){
            // This tests the new page, not the whole list, so an empty page means the end of the
            // data; pageNo is undone so that a later pull asks again for the same page.
            if (mList2.size()==0){
                pageNo--;
                MyUtils.showToast(context,"数据已加载完毕");
            }else {
                mListAdapter.clear();
                mListAdapter.addAll(mList);
            }
            // The load-more indicator is turned off only in append mode; reloads stop the refresh
            // indicator in the callback instead.
            mySwipe.setLoading(false);
        }
    }

    @Override
    protected void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间选择
                startActivityForResult(new Intent(context,TimeSelectActivity.class),1);
                overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
            }
        });
        //给列表的每一个条目设置点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The guard blocks taps while a request is outstanding, since mList may have been
                // cleared and position could be out of range.
                if(!canClick) return;
                if (type==1) {
                    startActivity(new Intent(context, ResultDetailsActivity.class)
                            .putExtra("from", "消费列表")
                            .putExtra("orderId", mList.get(position).getId()));
                }else if (type==2){
                    String title = "充值记录详情";
                    // A recharge with status 1 or 2 opens the detail screen with a different
                    // title; request code 2 makes a successful return reload the list.
                    int i = mList.get(position).getStatus();
                    if (i==1||i==2){
                        title="充值";
                    }
                    startActivityForResult(new Intent(context, ResultDetailsActivity.class)
                            .putExtra("from", "充值")
                            .putExtra("orderId", mList.get(position).getId())
                            .putExtra("title",title)
                        ,2);
                }
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Pull-to-refresh is enabled only when the list is scrolled fully to the top,
                // meaning item 0 is first visible and its top is not above the list padding. An
                // empty list keeps it disabled.
                if (mListView != null && mListView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() >= mListView.getPaddingTop();
                    // enabling or disabling the refresh layout
                    if (firstItemVisible && topOfFirstItemVisible) {
                        mySwipe.setEnabled(true);
                    } else {
                        mySwipe.setEnabled(false);
                    }
                } else {
                    mySwipe.setEnabled(false);
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        mySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // mList and the adapter are cleared before the request so that upInfo's append
                // builds the list from page 1 only.
                mList.clear();
                mListAdapter.clear();
                upTag = 1;
                pageNo = 1;
                initData();
            }
        });
        mySwipe.setOnLoadListener(new MySwipeRefreshView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; upInfo or onError undoes this if the
                // page is empty or fails.
                pageNo++;
                upTag = 2;
                initData();
            }

            @Override
            public void refreshEnable() {
                mySwipe.setEnabled(true);
            }

            @Override
            public void refreshDisEnable() {
                mySwipe.setEnabled(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The dates come from the "startTime" and "endTime" extras of the time-selection screen
        // and are written into both request beans.
        String startTime,endTime;
        switch (requestCode){
            case 1:
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");

                MyUtils.showMyLog(startTime+";"+endTime);

                requestBean1.setStartTime(startTime);
                requestBean1.setEndTime(endTime);
                requestBean2.setStartTime(startTime);
                requestBean2.setEndTime(endTime);
                mList.clear();
                mListAdapter.clear();
                upTag = 1;
                pageNo = 1;
                initData();
                break;
            // Returning successfully from a recharge detail reloads from page 1 with the current
            // date range.
            case 2:
                mList.clear();
                mListAdapter.clear();
                upTag = 1;
                pageNo = 1;
                initData();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

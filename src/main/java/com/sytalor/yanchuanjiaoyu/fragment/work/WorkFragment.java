/*
 * Shows a work screen with a list of function entries loaded from the server. A header row of
 * punch-card actions sits above the list and is shown only when the server says card punching is
 * needed. A refetch runs on each resume, on pull-to-refresh and on the reload button, and every
 * path goes through getDataFromNet. A successful response is parsed into the beans list that the
 * adapter also holds. A failure hides the list and the header and shows the no-network layout
 * instead.
 */
package com.sytalor.yanchuanjiaoyu.fragment.work;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.approval.WriteApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.attendance.PunchCardActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.KaoQingCountH5Activity;
import com.sytalor.yanchuanjiaoyu.adapter.WorkListAdapter;
import com.sytalor.yanchuanjiaoyu.bean.UserDataBean;
import com.sytalor.yanchuanjiaoyu.bean.WorkBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.fragment.base.BaseFragment;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.UrlConstant;
import com.sytalor.yanchuanjiaoyu.util.Utils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class WorkFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout linear_punch;
    private RecyclerView rvWorkList;
    WorkListAdapter adapter;
    private TextView tv_punchCard;
    private TextView tv_makeUp;
    private TextView tv_Statistics;
    private RelativeLayout back;
    private RecyclerViewDivider recyclerViewDivider;
    private LinearLayout layout_no_net;
    private Button reload;

    /**
     * This is the same list instance given to the adapter, so parsedData changes it in place and
     * notifies; assigning a new list here would leave the adapter showing the old one.
     */
    List<WorkBean.DataBean.FunListBean> beans = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private UserDataBean userInfo;

    @Override
    protected View initView() {
        View view = View.inflate(getContext(), R.layout.fragment_work, null);
        // The header is inflated separately, so its buttons are found on PunchView rather than on
        // the fragment's root view.
        View PunchView = LayoutInflater.from(getActivity()).inflate(R.layout.punch_card, null);

        rvWorkList = view.findViewById(R.id.rv_work_list);
        layout_no_net = view.findViewById(R.id.ll_no_net);
        reload = view.findViewById(R.id.reload);
        swipeRefreshLayout = view.findViewById(R.id.swipRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.btg_global_text_blue);
        tv_punchCard = PunchView.findViewById(R.id.tv_punchCard);
        tv_makeUp = PunchView.findViewById(R.id.tv_makeup_card);
        tv_Statistics = PunchView.findViewById(R.id.tv_punchStatistics);
        linear_punch = PunchView.findViewById(R.id.linear_punch);
        back = view.findViewById(R.id.rl_modify_password_back);

        // The divider is 9 dp, converted to pixels for the current screen density, for example 27
        // px at a density of 3.
        recyclerViewDivider = new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, Utils.dip2px(getContext(), 9), Color.parseColor("#f8f8f8"));
        tv_makeUp.setOnClickListener(this);
        tv_punchCard.setOnClickListener(this);
        tv_Statistics.setOnClickListener(this);
        back.setOnClickListener(this);
        adapter = new WorkListAdapter(R.layout.item_work_list, beans);
        rvWorkList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWorkList.setAdapter(adapter);
        rvWorkList.addItemDecoration(recyclerViewDivider);
        // The punch row lives in this header, so hiding linear_punch hides the actions without
        // removing the header itself.
        adapter.addHeaderView(PunchView);
        // Retries the same request after a failure; setData then switches the list back on.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromNet();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded each time the fragment resumes, so returning from the punch, approval
        // or statistics screens shows the current list.
        getDataFromNet();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void getDataFromNet() {
        MyHttpUtils.netWork(getActivity(), UrlConstant.GETWORKDATA, "", new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                // Stops the spinner whichever trigger started the request; a pull-to-refresh would
                // otherwise keep spinning.
                swipeRefreshLayout.setRefreshing(false);
                LogUtil.e(TAG, "6001response:"+response);
                parsedData(response);
                // Undoes what onError set, in case an earlier request failed.
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                layout_no_net.setVisibility(View.GONE);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setVisibility(View.GONE);
                layout_no_net.setVisibility(View.VISIBLE);
                // The header row is hidden on failure; the next successful parse decides its
                // visibility again from needCard.
                linear_punch.setVisibility(View.GONE);
            }
        } );
    }

    /**
     * 解析数据并加载到adapter
     * @param response
     */
    private void parsedData(String response) {
        // The list is emptied and the adapter notified before parsing, so if the JSON cannot be
        // parsed the screen shows an empty list rather than stale entries.
        beans.clear();
        adapter.notifyDataSetChanged();
        Gson gson = new Gson();
        WorkBean bean = gson.fromJson(response, WorkBean.class);

        // needCard alone decides whether the punch row in the header is visible.
        if (bean.getData().isNeedCard()){
            linear_punch.setVisibility(View.VISIBLE);
        }else {
            linear_punch.setVisibility(View.GONE);
        }

        List<WorkBean.DataBean.FunListBean> funList = bean.getData().getFunList();
        // An explicit Iterator is used so that entries can be removed while looping; calling
        // funList.remove inside a for-each would throw ConcurrentModificationException. For
        // example, codes "1", "8", "3" leave "1", "3".
        Iterator<WorkBean.DataBean.FunListBean> iterator = funList.iterator();
        while (iterator.hasNext()){
            WorkBean.DataBean.FunListBean funBean = iterator.next();
            if (funBean.getFunctioncode().equals("8")){
                iterator.remove();
            }
        }

        // Only the filtered entries are copied into the shared list before the second notify
        // redraws it.
        beans.addAll(funList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id between the back button and the three header actions.
        switch (v.getId()) {
            case R.id.rl_modify_password_back:
                // Back closes the hosting activity rather than popping the fragment.
                getActivity().finish();
                break;

            case R.id.tv_makeup_card:
                // Opens the approval form with a fixed title and spType extra, which
                // WriteApprovalActivity reads.
                Intent intent = new Intent(getActivity(), WriteApprovalActivity.class);
                intent.putExtra("title", "补卡申请");
                intent.putExtra("spType", "8");
                startActivity(intent);
                break;

            case R.id.tv_punchCard:
                startActivity(new Intent(getActivity(), PunchCardActivity.class));
                break;

            case R.id.tv_punchStatistics:
                startActivity(new Intent(getActivity(), KaoQingCountH5Activity.class));
                break;
        }
    }
}

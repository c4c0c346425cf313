/*
 * Shows a paged list fetched over the network in a pull-to-refresh list, with separate layouts for
 * no network and no data. initData loads the first page, pulling down reloads from page 1 and
 * replaces the list, and pulling up appends the next page. Every request goes through
 * getDataFromNet, whose success callback advances pageNo and, depending on isLoadMore, passes the
 * response to parseData (new list and adapter) or parseLoadMoreData (append). Both parsers turn
 * off pull-up once the reported page number equals the total page count.
 */
package com.sytalor.yanchuanjiaoyu.fragment.consultation;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.ConsultationAdapter;
import com.sytalor.yanchuanjiaoyu.bean.ConsultationBean;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.fragment.base.BaseFragment;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;


public class ConsultationFragment extends BaseFragment {

    private DataBean userInfo;

    //内容显示
    private PullToRefreshListView pullToRefreshListView;
    private List<ConsultationBean.DataBean.MsgListBean> shList;
    private ConsultationAdapter adapter;
    /**
     * Set to true only by a pull-up, and set back to false by a pull-down or after an append.
     */
    private boolean isLoadMore = false;   //是否加载更多，决定返回的数据是替换列表还是追加到列表

    //分页的参数
    private int pageNo = 1;
    /**
     * Sent with pageNo in each request, where pageNo is the page the next request asks for.
     */
    private int pageSize = 10;
    //无网络时显示
    private LinearLayout layout_no_net;//加载框
    private Button reload;//重新加载
    private LinearLayout layout_no_data;//无数据时显示的无数据点
    private RelativeLayout rl_back;//返回到个人中心

    @Override
    protected View initView() {
        View view = View.inflate(getContext(), R.layout.fragment_consultation, null);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.my_list);
        layout_no_net = (LinearLayout) view.findViewById(R.id.ll_no_net);
        layout_no_data=(LinearLayout)view.findViewById(R.id.ll_no_data);
        //请求数据
        reload = (Button) view.findViewById(R.id.reload);
        // Reload repeats the request with the current pageNo and isLoadMore, unchanged.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromNet();
            }
        });
        rl_back=(RelativeLayout)view.findViewById(R.id.rl_setting_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });



        // BOTH allows pull-down and pull-up; the parsers switch to PULL_FROM_START when the last
        // page is reached.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新调用
                Log.e(TAG, "下拉刷新");
                // Going back to page 1 with isLoadMore cleared makes the response replace the list
                // instead of being appended.
                pageNo = 1;
                isLoadMore = false;
                getDataFromNet();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载更多调用
                Log.e(TAG, "加载更多");
                isLoadMore = true;
                getDataFromNet();

            }
        });

        return view;
    }

    @Override
    protected void initData() {
        userInfo = UserDao.queryFirstData();
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Parameters travel as a JSON string; a JSONException from put is only printed, and the
        // request is still sent.
        JSONObject object=new JSONObject();
        try {
            //放入参数
            object.put("pageNo",pageNo);
            object.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(getActivity(), "5001", object.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                // pageNo moves on after each successful response: the first load asks for page 1
                // and leaves pageNo at 2, so the next pull-up asks for page 2.
                pageNo++;
                Log.e(TAG,"5001response:"+response);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                layout_no_net.setVisibility(View.GONE);
                layout_no_data.setVisibility(View.GONE);//有数据时要隐藏这些无数据的布局
                //有数据的情况
                pullToRefreshListView.onRefreshComplete();//把加载的动画去掉
                if (!isLoadMore) {
                    parseData(response);//解析第一次数据
                } else {
                    parseLoadMoreData(response);//解析第N页数据之后加载的数据
                }
                // The response is parsed again here only to read the total page count; a total of
                // 0 hides the list and shows the no-data layout instead.
                Gson gson=new Gson();
                int pageTotal;//总页数
                ConsultationBean bean=gson.fromJson(response, ConsultationBean.class);
                pageTotal=bean.getData().getPageTotal();

                if (pageTotal==0){
                    pullToRefreshListView.setVisibility(View.GONE);
                    layout_no_net.setVisibility(View.GONE);
                    layout_no_data.setVisibility(View.VISIBLE);
                }else {
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    layout_no_net.setVisibility(View.GONE);
                    layout_no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                layout_no_data.setVisibility(View.GONE);
                pullToRefreshListView.setVisibility(View.GONE);
                layout_no_net.setVisibility(View.VISIBLE);
            }
        });
    }

    //加载N页之后
    private void parseLoadMoreData(String response) {
        Gson gson = new Gson();
        ConsultationBean bean = gson.fromJson(response, ConsultationBean.class);
        // Appends in place to the list the adapter already holds, so notifyDataSetChanged is
        // enough to show the new rows; this needs parseData to have run first to create shList and
        // adapter.
        shList.addAll(bean.getData().getMsgList());//把新加载的数据添加到现有集合中
        adapter.notifyDataSetChanged();
        isLoadMore = false;//重置
        //如果已经是最后一页的话去掉加载更多
        if (bean.getData().getPageNo() == bean.getData().getPageTotal()) {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    //第一页
    private void parseData(String response) {
        Gson gson = new Gson();
        ConsultationBean bean = gson.fromJson(response, ConsultationBean.class);
        // The parsed page becomes the shared list, and a new adapter is set each time, so a
        // pull-down drops any pages appended before.
        shList = bean.getData().getMsgList();
        adapter = new ConsultationAdapter(getContext(),shList);
        pullToRefreshListView.setAdapter(adapter);
        //如果已经是最后一页的话去掉加载更多
        if (bean.getData().getPageNo() == bean.getData().getPageTotal()) {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}

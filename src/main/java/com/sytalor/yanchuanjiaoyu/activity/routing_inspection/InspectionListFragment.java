/*
 * Shows one kind of routing inspection record as a paged list that loads more pages on scroll and
 * reloads on pull-down. newInstance stores the record type and source in the arguments, onCreate
 * reads them back, and onCreateView binds the views, sets up the adapter and listeners, and
 * fetches page 1. Each request posts checkType, pageType, pageNo and pageSize to interface "2104".
 * On success the callback clears the shared returnedData list for page 1, appends the parsed
 * records and hands the list to the adapter. pageNo and hasNextPage are shared by the load-more
 * listener, the refresh listener and the callbacks, and pageNo is moved back when a later page
 * fails.
 */
package com.sytalor.yanchuanjiaoyu.activity.routing_inspection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.RoutingInspectionRecordListAdapter;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.InspectionHistoryBeanClassified;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.TimeClass;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Paged list of routing inspection records.
 * Use the {@link InspectionListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InspectionListFragment extends Fragment {
    /**
     * Argument keys; the values stored under them are sent to the server as checkType and
     * pageType.
     */
    private static final String ARG_PARAM1 = "recordType";
    private static final String ARG_PARAM2 = "recordSource";

    /**
     * Both stay 0 when the fragment is created without arguments.
     */
    private int recordType;
    private int recordSource;

    /**
     * 1-based page counter; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private RoutingInspectionRecordListAdapter adapter;
    /**
     * The same list object is given to the adapter and filled in place by parseJson, so item
     * clicks can index it with the adapter position.
     */
    private List<InspectionHistoryBeanClassified> returnedData = new ArrayList<>();
    /**
     * Set from the most recent parsed response; it is false until the first page arrives, so a
     * load-more before then ends loading instead of fetching.
     */
    private boolean hasNextPage;
    @BindView(R.id.routing_inspection_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    // Required empty public constructor
    public InspectionListFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param recordType   sent to the server as checkType
     * @param recordSource sent to the server as pageType
     * @return A new instance of fragment InspectionListFragment.
     */
    public static InspectionListFragment newInstance(int recordType, int recordSource) {
        InspectionListFragment fragment = new InspectionListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, recordType);
        args.putInt(ARG_PARAM2, recordSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recordType = getArguments().getInt(ARG_PARAM1);
            recordSource = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragment = inflater.inflate(R.layout.fragment_inspection_list, container, false);
        // Binding has to happen before initialiseView, which uses recyclerView and
        // swipeRefreshLayout.
        ButterKnife.bind(this, fragment);
        initialiseView();
        return fragment;
    }

    private void initialiseView() {
        //1.RecyclerView的初始化
        adapter = new RoutingInspectionRecordListAdapter(R.layout.item_routing_inspection_list, returnedData, recordSource, recordType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Binding the adapter to the RecyclerView gives setEmptyView a parent to inflate the
        // layout id into.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_no_data);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //2.加载更多部分
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 1 returns hasNextPage true, pageNo becomes 2 and page 2 is
                // appended; when it is false, no request is sent and the footer switches to its
                // end state.
                if (hasNextPage) {
                    pageNo = pageNo + 1;
                    requestData();
                } else {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        //3.下拉刷新部分
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restart at page 1. The old rows are dropped when the first page arrives, so it is
                // not appended after stale ones.
                pageNo = 1;
                requestData();
                // The spinner is turned off again by either callback, on success or on error.
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        //设置item的点击,跳转到详情
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Position i indexes returnedData directly, which matches the adapter because both
            // hold the same list; the record id is passed on as userWorkCheckId.
            InspectionHistoryBeanClassified classifiedBean = returnedData.get(i);
            Intent intent = new Intent(getActivity(), RoutingInspectionDetailActivity.class);
            intent.putExtra("userWorkCheckId", classifiedBean.getId());
            startActivity(intent);
        });
        requestData();
    }

    private void requestData() {
        // org.json declares JSONException on put, hence the try; if a put fails, the fields after
        // it are left out of the request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("checkType", recordType);
            jsonObject.put("pageType", recordSource);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // AESdecodeCallBack hands the decoded response text to setData and a failed call to
        // onError.
        MyHttpUtils.netWork(getContext(), "2104", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                swipeRefreshLayout.setRefreshing(false);
                // Example: a failed request for page 3 sets pageNo back to 2, so the next
                // load-more asks for page 3 again; a failed page 1 only stops the spinner and
                // keeps the rows already shown.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void setData(String aesDecodeResponse) {
                super.setData(aesDecodeResponse);
                // Page 1 replaces the list and later pages extend it, since parseJson only
                // appends.
                if (pageNo == 1) {
                    returnedData.clear();
                }
                parseJson(aesDecodeResponse);
                adapter.setNewData(returnedData);
                LogUtil.e("InspectionListFragment", aesDecodeResponse);
                swipeRefreshLayout.setRefreshing(false);
                // Marks the current load-more as finished so that the footer can trigger the next
                // one.
                adapter.loadMoreComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void parseJson(@NonNull String aesDecodeResponse) {
        // Expects data.userWorkCheckPageInfo to hold a list array and a hasNextPage flag; a
        // response without them makes the chained lookups throw.
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(aesDecodeResponse);
        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("userWorkCheckPageInfo").getJSONArray("list");
        // hasNextPage is refreshed on every page, so the load-more listener always sees the flag
        // from the last page parsed.
        hasNextPage = jsonObject.getJSONObject("data").getJSONObject("userWorkCheckPageInfo").getBoolean("hasNextPage");
        if (jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                InspectionHistoryBeanClassified classifiedBean = new InspectionHistoryBeanClassified();
                com.alibaba.fastjson.JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String content = jsonObject1.getString("content");
                // content is either plain text or a JSON array; for an array, the first group
                // value of the first element is shown, so [{"group":[{"value":"x"}]}] shows x.
                if (content.startsWith("[")) {
                    JSONArray contentJsonArray = jsonObject1.getJSONArray("content");
                    String restJson = contentJsonArray.getJSONObject(0).getJSONArray("group").getJSONObject(0).getString("value");
                    classifiedBean.setContent(restJson);
                } else {
                    classifiedBean.setContent(jsonObject1.getString("content"));
                }
                classifiedBean.setAddress(jsonObject1.getString("address"));
                classifiedBean.setCheckType(jsonObject1.getInteger("checkType"));
                // fastjson maps createTime and updateTime into TimeClass objects.
                classifiedBean.setCreateTime(jsonObject1.getObject("createTime", TimeClass.class));
                // getLongValue gives 0 for a missing id, whereas the boxed getLong and getInteger
                // calls below give null.
                classifiedBean.setId(jsonObject1.getLongValue("id"));
                classifiedBean.setLatitude(jsonObject1.getString("latitude"));
                classifiedBean.setLongitude(jsonObject1.getString("longitude"));
                classifiedBean.setNeedWarn(jsonObject1.getInteger("needWarn"));
                classifiedBean.setPageType(jsonObject1.getInteger("pageType"));
                classifiedBean.setPointKeyWord(jsonObject1.getString("pointKeyWord"));
                classifiedBean.setRemark(jsonObject1.getString("remark"));
                classifiedBean.setSchoolId(jsonObject1.getLong("schoolId"));
                classifiedBean.setSchoolParkPointId(jsonObject1.getLong("schoolParkPointId"));
                classifiedBean.setSchoolWorkCheckModelId(jsonObject1.getLong("schoolWorkCheckModelId"));
                classifiedBean.setStatus(jsonObject1.getInteger("status"));
                classifiedBean.setType(jsonObject1.getInteger("type"));
                classifiedBean.setUpdateTime(jsonObject1.getObject("updateTime", TimeClass.class));
                classifiedBean.setUserId(jsonObject1.getLong("userId"));
                classifiedBean.setUserKeyWord(jsonObject1.getString("userKeyWord"));
                classifiedBean.setUserName(jsonObject1.getString("userName"));
                classifiedBean.setUserPhoto(jsonObject1.getString("userPhoto"));
                classifiedBean.setUserSchoolGroupId(jsonObject1.getLong("userSchoolGroupId"));
                classifiedBean.setUserSchoolGroupName(jsonObject1.getString("userSchoolGroupName"));
                // The Gson TypeToken only supplies the generic List<UserSchoolFileListBean> type;
                // fastjson does the conversion.
                classifiedBean.setUserSchoolPictureFileList(jsonObject1.getObject("userSchoolPictureFileList", new TypeToken<List<UserSchoolFileListBean>>() {
                }.getType()));
                classifiedBean.setViewStatus(jsonObject1.getInteger("viewStatus"));
                // Records are appended in the order the server returned them, after the rows of
                // earlier pages.
                returnedData.add(classifiedBean);
            }
        }
    }
}

/*
 * Shows the paged inspection history for one place, picked by the placeCode extra, together with
 * that place's name, code and content text. onResume resets to page 1 and calls requestData, which
 * sends pointInfo, pageNo and pageSize through MyHttpUtils. A successful response is parsed by
 * parseJsonString into the shared dataClass and then drawn by setViewData. Pull-to-refresh
 * restarts at page 1, while the adapter's load-more callback moves on a page only when the last
 * parsed page info reports a next page. The page, dataList and dataClass fields are shared by all
 * these callbacks, so setViewData acts on the page value the field holds when the response
 * arrives.
 */
package com.sytalor.yanchuanjiaoyu.activity.routing_inspection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.RoutingInspectionListAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.DataClass;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.InspectionHistoryBeanClassified;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.SchoolParkClass;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.SchoolParkPointClass;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.TimeClass;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.UserWorkCheckPageInfoClassified;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RoutingInspectionHistoryActivity extends BaseActivity {

    @BindView(R.id.place_in_routing_inspection)
    TextView placeNameTextView;
    @BindView(R.id.place_avatar_in_routing_inspection)
    ImageView placeAvatarImageView;
    @BindView(R.id.place_code_in_routing_inspection)
    TextView placeCodeTextView;
    @BindView(R.id.main_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.no_data_view)
    View noDataView;
    @BindView(R.id.inspection_content)
    TextView inspectionContentTextView;
    @BindView(R.id.inspection_history_list)
    RecyclerView inspectionHistoryList;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.add_new_inspection_history)
    Button addNewInspectionHistoryButton;
    @BindView(R.id.no_inspection_data_hint_text)
    TextView noInspectionDataHintTextView;
    @BindView(R.id.back_button_in_routing_inspection_history)
    ImageButton backButton;

    /**
     * Sent to the server as pointInfo; read once in onCreate from the placeCode extra, so a
     * missing extra leaves it null.
     */
    private String placeCode;
    /**
     * One-based number of the page most recently requested; reset to 1 by refresh and onResume,
     * raised by load-more and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Sent as pageSize on every request.
     */
    private int itemsPerPage = 10;
    /**
     * True until the first successful response; onResume passes its current value to requestData,
     * so only that first render plays the reveal animation.
     */
    private boolean[] firstEnter = {true};
    private RoutingInspectionListAdapter adapter;
    /**
     * All rows shown so far: replaced by a first page's list and extended by later pages in
     * setViewData; unset until a response is drawn.
     */
    private List<InspectionHistoryBeanClassified> dataList;

    /**
     * Holds the page info, park point and park from the latest parsed response; the add button and
     * the load-more listener both read from it.
     */
    DataClass dataClass = new DataClass();
    private JSONArray contentArray = new JSONArray();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up every @BindView field in
        // it; no data is requested here because onResume, which follows, does that.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routing_inspection_history);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        placeCode = intent.getStringExtra("placeCode");

        initialiseViews();
    }


    /**
     * Wires the back and add buttons, the list adapter, pull-to-refresh and load-more; called once
     * from onCreate after binding.
     */
    public void initialiseViews() {

        backButton.setOnClickListener(v -> finish());

        // Passes the park point's id, turned into a string, and its name to AddInspectionActivity;
        // both come from dataClass, so they reflect the last parsed response.
        addNewInspectionHistoryButton.setOnClickListener(v -> {
            Intent intent = new Intent(RoutingInspectionHistoryActivity.this, AddInspectionActivity.class);
            String schoolParkPointId = dataClass.getSchoolParkPoint().getId() + "";
            String schoolParkPointName = dataClass.getSchoolParkPoint().getParkName();
            intent.putExtra("schoolParkPointId", schoolParkPointId);
            intent.putExtra("schoolParkPointName", schoolParkPointName);
            startActivity(intent);
        });

        // dataList has not been filled yet here; setViewData later gives the adapter the real
        // list.
        adapter = new RoutingInspectionListAdapter(R.layout.item_routing_inspection, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(RoutingInspectionHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
        inspectionHistoryList.setLayoutManager(layoutManager);
        inspectionHistoryList.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 so setViewData replaces rows instead of
                // appending them; false means the reveal animation is not replayed.
                page = 1;
                swipeRefreshLayout.setRefreshing(true);

                requestData(false);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // hasNextPage comes from the last parsed response: if page 2 reported true, page
                // becomes 3 and that page is requested; once a page reports false, a toast appears
                // and load-more is ended.
                if (dataClass.getUserWorkCheckPageInfo().isHasNextPage()) {
                    page++;
                    requestData(false);

                } else {
                    Toast.makeText(RoutingInspectionHistoryActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    adapter.loadMoreEnd();
                }
            }
        }, inspectionHistoryList);

    }

    /**
     * Builds the request body from placeCode, page and itemsPerPage and sends it; the callbacks
     * run later, against whatever the fields hold by then.
     */
    public void requestData(boolean isFirstEnter) {
        JSONObject parameter = new JSONObject();

        try {
            parameter.put("pointInfo", placeCode);
            parameter.put("pageNo", page);
            parameter.put("pageSize", itemsPerPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 2103 is passed as-is to MyHttpUtils.netWork together with the JSON body.
        MyHttpUtils.netWork(this, "2103", parameter.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                swipeRefreshLayout.setRefreshing(false);
                // A failed later page rolls page back so the next load-more asks for the same page
                // again: failing on page 3 leaves page at 2 and the retry requests 3. A failed
                // first page leaves page at 1.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void setData(String myJsonString) {
                super.setData(myJsonString);
                // Parsing must fill dataClass before setViewData reads it; firstEnter is cleared
                // only after a successful render, so a failed first load keeps the animation for
                // the next resume.
                parseJsonString(myJsonString);
                setViewData(dataClass, isFirstEnter);

                firstEnter[0] = false;
                swipeRefreshLayout.setRefreshing(false);
                // Lets the adapter accept the next load-more request.
                adapter.loadMoreComplete();
            }
        });

    }

    /**
     * Draws the park header and the row list from dc; on the first successful load it first fades
     * out noDataView and fades in the main layout.
     */
    public void setViewData(@NonNull DataClass dc, boolean isFirstEnter) {

        if (isFirstEnter) {
            // Fades noDataView to transparent over 200 ms and removes it from the layout, then
            // fades relativeLayout to full opacity over 200 ms, making it visible as that fade
            // starts.
            noDataView.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    noDataView.setVisibility(View.GONE);
                    relativeLayout.animate().alpha(1).setDuration(200).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            relativeLayout.setAlpha((float) animation.getAnimatedValue());
                        }
                    }).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            relativeLayout.setVisibility(View.VISIBLE);

                        }
                    });

                }
            });

        }
        // These three header values are rewritten on every response, including refreshes and later
        // pages.
        String areaName = dc.getSchoolPark().getAreaName();
        placeNameTextView.setText(areaName);

        String areaCode = dc.getSchoolPark().getAreaCode();
        placeCodeTextView.setText(areaCode);

        String wordContent = dc.getSchoolPark().getWordContent();
        inspectionContentTextView.setText(wordContent);

        // The first page replaces dataList; later pages are appended to it.
        List<InspectionHistoryBeanClassified> pageList = dc.getUserWorkCheckPageInfo().getList();
        // A null dataList is also replaced, so a later page starts the list when nothing has been
        // stored yet.
        if (page == 1 || dataList == null) {
            dataList = pageList;
        } else if (pageList != null) {
            dataList.addAll(pageList);
        }

        // A first page with no rows, such as a refresh that returns none, hides the list and shows
        // the hint instead.
        if (dataList == null || dataList.size() == 0) {
            showNoData();
        } else {
            adapter.setData(dataList);
            refresh();
        }
    }

    /**
     * Swaps the list for the empty-data hint.
     */
    private void showNoData() {
        noInspectionDataHintTextView.setVisibility(View.VISIBLE);
        inspectionHistoryList.setVisibility(View.GONE);
    }

    private void refresh() {
        noInspectionDataHintTextView.setVisibility(View.GONE);
        inspectionHistoryList.setVisibility(View.VISIBLE);
        // Hands the same dataList to the adapter and redraws the whole list, so appended pages
        // appear after the earlier rows.
        adapter.setNewData(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate. Returning from
        // AddInspectionActivity therefore refetches from the first page.
        page = 1;
        requestData(firstEnter[0]);
    }


    /**
     * Reads data.userWorkCheckPageInfo.list with fastjson, copies each row field by field into
     * InspectionHistoryBeanClassified, then copies the paging fields and stores the result in
     * dataClass. The park point and park objects are written back to JSON strings and read with
     * Gson. A missing data, userWorkCheckPageInfo or list throws before dataClass is changed.
     */
    private void parseJsonString(@NonNull String myJsonString) {

        com.alibaba.fastjson.JSONObject myJSONObject = com.alibaba.fastjson.JSONObject.parseObject(myJsonString);

        JSONArray myJSONArray = myJSONObject.getJSONObject("data")
                .getJSONObject("userWorkCheckPageInfo")
                .getJSONArray("list");

        UserWorkCheckPageInfoClassified userWorkCheckPageInfoClassified = new UserWorkCheckPageInfoClassified();

        // An empty array skips setList, so the page info keeps whatever list a new object starts
        // with.
        if (myJSONArray.size() > 0) {
            List<InspectionHistoryBeanClassified> list = new ArrayList<>();
            for (int i = 0; i < myJSONArray.size(); i++) {
                InspectionHistoryBeanClassified inspectionHistory = new InspectionHistoryBeanClassified();

                com.alibaba.fastjson.JSONObject myJSONObject2 = myJSONArray.getJSONObject(i);

                String name;
                // Structured content: show the first group value, keep the raw array
                if(myJSONObject2.getString("content").startsWith("[")){
                    // For content such as [{"group":[{"value":"Gate"}]}] the row shows Gate; the
                    // other groups and entries are not used for display.
                    name = myJSONObject2.getJSONArray("content")
                            .getJSONObject(0)
                            .getJSONArray("group")
                            .getJSONObject(0)
                            .getString("value");
                    contentArray = myJSONObject2.getJSONArray("content");
                    inspectionHistory.setContent(name);
                }else {
                    // Plain-text content is shown unchanged.
                    inspectionHistory.setContent(myJSONObject2.getString("content"));
                }

                inspectionHistory.setAddress(myJSONObject2.getString("address"));
                inspectionHistory.setCheckType(myJSONObject2.getInteger("checkType"));
                inspectionHistory.setCreateTime(myJSONObject2.getObject("createTime", TimeClass.class));
                // getLongValue gives 0 when id is absent, while the getLong and getInteger calls
                // below pass null on to the setters.
                inspectionHistory.setId(myJSONObject2.getLongValue("id"));
                inspectionHistory.setLatitude(myJSONObject2.getString("latitude"));
                inspectionHistory.setLongitude(myJSONObject2.getString("longitude"));
                inspectionHistory.setNeedWarn(myJSONObject2.getInteger("needWarn"));
                inspectionHistory.setPageType(myJSONObject2.getInteger("pageType"));
                inspectionHistory.setPointKeyWord(myJSONObject2.getString("pointKeyWord"));
                inspectionHistory.setRemark(myJSONObject2.getString("remark"));
                inspectionHistory.setSchoolId(myJSONObject2.getLong("schoolId"));
                inspectionHistory.setSchoolParkPointId(myJSONObject2.getLong("schoolParkPointId"));
                inspectionHistory.setSchoolWorkCheckModelId(myJSONObject2.getLong("schoolWorkCheckModelId"));

                inspectionHistory.setStatus(myJSONObject2.getInteger("status"));
                inspectionHistory.setType(myJSONObject2.getInteger("type"));
                inspectionHistory.setUpdateTime(myJSONObject2.getObject("updateTime", TimeClass.class));
                inspectionHistory.setUserId(myJSONObject2.getLong("userId"));
                inspectionHistory.setUserKeyWord(myJSONObject2.getString("userKeyWord"));
                inspectionHistory.setUserName(myJSONObject2.getString("userName"));
                inspectionHistory.setUserPhoto(myJSONObject2.getString("userPhoto"));
                inspectionHistory.setUserSchoolGroupId(myJSONObject2.getLong("userSchoolGroupId"));
                inspectionHistory.setUserSchoolGroupName((myJSONObject2.getString("userSchoolGroupName")));
                // fastjson converts the array using the element type described by Gson's
                // TypeToken.
                List<UserSchoolFileListBean> userSchoolPictureFileList = myJSONObject2.getObject("userSchoolPictureFileList", new TypeToken<List<UserSchoolFileListBean>>() {
                }.getType());
                inspectionHistory.setUserSchoolPictureFileList(userSchoolPictureFileList);
                inspectionHistory.setViewStatus(myJSONObject2.getInteger("viewStatus"));

                list.add(inspectionHistory);
            }
            userWorkCheckPageInfoClassified.setList(list);
        }
        com.alibaba.fastjson.JSONObject roomInfoJsonObject = myJSONObject.getJSONObject("data")
                .getJSONObject("userWorkCheckPageInfo");

        userWorkCheckPageInfoClassified.setEndRow(roomInfoJsonObject.getInteger("endRow"));
        // setFirstPage and setLastPage are each called with an int and then a boolean, so separate
        // overloads are used; firstPage, isFirstPage, isLastPage and lastPage must be present
        // because their values are unboxed.
        userWorkCheckPageInfoClassified.setFirstPage(roomInfoJsonObject.getInteger("firstPage").intValue());
        // This is the flag the load-more listener checks before asking for another page.
        userWorkCheckPageInfoClassified.setHasNextPage(roomInfoJsonObject.getBoolean("hasNextPage"));
        userWorkCheckPageInfoClassified.setHasPreviousPage(roomInfoJsonObject.getBoolean("hasPreviousPage"));
        userWorkCheckPageInfoClassified.setFirstPage(roomInfoJsonObject.getBoolean("isFirstPage").booleanValue());
        userWorkCheckPageInfoClassified.setLastPage(roomInfoJsonObject.getBoolean("isLastPage").booleanValue());
        userWorkCheckPageInfoClassified.setLastPage(roomInfoJsonObject.getInteger("lastPage").intValue());
        userWorkCheckPageInfoClassified.setNavigatePages(roomInfoJsonObject.getInteger("navigatePages"));
        userWorkCheckPageInfoClassified.setNextPage(roomInfoJsonObject.getInteger("nextPage"));
        userWorkCheckPageInfoClassified.setPageSize(roomInfoJsonObject.getInteger("pageSize"));
        userWorkCheckPageInfoClassified.setPages(roomInfoJsonObject.getInteger("pages"));
        userWorkCheckPageInfoClassified.setPrePage(roomInfoJsonObject.getInteger("prePage"));
        userWorkCheckPageInfoClassified.setSize(roomInfoJsonObject.getInteger("size"));
        userWorkCheckPageInfoClassified.setStartRow(roomInfoJsonObject.getInteger("startRow"));
        userWorkCheckPageInfoClassified.setTotal(roomInfoJsonObject.getInteger("total"));

        dataClass.setUserWorkCheckPageInfo(userWorkCheckPageInfoClassified);

        // schoolParkPoint is converted with Gson; the add button reads its id and park name.
        String parkPointJSONString = myJSONObject.getJSONObject("data").getJSONObject("schoolParkPoint").toJSONString();
        Gson gson = new Gson();
        SchoolParkPointClass schoolParkPoint = gson.fromJson(parkPointJSONString, SchoolParkPointClass.class);
        dataClass.setSchoolParkPoint(schoolParkPoint);

        // schoolPark supplies the area name, area code and word content shown in the header.
        String schoolParkJSONString = myJSONObject.getJSONObject("data").getJSONObject("schoolPark").toJSONString();
        SchoolParkClass schoolPark = gson.fromJson(schoolParkJSONString, SchoolParkClass.class);
        dataClass.setSchoolPark(schoolPark);

    }

}

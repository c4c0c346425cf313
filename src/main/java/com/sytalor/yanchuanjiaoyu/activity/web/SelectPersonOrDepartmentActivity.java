/*
 * Lets the user pick people or departments from a server-side group tree, browsed under three
 * tabs, and returns the picks to the calling screen. Picked names are kept in mVals, which is
 * shared with the list adapter and also drawn as tappable tags in the flow layout; tapping a tag
 * removes that name. getDataFromNet posts the current tab and a group id, replaces the adapter
 * with the response and adds the response's items to loadedItems. On back, each picked name is
 * looked up in loadedItems and returned as a comma-joined string array.
 */
package com.sytalor.yanchuanjiaoyu.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.PersonOrDeparmentGroupAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.bean.GetUserGroupInfo;
import com.sytalor.yanchuanjiaoyu.bean.PublicMessageBean;
import com.sytalor.yanchuanjiaoyu.bean.SelectPersonOrDepartmentBean;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;
import com.sytalor.yanchuanjiaoyu.util.UrlConstant;
import com.sytalor.yanchuanjiaoyu.view.customView.FlowLayout;
import com.sytalor.yanchuanjiaoyu.view.customView.TabLayout.TabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class SelectPersonOrDepartmentActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    private LinearLayout activitySelectPersonOrDepartment;
    private RelativeLayout rlSelectPersonOrDepartmentBack;
    private TabLayout tlSelectPersonOrDepartmentTitle;
    private FlowLayout fl_person_or_department;
    private RecyclerView rv_select_persn_or_department_group;
    private LinearLayout llSelectPersonOrDepartmentIndex;
    private TextView tvSelectPersonOrDepartmentGroupName;
    private TextView tv_select_person_or_department_school_name;
    private RelativeLayout rlModifyPasswordBack;
    private DataBean userInfo;//用户信息
    private List<String> mDataList;
    private SelectPersonOrDepartmentBean selectPersonOrDepartmentBean;
    /**
     * The items of every level loaded so far, so a name picked on an earlier level is still found.
     */
    private List<SelectPersonOrDepartmentBean.DataBean.ItemListBean> loadedItems = new ArrayList<>();
    /**
     * Names the user has picked; the adapter is given this same list, so changes made here and in
     * the adapter are seen by both.
     */
    private List<String> mVals;
    private PersonOrDeparmentGroupAdapter personOrDeparmentGroupAdapter;
    /**
     * Index of the selected tab; it is sent as index + 1 in every request, so it must be set
     * before getDataFromNet runs.
     */
    private int currPosittion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_person_or_department);
        StatusBarCompatUtils.compat(this, R.color.colorPrimary);
        initView();
        initData();


    }

    private void initView() {
        activitySelectPersonOrDepartment = (LinearLayout) findViewById(R.id.activity_select_person_or_department);

        rlSelectPersonOrDepartmentBack = (RelativeLayout) findViewById(R.id.rl_select_person_or_department_back);

        tlSelectPersonOrDepartmentTitle = (TabLayout) findViewById(R.id.tl_select_person_or_department_title);
        fl_person_or_department = (FlowLayout) findViewById(R.id.fl_person_or_department);
        rv_select_persn_or_department_group = (RecyclerView) findViewById(R.id.rv_select_persn_or_department_group);
        llSelectPersonOrDepartmentIndex = (LinearLayout) findViewById(R.id.ll_select_person_or_department_index);
        tvSelectPersonOrDepartmentGroupName = (TextView) findViewById(R.id.tv_select_person_or_department_group_name);
        tv_select_person_or_department_school_name = (TextView) findViewById(R.id.tv_select_person_or_department_school_name);

        setListener();
    }

    private void setListener() {
        rlSelectPersonOrDepartmentBack.setOnClickListener(this);
        tlSelectPersonOrDepartmentTitle.addOnTabSelectedListener(this);
        tv_select_person_or_department_school_name.setOnClickListener(this);
    }

    private void initData() {

        //获取本地用户信息
        userInfo = UserDao.queryFirstData();

        // Created before the first request, because the adapter built in parseData keeps this
        // list.
        mVals = new ArrayList<>();

        tlSelectPersonOrDepartmentTitle.setTabMode(1);
        tlSelectPersonOrDepartmentTitle.addTab(tlSelectPersonOrDepartmentTitle.newTab().setText("按行政组"));
        tlSelectPersonOrDepartmentTitle.addTab(tlSelectPersonOrDepartmentTitle.newTab().setText("按学科组"));
        tlSelectPersonOrDepartmentTitle.addTab(tlSelectPersonOrDepartmentTitle.newTab().setText("按年级组"));

        // First load: top level (id 0) for tab 0, with no group name, so the breadcrumb row stays
        // hidden.
        getDataFromNet(0, "");

    }

    /**
     * Rebuilds every tag from mVals. Each click handler holds its index, which stays valid only
     * because the whole layout is redrawn after each removal.
     */
    public void chageFlow() {
        fl_person_or_department.removeAllViews();
        for (int i = 0; i < mVals.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_textview, fl_person_or_department, false);
            TextView textView = (TextView) view.findViewById(R.id.text);
            int finalI = i;
            textView.setText(mVals.get(i));
            textView.getText().toString();
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mVals.remove(finalI);
                    // Refreshes the list so the removed name no longer shows as picked.
                    personOrDeparmentGroupAdapter.notifyDataSetChanged();
                    chageFlow();
                }
            });
            fl_person_or_department.addView(textView);

        }
    }


    /**
     * 解析部门和老师数据
     *
     * @param selectPersonOrDepartmentBean
     */
    private void parseData(SelectPersonOrDepartmentBean selectPersonOrDepartmentBean) {
        // A new adapter is made for each response, always sharing mVals, so picks survive moving
        // between levels and tabs.
        personOrDeparmentGroupAdapter = new PersonOrDeparmentGroupAdapter(SelectPersonOrDepartmentActivity.this, selectPersonOrDepartmentBean.getData(), mVals);
        rv_select_persn_or_department_group.setAdapter(personOrDeparmentGroupAdapter);
        rv_select_persn_or_department_group.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_person_or_department_back:
                Intent intent = new Intent();
                try {
                    // One slot per picked name; a name with no match in loadedItems leaves its
                    // slot null.
                    String[] toArray = new String[mVals.size()];

                    /**返回已选列表的个人信息*/
                    List<SelectPersonOrDepartmentBean.DataBean.ItemListBean> selectPersonOrDepartmentBeans = loadedItems;
                    for (int i = 0; i < mVals.size(); i++) {
                        // Every item is scanned, so when several items share a name the last one
                        // wins. Each entry reads "itemId,iType,name,icon," including the trailing
                        // comma.
                        for (int j = 0; j < selectPersonOrDepartmentBeans.size(); j++) {
                            if (mVals.get(i).equals(selectPersonOrDepartmentBeans.get(j).getName())) {
                                toArray[i] = selectPersonOrDepartmentBeans.get(j).getItemId() + "," +
                                        selectPersonOrDepartmentBeans.get(j).getIType() + "," +
                                        selectPersonOrDepartmentBeans.get(j).getName() + "," +
                                        selectPersonOrDepartmentBeans.get(j).getIcon() + ",";
                            }
                        }

                    }
                    intent.putExtra("return", toArray);
                    // Result 200 carries the array. Any exception while building it gives 201
                    // without it. Both cases then finish.
                    setResult(200, intent);
                } catch (Exception e) {
                    setResult(201, intent);
                }


                finish();
                break;
            case R.id.tv_select_person_or_department_school_name:
                // Tapping the school name goes back to the top level of the current tab.
                getDataFromNet(0, "");
                break;
        }


    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currPosittion = tab.getPosition();
        Log.e(TAG, "onTabSelected:" + tab.getPosition());
        // Before the first response arrives the adapter is null, so a tab change then does not
        // reload; after that, picks are kept and the new tab's top level is fetched.
        if (personOrDeparmentGroupAdapter != null && mVals != null) {
            personOrDeparmentGroupAdapter.notifyDataSetChanged();
            chageFlow();
            getDataFromNet(0, "");
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Log.e(TAG, "onTabUnselected");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Log.e(TAG, "onTabReselected");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the tab listeners so no tab event can reach this finished screen.
        tlSelectPersonOrDepartmentTitle.clearOnTabSelectedListeners();
    }

    /**
     * 网络请求数据
     */
    public void getDataFromNet(int id, String name) {
        // A non-empty name shows the breadcrumb row with that group name; an empty name hides it.
        if (!TextUtils.isEmpty(name)) {
            llSelectPersonOrDepartmentIndex.setVisibility(View.VISIBLE);
            tvSelectPersonOrDepartmentGroupName.setText(name);
        } else {
            llSelectPersonOrDepartmentIndex.setVisibility(View.GONE);
        }


        String token = userInfo.getToken();
        // The inner JSON holds the campus id, the tab index + 1 as a string (the third tab sends
        // "3") and the group id. It is wrapped with the token and the GETUSERGROUP action.
        PublicMessageBean publicMessageBean = new PublicMessageBean(this, token, UrlConstant.GETUSERGROUP, new Gson().toJson(new GetUserGroupInfo(userInfo.getCampusId(), currPosittion + 1 + "", id)));
        // Every request goes to the same URL as a JSON body; the wrapper's action field tells the
        // server which call is meant.
        OkHttpUtils.postString()
                .url(UrlConstant.URL)
                .content(new Gson().toJson(publicMessageBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Failures are only logged, so the list keeps showing the previous level.
                        Log.e(TAG, "error");
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("人员数据人员数据人员数据", s);
                        // Replaces the stored bean and keeps its items for the return lookup in
                        // onClick.
                        selectPersonOrDepartmentBean = new Gson().fromJson(s, SelectPersonOrDepartmentBean.class);
                        // loadedItems is never cleared, so items from earlier levels and tabs stay
                        // available when picked names are looked up on back.
                        loadedItems.addAll(selectPersonOrDepartmentBean.getData().getItemList());
                        parseData(selectPersonOrDepartmentBean);
                    }
                });
    }
}

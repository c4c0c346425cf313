/*
 * Shows a contacts screen organised by school tabs, where tapping a person opens a chat or a
 * profile and tapping a group drills into it. Request 7002 fetches the school list, and initTab
 * builds one radio tab per school plus two parallel per-tab cache lists. initListData loads the
 * current tab and group, either from those caches or through request 7003, and fills both
 * adapters. Tab changes, group row taps and the breadcrumb and next callbacks all set
 * schoolGroupId, clear both adapters and call initListData again. The checked, schoolGroupId and
 * schoolGroupTypeId fields are the shared state that selects what is loaded.
 */
package com.sytalor.yanchuanjiaoyu.activity.im;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.UserBean;
import com.hyphenate.easeui.utils.DbUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleListAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleNameAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.bean.AddPeopleBean;
import com.sytalor.yanchuanjiaoyu.bean.Bean7002;
import com.sytalor.yanchuanjiaoyu.bean.Bean7003;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkContactsActivity extends BaseToolbarActivity {


    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.name_recyclerView)
    RecyclerView nameRecyclerView;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * List of group and person rows for the current level; it is cleared before every reload and
     * filled from the cache or a 7003 response.
     */
    private WritePeopleListAdapter litsAdapter;
    /**
     * Horizontal breadcrumb of menu entries for the current level, filled in reversed server
     * order.
     */
    private WritePeopleNameAdapter nameAdapter;
    /**
     * The 7002 response is kept so that tab changes can look up the school id by tab index.
     */
    private Bean7002 bean7002;
    /**
     * Either TYPE_LXR or TYPE_TXL; it decides whether a person row opens a chat or a profile.
     */
    private int type;
    /**
     * Id of the group being shown; 0 means the top level of the selected tab and is the value sent
     * after each tab change.
     */
    private int schoolGroupId = 0;
    /**
     * Id of the selected school entry; it is sent with every 7003 request and set from 7002 data.
     */
    private int schoolGroupTypeId = 0;
    private Set<Integer> checkIds = new HashSet<>();
    /**
     * Index of the selected tab, used to pick the per-tab lists in both caches.
     */
    private int checked = 0;
    private List<SchoolFlowModelCopyerBean> copyerBeanList;
    /**
     * Business ids that are marked checked when a 7003 response is first cached; it is also handed
     * to the list adapter.
     */
    private Set<Integer> set = new HashSet<>();
    private List<SchoolFlowModelCopyerBean> iconBean = new ArrayList<>();
    /**
     * Cache holding one list per tab, at the same index as the tab's tag, with one AddPeopleBean
     * per group level already loaded.
     */
    private List<List<AddPeopleBean>> totalAddPeople = new ArrayList<>();
    private List<List<Integer>> totlaSchoolGroupIdList = new ArrayList<>();/*存放请求过的选项卡的id*/
    public static int TYPE_LXR=1;/*发起群聊读取联系人*/
    public static int TYPE_TXL=0;/*查看通讯录联系人*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_contacts);
        bindToolbar(R.id.toolbar);
        setToolbar();
        ButterKnife.bind(this);
        initView();
        // initData only starts a request, so tabs and the first list appear when 7002 answers;
        // listeners are attached right away, before any tab exists.
        initData();
        initListener();
    }

    private void initView() {
        // A missing extra falls back to TYPE_LXR, the chat mode.
        type = getIntent().getIntExtra("type", TYPE_LXR);
        nameRecyclerView.setHasFixedSize(true);
        nameRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        nameAdapter = new WritePeopleNameAdapter(this);
        nameRecyclerView.setAdapter(nameAdapter);
        litsAdapter = new WritePeopleListAdapter(this, set);
        listView.setAdapter(litsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private SchoolFlowModelCopyerBean mItem;

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                mItem = (SchoolFlowModelCopyerBean) litsAdapter.getItem(position);
                // If EaseUI already knows this user, its in-memory name and avatar are refreshed
                // from the tapped row.
                EaseUser userInfo = EaseUserUtils.getUserInfo("u"+mItem.getBusinessId());
                if(userInfo!=null){
                    userInfo.setAvatar(mItem.getPhotoUrl());
                    userInfo.setNickname(mItem.getName());
                }
                /*存储联系人到数据库*/
                DbUtils.getHxDaoSession(WorkContactsActivity.this).getUserBeanDao().insertOrReplace(new
                        UserBean(null,mItem.getName(),"u"+mItem.getBusinessId(),mItem.getPhotoUrl()));
                // Any other type value only stores the row and does nothing else.
                if (type==TYPE_LXR) {/*跳转聊天*/
                    if (!mItem.isGroup()) {
                        ChatActivity.start(WorkContactsActivity.this, 1,
                                "u"+mItem.getBusinessId(), mItem.getName());
                    } else {
                        // Group rows in either mode drill down by making the group's id the
                        // current level and reloading.
                        schoolGroupId = ((SchoolFlowModelCopyerBean) litsAdapter.getItem(position)).getBusinessId();
                        litsAdapter.clear();
                        nameAdapter.clear();
                        initListData();
                    }
                }
                else if (type==TYPE_TXL){/*跳转查看个人信息*/
                    if (!mItem.isGroup()) {
                        UserInfoActivity.start(WorkContactsActivity.this,mItem.getBusinessId());
                    } else {
                        schoolGroupId = ((SchoolFlowModelCopyerBean) litsAdapter.getItem(position)).getBusinessId();
                        litsAdapter.clear();
                        nameAdapter.clear();
                        initListData();
                    }

                }

            }
        });
    }

    /**
     * Asks for the school list with an empty JSON body; on success the tabs are built and the
     * first tab's top level is loaded.
     */
    private void initData() {
        MyHttpUtils.netWork(this, "7002", new JsonObject().toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @Override
            public void setData(String data) {
                super.setData(data);
                LogUtil.e(TAG, "7002:" + data);
                bean7002 = new Gson().fromJson(data, Bean7002.class);
                initTab();
                // With no school entries there is no per-tab cache slot, so no list is requested.
                if (totalAddPeople.size() != 0) {
                    initListData();
                }
            }
        });
    }

    /**
     * Loads the rows for the current tab and group. A cached level is shown at once with no
     * network call, and otherwise 7003 is requested with schoolGroupId and schoolGroupTypeId.
     */
    private void initListData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("schoolGroupId", schoolGroupId);
            jsonObject.put("schoolGroupTypeId", schoolGroupTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<SchoolFlowModelCopyerBean> datas;
        // A linear scan of the current tab's cached levels for the current group id; the first
        // match wins.
        if (totalAddPeople.size() != 0) {
            for (int i = 0; i < totalAddPeople.get(checked).size(); i++) {
                if (totalAddPeople.get(checked).get(i).getSchoolGroupId() == schoolGroupId) {
                    datas = totalAddPeople.get(checked).get(i).getDatas();
                    litsAdapter.addAll(datas);
                    nameAdapter.addAll(totalAddPeople.get(checked).get(i).getMenuListBeans());
                    if (datas.size() == 0) {
                        listView.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                    }
                    // Returning here skips the network request, so a cached level never gets a
                    // refresh from the server.
                    return;
                }
            }
        }
        // The response is cached under the tab and group it was requested for, and shown only if
        // they are still current when it arrives.
        final int requestChecked = checked;
        final int requestGroupId = schoolGroupId;
        MyHttpUtils.netWork(this, "7003", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                LogUtil.e(TAG, "7003:" + data);
                Bean7003 bean7003 = new Gson().fromJson(data, Bean7003.class);
                // Rebuilt on each response: group rows (type 2, isGroup true) come first, then
                // person rows (type 1, isGroup false).
                copyerBeanList = new ArrayList<>();
                List<Bean7003.DataBean.SchoolGroupListBean> schoolGroupList = bean7003.getData().getSchoolGroupList();
                SchoolFlowModelCopyerBean bean;
                for (int i = 0; i < schoolGroupList.size(); i++) {
                    bean = new SchoolFlowModelCopyerBean();
                    bean.setBusinessId(schoolGroupList.get(i).getId());
                    bean.setType(2);
                    bean.setGroup(true);
                    bean.setName(schoolGroupList.get(i).getName());
                    bean.setPhotoUrl(schoolGroupList.get(i).getIconUrl());
                    copyerBeanList.add(bean);
                }
                List<Bean7003.DataBean.SchoolGroupUserListBean> schoolGroupUserList = bean7003.getData().getSchoolGroupUserList();
                for (int i = 0; i < schoolGroupUserList.size(); i++) {
                    bean = new SchoolFlowModelCopyerBean();
                    bean.setBusinessId(schoolGroupUserList.get(i).getId());
                    bean.setType(1);
                    bean.setGroup(false);
                    bean.setName(schoolGroupUserList.get(i).getName());
                    bean.setPhotoUrl(schoolGroupUserList.get(i).getPhotoUrl());
                    copyerBeanList.add(bean);
                }
                // For example, the user opens group 5 on tab 0 and switches to tab 1 before the
                // reply comes; requestChecked 0 differs from checked 1, so the reply is cached
                // under tab 0 but not shown.
                boolean current = requestChecked == checked && requestGroupId == schoolGroupId;
                if (current && copyerBeanList.size() == 0) {
                    listView.setVisibility(View.GONE);
                } else if (current) {
                    listView.setVisibility(View.VISIBLE);
                }
                List<Bean7003.DataBean.MenuListBean> menuListBean = new ArrayList<>();
                // The server menu list is copied in reverse, so entries A, B, C reach the
                // breadcrumb as C, B, A.
                for (int i = bean7003.getData().getMenuList().size() - 1; i >= 0; i--) {
                    menuListBean.add(bean7003.getData().getMenuList().get(i));
                }
                // Only the first response for a tab and group pair is cached. A duplicate response
                // from overlapping requests is neither shown nor stored again.
                boolean added = false;
                if (!totlaSchoolGroupIdList.get(requestChecked).contains(requestGroupId)) {
                    added = true;
                    totlaSchoolGroupIdList.get(requestChecked).add(requestGroupId);
                    AddPeopleBean addPeopleBean = new AddPeopleBean();
                    addPeopleBean.setDatas(copyerBeanList);
                    addPeopleBean.setSchoolGroupId(requestGroupId);
                    addPeopleBean.setMenuListBeans(menuListBean);
                    // Checked flags are copied from set only at this moment; later changes to set
                    // do not reach rows that are already cached.
                    for (int i = 0; i < addPeopleBean.getDatas().size(); i++) {
                        if (set.contains(addPeopleBean.getDatas().get(i).getBusinessId())) {
                            addPeopleBean.getDatas().get(i).setChecked(true);
                        } else {
                            addPeopleBean.getDatas().get(i).setChecked(false);
                        }
                    }
                    totalAddPeople.get(requestChecked).add(addPeopleBean);
                }
                // A response that is neither new nor current leaves the adapters untouched, so
                // rows are never added twice.
                if (added && current) {
                    litsAdapter.addAll(copyerBeanList);
                    nameAdapter.addAll(menuListBean);
                }
            }
        });
    }

    /**
     * Adds one weighted radio tab per school entry and a matching empty slot in both caches, so
     * tab index, cache index and tag all agree.
     */
    private void initTab() {
        List<Bean7002.DataBean.SchoolDetailListBean> schoolDetailList = bean7002.getData().getSchoolDetailList();
        for (int i = 0; i < schoolDetailList.size(); i++) {
            RadioButton rb = new RadioButton(WorkContactsActivity.this);
            // An empty drawable takes the place of the radio circle, and weight 1 with
            // MATCH_PARENT splits the width equally among the tabs.
            rb.setButtonDrawable(new BitmapDrawable());
            rb.setText(schoolDetailList.get(i).getName());
            rb.setTextSize(14);
            rb.setTextColor(Color.parseColor("#9b9b9b"));
            rb.setGravity(Gravity.CENTER);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            // The tag is the tab's index, which the checked-change listener reads back.
            rb.setTag(i);
            rb.setLayoutParams(layoutParams);
            radioGroup.addView(rb);
            /*存放集合*/
            List<AddPeopleBean> addPeopleBean = new ArrayList<>();
            totalAddPeople.add(addPeopleBean);
            List<Integer> schoolId = new ArrayList<>();
            totlaSchoolGroupIdList.add(schoolId);
        }
        // Without any school entry there is no tab to highlight. The first tab is
        // only highlighted, not checked.
        if (schoolDetailList.size() == 0) {
            return;
        }
        RadioButton radioButton = (RadioButton)
                (radioGroup.getChildAt(0));
        radioButton.setTextColor(Color.parseColor("#333333"));
        // The first school's id becomes the type id for the first 7003 request; checked stays 0,
        // which matches this tab.
        schoolGroupTypeId = bean7002.getData().getSchoolDetailList().get(0).getId();
    }

    private void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The tag gives the index of the tapped tab, because the generated view ids carry
                // no order.
                int index = (int) (radioGroup.findViewById(i).getTag());
                RadioButton radioButton;
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    radioButton = (RadioButton) (WorkContactsActivity.this.
                            radioGroup.getChildAt(j));
                    if (index == j) {
                        checked = j;
                        radioButton.setTextColor(Color.parseColor("#333333"));
                        // The school id for the new tab is read from the stored 7002 response at
                        // the same index.
                        schoolGroupTypeId = bean7002.getData().getSchoolDetailList().get(index).getId();
                    } else {
                        radioButton.setTextColor(Color.parseColor("#9b9b9b"));
                    }
                }
                // Switching tabs always starts at the top level of the new tab, not at the group
                // last viewed there.
                schoolGroupId = 0;
                litsAdapter.clear();
                nameAdapter.clear();
                initListData();
            }
        });
        // Both adapter callbacks navigate to the group id they pass in, using the same
        // clear-and-reload sequence as a tab change.
        litsAdapter.ClickNext(new WritePeopleListAdapter.ClickNext() {
            @Override
            public void click(int schoolGroupId) {
                WorkContactsActivity.this.schoolGroupId = schoolGroupId;
                litsAdapter.clear();
                nameAdapter.clear();
                initListData();
            }
        });
        nameAdapter.ClickName(new WritePeopleNameAdapter.ClickName() {
            @Override
            public void clickName(int schoolGrouid) {
                WorkContactsActivity.this.schoolGroupId = schoolGrouid;
                litsAdapter.clear();
                nameAdapter.clear();
                initListData();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Result code 10 carries iconBean only when it holds entries; otherwise no result is set
        // before finishing.
        if (iconBean.size() != 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("iconBean", (Serializable) iconBean);
            intent.putExtras(bundle);
            setResult(10, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void setToolbar() {
        setTitle("通讯录");
        enableBackIcon();
        // The toolbar's right text opens NewGroupActivity without waiting for a result.
        setRightText("发起群聊", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WorkContactsActivity.this, NewGroupActivity.class));
            }
        });
    }
}

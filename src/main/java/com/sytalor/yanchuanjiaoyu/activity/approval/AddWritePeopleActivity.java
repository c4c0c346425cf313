/*
 * Lets the user pick people and groups from a school directory and returns the picks to the
 * caller. Request 7002 supplies one tab per school detail entry, and request 7003 supplies the
 * groups, users and menu path of one level, keyed by the current tab and group id. Each fetched
 * level is cached per tab in totalAddPeople, and its rows' checked flags hold the selection. The
 * id set, defaultIcon and intentBean track preselected and locked people. Every selection change
 * runs iconGridData, which rebuilds the bottom strip, and the finish button returns that strip's
 * list.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleIconAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleListAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleNameAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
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

/**
 * Reads the extras title, type, iconBean and defaultBean; the finish button sends the final
 * selection back under iconBean.
 */
public class AddWritePeopleActivity extends BaseActivity {
    @BindView(R.id.rl_mine_message_back)
    RelativeLayout rlMineMessageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.name_recyclerView)
    RecyclerView nameRecyclerView;
    @BindView(R.id.icon_recyclerView)
    RecyclerView iconRecyclerView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    @BindView(R.id.reload)
    Button reload;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * 进入此页面的类型
     */
    public static final int TYPE_ADDWRITE = 0;
    /**
     * In this mode tapping a group row opens that group instead of checking it; in TYPE_ADDWRITE
     * every row tap toggles the row.
     */
    public static final int TYPE_CREATEGROUP = 1;
    /**
     * 学校群ID,学校部门ID
     * 这个Id是当前选中的任务列的group_id
     */
    private int schoolGroupId = 0;
    /**
     * Id of the current tab's entry from 7002, sent with every 7003 request; it stays 0 until
     * initTab or a tab change sets it.
     */
    private int schoolGroupTypeId = 0;
    private WritePeopleNameAdapter nameAdapter;
    private WritePeopleIconAdapter iconAdapter;
    private WritePeopleListAdapter litsAdapter;
    /**
     * Stays null until a 7002 response arrives; the reload button uses this to choose which
     * request to repeat.
     */
    private Bean7002 bean7002;
    /**
     * Rebuilt on each 7003 response, holding the level's groups first and then its users.
     */
    private List<SchoolFlowModelCopyerBean> copyerBeanList;
    private Set<Integer> checkIds = new HashSet<>();
    /**
     * Index of the current tab into totalAddPeople and totlaSchoolGroupIdList, so it must stay
     * below their size, which initTab sets to the tab count.
     */
    private int checked = 0;
    /**
     * Bumped by every initListData call, cache hits included; a 7003 response whose captured
     * number no longer matches is dropped, so only the latest request fills the list.
     */
    private int listRequestSeq = 0;
    /**
     * Taken from the "type" extra, defaulting to 0, which is TYPE_ADDWRITE.
     */
    private int type;
    /**
     * Business ids counted as selected: seeded from defaultIcon, handed to the list adapter, used
     * to precheck rows of newly fetched levels, and shrunk when an icon is removed.
     */
    private Set<Integer> set = new HashSet<>();
    /**
     * Selection shown in the bottom strip and returned by the finish button.
     */
    private List<SchoolFlowModelCopyerBean> iconBean = new ArrayList<>();

    /*存储每个大分类下已加载的人员*/
    private List<List<AddPeopleBean>> totalAddPeople = new ArrayList<>();
    /*存储每个大分类下已请求过的groupID,不存在重复的ID*/
    private List<List<Integer>> totlaSchoolGroupIdList = new ArrayList<>();
    /*刚进入此页面默认要显示的人员*/
    private List<SchoolFlowModelCopyerBean> defaultIcon = new ArrayList<>();

    /*intent传来的人，删除的时候不能删除*/
    private List<SchoolFlowModelCopyerBean> intentBean = new ArrayList<>();

    /**
     * The order matters: initView reads the extras and creates the adapters and the id set that
     * the network callbacks and the listeners use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_write_people);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(title);

        // Both extras are cast without a check; a missing extra yields null, which is replaced by
        // an empty list below.
        defaultIcon = (List<SchoolFlowModelCopyerBean>) getIntent().getSerializableExtra("iconBean");
        intentBean = (List<SchoolFlowModelCopyerBean>) getIntent().getSerializableExtra("defaultBean");

        if (intentBean == null) {
            intentBean = new ArrayList<>();
        }

        if (defaultIcon == null) {
            defaultIcon = new ArrayList<>();
        }

        /*因为后面动态删除结果，需要set去判断是否删除*/
        for (int i = 0; i < defaultIcon.size(); i++) {
            // Example: a defaultIcon holding ids 5 and 9 gives the set {5, 9}, so rows 5 and 9
            // come out checked when their level is first fetched.
            set.add(defaultIcon.get(i).getBusinessId());
        }


        nameRecyclerView.setHasFixedSize(true);
        // The name strip shows the menu entries of the current level; tapping one reloads that
        // group through the ClickName callback.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        nameRecyclerView.setLayoutManager(manager);
        nameAdapter = new WritePeopleNameAdapter(this);
        nameRecyclerView.setAdapter(nameAdapter);


        iconRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        iconRecyclerView.setLayoutManager(manager1);
        iconAdapter = new WritePeopleIconAdapter(this);
        iconRecyclerView.setAdapter(iconAdapter);

        // The list adapter gets this same set instance, so removals made here affect the set it
        // holds.
        litsAdapter = new WritePeopleListAdapter(this, set);
        listView.setAdapter(litsAdapter);

        iconAdapter.addAll(defaultIcon);
        // Finishing without a tap returns the people the screen was opened with.
        iconBean.addAll(defaultIcon);
    }

    /**
     * Sends 7002 with an empty JSON body; on success it builds the tabs and loads the first tab's
     * top level.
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

                // With no tabs the per-tab lists stay empty, and initListData would fail indexing
                // them by the current tab, so the list load is skipped.
                if (totalAddPeople.size() != 0) {
                    initListData();
                }
            }
        });
    }

    /**
     * 请求列表数据
     */
    private void initListData() {
        // The number is taken before the cache lookup, so even a cache hit makes any 7003 response
        // still pending stale.
        final int requestSeq = ++listRequestSeq;
        JSONObject jsonObject = new JSONObject();
        try {
            // A schoolGroupId of 0 asks for the tab's top level, which is what a tab change sets.
            jsonObject.put("schoolGroupId", schoolGroupId);/*学校群ID,学校部门ID*/
            jsonObject.put("schoolGroupTypeId", schoolGroupTypeId);/*学校部门群类型*/
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A level already fetched under the current tab with this schoolGroupId is shown from the
        // cache without a request; its checked flags stay current because checkItem and icon
        // removal update the cached beans.
        if (totalAddPeople.size() != 0) {

            for (int i = 0; i < totalAddPeople.get(checked).size(); i++) {
                if (totalAddPeople.get(checked).get(i).getSchoolGroupId() == schoolGroupId) {
                    List<SchoolFlowModelCopyerBean> datas = totalAddPeople.get(checked).get(i).getDatas();
                    litsAdapter.addAll(datas);

                    nameAdapter.addAll(totalAddPeople.get(checked).get(i).getMenuListBeans());

                    /*判断是否设置为无数据状态*/
                    if (datas.size() == 0) {
                        listView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    }

                    // Returning here skips the 7003 request below.
                    return;
                }
            }
        }

        MyHttpUtils.netWork(this, "7003", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Only the no-network view is shown; the adapters were already cleared by the
                // caller, so the list stays empty until reload.
                llNoNet.setVisibility(View.VISIBLE);
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                // Example: tapping group A sends request 1, then tapping group B sends request 2;
                // when A's answer arrives, 1 differs from 2 and it is ignored.
                if (requestSeq != listRequestSeq) {
                    return;
                }
                llNoNet.setVisibility(View.GONE);

                LogUtil.e(TAG, "7003:" + data);

                Bean7003 bean7003 = new Gson().fromJson(data, Bean7003.class);


                copyerBeanList = new ArrayList<>();

                List<Bean7003.DataBean.SchoolGroupListBean> schoolGroupList = bean7003.getData().getSchoolGroupList();

                // Groups get type 2 and isGroup true, which makes them openable in
                // TYPE_CREATEGROUP mode.
                for (int i = 0; i < schoolGroupList.size(); i++) {
                    SchoolFlowModelCopyerBean copyerBean = new SchoolFlowModelCopyerBean();
                    copyerBean.setBusinessId(schoolGroupList.get(i).getId());
                    copyerBean.setType(2);
                    copyerBean.setGroup(true);
                    copyerBean.setName(schoolGroupList.get(i).getName());
                    copyerBean.setPhotoUrl(schoolGroupList.get(i).getIconUrl());
                    copyerBeanList.add(copyerBean);
                }

                List<Bean7003.DataBean.SchoolGroupUserListBean> schoolGroupUserList = bean7003.getData().getSchoolGroupUserList();

                // Users get type 1 and isGroup false, so tapping them always goes to checkItem.
                for (int i = 0; i < schoolGroupUserList.size(); i++) {
                    SchoolFlowModelCopyerBean copyerBean = new SchoolFlowModelCopyerBean();
                    copyerBean.setBusinessId(schoolGroupUserList.get(i).getId());
                    copyerBean.setType(1);
                    copyerBean.setGroup(false);
                    copyerBean.setName(schoolGroupUserList.get(i).getName());
                    copyerBean.setPhotoUrl(schoolGroupUserList.get(i).getPhotoUrl());
                    copyerBeanList.add(copyerBean);
                }

                /*判断是否设置为无数据状态*/
                if (copyerBeanList.size() == 0) {
                    listView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

                // The menu entries are stored in the reverse of the server's order: [a, b, c]
                // becomes [c, b, a].
                List menuList = new ArrayList<>();
                for (int i = bean7003.getData().getMenuList().size() - 1; i >= 0; i--) {
                    menuList.add(bean7003.getData().getMenuList().get(i));
                }

                // Group ids are tracked per tab, so one tab never caches the same level twice,
                // while the same id under another tab gets its own entry.
                if (!totlaSchoolGroupIdList.get(checked).contains(schoolGroupId)) {
                    totlaSchoolGroupIdList.get(checked).add(schoolGroupId);

                    AddPeopleBean addPeopleBean = new AddPeopleBean();
                    addPeopleBean.setDatas(copyerBeanList);
                    addPeopleBean.setSchoolGroupId(schoolGroupId);
                    addPeopleBean.setMenuListBeans(menuList);

                    /*对比选中状态是否选中*/
                    for (int i = 0; i < addPeopleBean.getDatas().size(); i++) {
                        if (set.contains(addPeopleBean.getDatas().get(i).getBusinessId())) {
                            addPeopleBean.getDatas().get(i).setChecked(true);

                            /*设置刚进来不可删除的用户*/
                            for (int i1 = 0; i1 < defaultIcon.size(); i1++) {
                                if (addPeopleBean.getDatas().get(i).getBusinessId() == defaultIcon.get(i1).getBusinessId()) {
                                    addPeopleBean.getDatas().get(i).setDeleteable(false);
                                }
                            }
                        } else {
                            addPeopleBean.getDatas().get(i).setChecked(false);
                        }
                    }

                    totalAddPeople.get(checked).add(addPeopleBean);
                }

                // Both adapters were cleared before this request, so these calls fill the screen
                // with just this level.
                litsAdapter.addAll(copyerBeanList);

                nameAdapter.addAll(menuList);
            }
        });


    }

    /**
     * 初始化标签
     */
    private void initTab() {
        // Adds one equal-width tab per school detail entry and, for each, an empty cache list and
        // id list, so tab index, tag and cache index always line up.
        List<Bean7002.DataBean.SchoolDetailListBean> schoolDetailList = bean7002.getData().getSchoolDetailList();

        for (int i = 0; i < schoolDetailList.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            // An empty drawable hides the radio indicator, leaving only the text as the tab.
            radioButton.setButtonDrawable(new BitmapDrawable());
            radioButton.setText(schoolDetailList.get(i).getName());
            radioButton.setTextSize(14);
            radioButton.setTextColor(Color.parseColor("#9b9b9b"));
            radioButton.setGravity(Gravity.CENTER);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, 1);
            // The index stored as tag is how the change listener finds the tab's position and its
            // 7002 entry.
            radioButton.setTag(i);
            radioButton.setLayoutParams(layoutParams);

            radioGroup.addView(radioButton);

            List<AddPeopleBean> addPeopleBeans = new ArrayList<>();

            totalAddPeople.add(addPeopleBeans);

            List<Integer> ids = new ArrayList<>();

            totlaSchoolGroupIdList.add(ids);
        }

        // Without any tab there is nothing to show. The first tab is shown as current, and its id
        // is used for the first 7003 request.
        if (schoolDetailList.size() == 0) {
            return;
        }
        // The first tab is only recolored, not checked, so a first tap on it still fires the
        // change listener, which then finds its level in the cache.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setTextColor(Color.parseColor("#333333"));

        schoolGroupTypeId = bean7002.getData().getSchoolDetailList().get(0).getId();
    }

    private void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                RadioButton childAt = (RadioButton) group.findViewById(checkedId);
                // The tag gives the tab index; the loop recolors every tab and records the index
                // and type id for the tapped one.
                int tag = (int) childAt.getTag();
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                    if (tag == i) {
                        checked = i;
                        radioButton.setTextColor(Color.parseColor("#333333"));

                        schoolGroupTypeId = bean7002.getData().getSchoolDetailList().get(tag).getId();
                    } else {
                        radioButton.setTextColor(Color.parseColor("#9b9b9b"));
                    }
                }
                // Switching tabs always returns to the top level, and both adapters are cleared
                // before loading.
                schoolGroupId = 0;
                litsAdapter.clear();
                nameAdapter.clear();
                initListData();
            }
        });

        /*ListVIew事件*/
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SchoolFlowModelCopyerBean bean = (SchoolFlowModelCopyerBean) litsAdapter.getItem(position);

                // Only the two declared types react to row taps; any other type value ignores
                // them.
                switch (type) {
                    case TYPE_ADDWRITE:
                        checkItem(position, bean);
                        break;
                    case TYPE_CREATEGROUP:
                        if (bean.isGroup()) {
                            // Opening a group replaces the list and menu path with that group's
                            // level, served from the cache when it was seen before.
                            schoolGroupId = bean.getBusinessId();
                            litsAdapter.clear();
                            nameAdapter.clear();
                            initListData();
                        } else {
                            checkItem(position, bean);
                        }
                        break;
                    default:
                        break;
                }

            }

            /**
             * 去选人
             */
            private void checkItem(int position, SchoolFlowModelCopyerBean bean) {
                /*intent传来的人，删除的时候不能删除*/
                for (int i = 0; i < intentBean.size(); i++) {
                    // People from the defaultBean extra are locked: a toast refuses the change and
                    // nothing is toggled.
                    if (intentBean.get(i).getBusinessId() == bean.getBusinessId()) {
                        Toast.makeText(AddWritePeopleActivity.this, "不可删除此抄送人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The flag returned by the adapter is copied below into every cached bean with the
                // same id.
                boolean ischecked = litsAdapter.changeTag(position);


                // Removing the tapped person from defaultIcon stops iconGridData from adding them
                // unconditionally, so their cached checked flag alone decides.
                for (int i = 0; i < defaultIcon.size(); i++) {
                    if (defaultIcon.get(i).getBusinessId() == bean.getBusinessId()) {
                        defaultIcon.remove(i);
                    }
                }

                // The same person can appear in several levels and tabs, so every cached copy gets
                // the new flag.
                for (int i = 0; i < totalAddPeople.size(); i++) {
                    for (int j = 0; j < totalAddPeople.get(i).size(); j++) {
                        AddPeopleBean addPeopleBean = totalAddPeople.get(i).get(j);
                        for (int k = 0; k < addPeopleBean.getDatas().size(); k++) {
                            if (addPeopleBean.getDatas().get(k).getBusinessId() == litsAdapter.getDatas().get(position).getBusinessId()) {
                                addPeopleBean.getDatas().get(k).setChecked(ischecked);
                            }
                        }
                    }
                }

                // The bottom strip is rebuilt after every toggle.
                iconGridData();
            }
        });

        /*点击子View,具体的点击子View事件见Adapter*/
        litsAdapter.ClickNext(new WritePeopleListAdapter.ClickNext() {
            @Override
            public void click(int schoolgroupId) {
                // A child-view tap inside a group row opens that group's level, like a row tap in
                // TYPE_CREATEGROUP mode.
                schoolGroupId = schoolgroupId;
                litsAdapter.clear();
                nameAdapter.clear();
                initListData();
            }
        });
        /*点击Name中的名字*/
        nameAdapter.ClickName(new WritePeopleNameAdapter.ClickName() {
            @Override
            public void clickName(int schoolgroupId) {
                // Tapping a menu entry jumps back to that level, usually served from the cache.
                schoolGroupId = schoolgroupId;
                litsAdapter.clear();
                nameAdapter.clear();
                initListData();
            }
        });

        /*设置删除图片事件*/
        iconAdapter.setClickIcon(new WritePeopleIconAdapter.ClickIcon() {
            @Override
            public void clickIcon(int businessId, int pos) {
                // Locked people cannot be removed from the strip either.
                for (int i = 0; i < intentBean.size(); i++) {
                    if (businessId == intentBean.get(i).getBusinessId()) {
                        Toast.makeText(AddWritePeopleActivity.this, "不可删除此抄送人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Unchecks every cached copy of the person and drops the id from the set, so
                // levels fetched later do not precheck them again.
                for (int i = 0; i < totalAddPeople.size(); i++) {
                    for (int j = 0; j < totalAddPeople.get(i).size(); j++) {
                        List<SchoolFlowModelCopyerBean> datas = totalAddPeople.get(i).get(j).getDatas();
                        for (int k = 0; k < datas.size(); k++) {
                            if (datas.get(k).getBusinessId() == businessId) {
                                datas.get(k).setChecked(false);

                                set.remove(businessId);
                            }
                        }

                    }
                }
                // Refreshes the visible rows so the current level shows the removed person as
                // unchecked.
                litsAdapter.notifyDataSetChanged();
                iconGridData();
            }
        });
    }

    /**
     * 设置下面的图片
     */
    private void iconGridData() {
        // Starts from defaultIcon, then adds each checked cached row whose id is not yet present.
        // Example: defaultIcon [7] with cached rows 7 and 8 checked gives [7, 8], with 7 added
        // once.
        iconBean.clear();
        iconAdapter.clear();

        iconBean.addAll(defaultIcon);

        for (int i = 0; i < totalAddPeople.size(); i++) {
            for (int j = 0; j < totalAddPeople.get(i).size(); j++) {
                List<SchoolFlowModelCopyerBean> datas = totalAddPeople.get(i).get(j).getDatas();
                for (int k = 0; k < datas.size(); k++) {
                    if (datas.get(k).isChecked()) {
                        boolean isFind = false;
                        for (int l = 0; l < iconBean.size(); l++) {
                            if (iconBean.get(l).getBusinessId() == datas.get(k).getBusinessId()) {
                                isFind = true;
                            }
                        }
                        if (!isFind) {
                            iconBean.add(datas.get(k));
                        }
                    } else {
                        // Unchecked cached rows are taken out of the strip's list by object
                        // removal.
                        iconBean.remove(datas.get(k));
                    }
                }
            }
        }

        // The adapter was cleared above, so it ends up holding exactly the rebuilt list.
        iconAdapter.addAll(iconBean);

    }

    /**
     * Handles the reload button and the back button.
     */
    @OnClick({R.id.reload, R.id.rl_mine_message_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reload:
                // Runs 7002 again only when the tabs are not loaded yet; otherwise reloads the list.
                if (bean7002 == null) {
                    // Reloading 7002 also rebuilds the tabs and the first tab's list in its
                    // callback.
                    initData();
                } else {
                    initListData();
                }
                break;
            case R.id.rl_mine_message_back:
                // Going back finishes without setting a result, so the caller gets no iconBean
                // extra.
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns iconBean under the key "iconBean" with result code 0x0A; the Serializable cast holds
     * because the field is an ArrayList.
     */
    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("iconBean", (Serializable) iconBean);
        intent.putExtras(bundle);
        setResult(0x0A, intent);
        finish();
    }
}

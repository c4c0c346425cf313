/*
 * Shows a paged list of school activities for one of three page kinds, filtered by activity type
 * and activity status. onCreate reads pageType, builds a drop-down popup, fills the fixed status
 * list, requests the type list ("9005"), and requests the first page of activities ("9004")
 * without waiting for the type reply. pageNo, spType and flowUserStatus are shared state that
 * every 9004 request reads. Each full refresh (pull-down, filter pick, reload, resume, matching
 * activity result) clears the adapter and sets pageNo to 1 before calling initListData. One popup
 * and adapter serve both filters, and Checked records which list they show, so item clicks update
 * the right selection.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.ActivityApprovalListAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WaitMeApprovePopAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean9004;
import com.sytalor.yanchuanjiaoyu.bean.Bean9005;
import com.sytalor.yanchuanjiaoyu.bean.WaitMeApprovalPopBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityApprovalListActivity extends BaseActivity {
    @BindView(R.id.rlconsultation_detail_back)
    RelativeLayout rlconsultationDetailBack;
    @BindView(R.id.titlee)
    TextView tvTitle;
    @BindView(R.id.tv_spType)
    TextView tvSpType;
    @BindView(R.id.tv_flowUserStatus)
    TextView tvFlowUserStatus;
    @BindView(R.id.listView)
    PullToRefreshListView listView;
    @BindView(R.id.noNetwork)
    ImageView noNetwork;
    @BindView(R.id.reload)
    Button reload;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private View pop_view;
    private PopupWindow popupWindow;
    private ListView pop_listView;
    private WaitMeApprovePopAdapter popAdapter;
    private ActivityApprovalListAdapter adapter;
    private List<WaitMeApprovalPopBean> spTypeList;//活动类型列表
    private List<WaitMeApprovalPopBean> flowUserStatusList;//活动状态列表
    private int flowStatus = 1;
    /**
     * initStatesList overwrites this with the first entry's 9 before any request is sent.
     */
    private int flowUserStatus = 0;//活动状态 9全部、0未开始、1进行中、2结束、-1取消
    private int pageType = 1;//页面类型：1--待参与活动、2--我发起的活动、3--公开活动
    private int spType = 0;//活动类型
    private int pageSize = 10;//页大小
    private int pageNo = 1;//当前页
    private int Checked = 0;//弹窗当前显示的列表：0--活动类型、1--活动状态
    /**
     * Stops the first onResume from loading again, since onCreate has already requested page 1.
     */
    boolean isFirst = true;

    /**
     * description:活动审核
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_list);
        ButterKnife.bind(this);
        initView();
        initStatesList();
        initKindData();
        initListData();
        initListener();
    }

    private void initStatesList() {
        flowUserStatusList = new ArrayList<>();
        flowUserStatusList.add(new WaitMeApprovalPopBean("全部", 9));
        flowUserStatusList.add(new WaitMeApprovalPopBean("未开始", 0));
        flowUserStatusList.add(new WaitMeApprovalPopBean("进行中", 1));
        flowUserStatusList.add(new WaitMeApprovalPopBean("结束", 2));
        flowUserStatusList.add(new WaitMeApprovalPopBean("取消", -1));
        // The default filter is the list's first entry, whose type is 9.
        flowUserStatus = flowUserStatusList.get(0).getType();
        tvFlowUserStatus.setText(flowUserStatusList.get(0).getName());
    }

    private void initView() {
        // Defaults to 1 when no extra is given; a value outside 1–3 leaves the layout's own title
        // text.
        pageType = getIntent().getIntExtra("pageType", 1);
        pop_view = LayoutInflater.from(this).inflate(R.layout.wait_approve_pop_view, null);
        popupWindow = new PopupWindow(pop_view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background is set so that touches outside the window and the back key can dismiss it
        // on older Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        pop_listView = (ListView) pop_view.findViewById(R.id.listView);
        popAdapter = new WaitMeApprovePopAdapter(this);
        pop_listView.setAdapter(popAdapter);
        adapter = new ActivityApprovalListAdapter(this);
        listView.setAdapter(adapter);
        if (pageType == 1) {
            tvTitle.setText("待参与活动");
        } else if (pageType == 2) {
            tvTitle.setText("我发起的活动");
        } else if (pageType == 3) {
            tvTitle.setText("公开活动");
        }
    }

    private void initKindData() {
        // Sends an empty JSON object; the reply becomes spTypeList and selects its first type, but
        // the list already loaded is not refetched here.
        MyHttpUtils.netWork(this, "9005", new JSONObject().toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e(TAG, "9005response:" + response);
                Bean9005 bean9005 = new Gson().fromJson(response, Bean9005.class);
                List<Bean9005.DataBean.SchoolActivityModelTypeListBean> schoolActivityModelTypeList = bean9005.getData().getSchoolActivityModelTypeList();
                // Only later 9004 requests use this new type.
                spType = schoolActivityModelTypeList.get(0).getType();//默认选中第一项
                spTypeList = new ArrayList<>();
                for (int i = 0; i < schoolActivityModelTypeList.size(); i++) {
                    spTypeList.add(new WaitMeApprovalPopBean(schoolActivityModelTypeList.get(i).getName(), schoolActivityModelTypeList.get(i).getType()));
                }
                tvSpType.setText(spTypeList.get(0).getName());
            }
        });
    }

    @Override
    protected void onResume() {
        if (!isFirst) {
            // Reloads from page 1 each time the screen returns to the front, such as after closing
            // a detail page.
            adapter.clear();
            pageNo = 1;
            initListData();
        }
        isFirst = false;
        super.onResume();
    }

    /**
     * description:获取活动列表数据
     */
    private void initListData() {
        // Read before the increment below, so it tests the page being requested; page 1 undoes any
        // earlier switch to pull-down only.
        if (pageNo == 1) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activityStatus", flowUserStatus);//活动状态
            jsonObject.put("pageType", pageType);
            jsonObject.put("activityType", spType);
            // Post-increment sends the current page, then advances: with pageNo 1 the request asks
            // for page 1 and the field becomes 2, ready for the next pull-up.
            jsonObject.put("pageNo", pageNo++);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "9004", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onRefreshComplete();
                DialogUtils.dismiss();
                listView.setVisibility(View.GONE);
                llNoNet.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                listView.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
                listView.onRefreshComplete();
                Bean9004 bean = new Gson().fromJson(response, Bean9004.class);
                // On the last page pull-up is turned off. A pull-down or any new query from page 1 turns it
                // back on.
                if (bean.getData().getPageTotal() == bean.getData().getPageNo()) {
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // When there is no data, the decrement undoes the increment from the request:
                // after asking for page 1, pageNo returns from 2 to 1.
                if (bean.getData().getPageTotal() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    pageNo--;
                } else {
                    llNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                // Visibility and pull mode are already set, so a null list only skips appending.
                if (bean.getData().getUserSchoolActivityOrderList() == null) return;
                // Appends rather than replaces, so pulled-up pages build up until a refresh clears
                // the adapter.
                adapter.addAll(bean.getData().getUserSchoolActivityOrderList());
            }
        });
    }

    /**
     * description:点击事件
     */
    private void initListener() {
        pop_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position indexes popAdapter, which holds exactly the list that Checked names, so
                // the same index is valid in spTypeList or flowUserStatusList.
                WaitMeApprovalPopBean item = (WaitMeApprovalPopBean) popAdapter.getItem(position);
                switch (Checked) {
                    case 0:
                        spType = item.getType();
                        for (int i = 0; i < spTypeList.size(); i++) {
                            if (position == i) {
                                // The tag marks the single chosen row; every other row in that
                                // list is reset to false in the same loop.
                                spTypeList.get(i).setTag(true);//通过状态设置选中
                                tvSpType.setText(spTypeList.get(i).getName());
                            } else {
                                spTypeList.get(i).setTag(false);
                            }
                        }
                        break;
                    case 1:
                        flowUserStatus = item.getType();
                        for (int i = 0; i < flowUserStatusList.size(); i++) {
                            if (position == i) {
                                flowUserStatusList.get(i).setTag(true);//通过状态设置选中
                                tvFlowUserStatus.setText(flowUserStatusList.get(i).getName());
                            } else {
                                flowUserStatusList.get(i).setTag(false);
                            }
                        }
                        break;
                }
                // Redraws the tags, then starts the filtered list over from page 1.
                popAdapter.notifyDataSetChanged();
                pageNo = 1;
                popupWindow.dismiss();
                adapter.clear();
                initListData();
            }
        });
        // Tapping tv_bg closes the popup without changing either filter.
        pop_view.findViewById(R.id.tv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        listView.setMode(PullToRefreshBase.Mode.BOTH);//同时支持顶部下拉刷新和底部上拉加载更多
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Restores pull-up in case reaching the last page turned it off.
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                adapter.clear();
                pageNo = 1;
                initListData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // pageNo was already advanced by the previous request, so this asks for the next
                // page.
                initListData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts a header row, so position is one ahead of the
                // adapter data: tapping the first activity gives position 1 and index 0.
                startActivity(new Intent(ActivityApprovalListActivity.this, ActivityApprovalDetailActivity.class)
                        .putExtra("shenPiId", ((Bean9004.DataBean.UserSchoolActivityOrderListBean) adapter.getDatas().get(position - 1)).getId()));
            }
        });
    }

    /**
     * description:获取id列表
     */

    private int[] getIds(List<Bean9004.DataBean.UserSchoolActivityOrderListBean> datas) {
        int[] ids = new int[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            ids[i] = datas.get(i).getId();
        }
        return ids;
    }


    /**
     * The back row finishes the screen, the two filter labels open the shared popup, and reload
     * refetches types and page 1.
     */
    @OnClick({R.id.rlconsultation_detail_back, R.id.tv_spType, R.id.tv_flowUserStatus, R.id.reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlconsultation_detail_back:
                finish();
                break;
            case R.id.tv_spType:
                Checked = 0;
                popAdapter.clear();
                // spTypeList stays null until the 9005 reply arrives; until then the type popup
                // opens with no rows.
                if (spTypeList != null) popAdapter.addAll(spTypeList);
                popupWindow.showAsDropDown(tvSpType);
                break;
            case R.id.tv_flowUserStatus:
                Checked = 1;
                popAdapter.clear();
                popAdapter.addAll(flowUserStatusList);
                // The status popup is anchored under tvSpType, the same as the type popup.
                popupWindow.showAsDropDown(tvSpType);
                break;
            case R.id.reload:
                // Clearing popAdapter empties any open list; the types are fetched again and the
                // activity list restarts at page 1.
                popAdapter.clear();
                initKindData();
                adapter.clear();
                pageNo = 1;
                initListData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request code and a result code of 10 together trigger the reload from page 1; any
        // other result is ignored.
        if (requestCode == 10&&resultCode == 10) {
            adapter.clear();
            pageNo = 1;
            initListData();
        }
    }


}

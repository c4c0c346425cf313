/*
 * Shows a paged, filterable list of approval flow orders for one of three views, chosen by the
 * "pageType" intent extra and loaded with request code "7005". onCreate builds a shared popup,
 * fills the two fixed status lists, asks "7008" for the approval types, then requests page 1. A
 * popup choice, a keyboard search, a pull-down, or a result from FilterActivity or
 * ApprovalDetailActivity each resets pageNo to 1, clears the adapter and calls initListData again;
 * a pull-up raises pageNo and appends rows. The filter fields are shared state, read each time a
 * request body is built, and Checked records which filter the single popup list is showing.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.sytalor.yanchuanjiaoyu.adapter.WaitMeApprovalAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WaitMeApprovePopAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean7005;
import com.sytalor.yanchuanjiaoyu.bean.Bean7008;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.bean.WaitMeApprovalPopBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitMeApprovalActivity extends BaseActivity {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.etSearch) EditText etSearch;
    @BindView(R.id.tvSearch) TextView tvSearch;
    @BindView(R.id.listView) PullToRefreshListView listView;
    @BindView(R.id.llRight) LinearLayout llRight;
    @BindView(R.id.llKind) LinearLayout llKind;
    @BindView(R.id.tv_spType) TextView tvSpType;
    @BindView(R.id.tv_flowUserStatus) TextView tvFlowUserStatus;
    @BindView(R.id.tv_flowStatus) TextView tvFlowStatus;
    @BindView(R.id.ll_no_data) LinearLayout llNoData;
    @BindView(R.id.ll_no_net) LinearLayout llNoNet;
    @BindView(R.id.reload) Button reload;
    @BindView(R.id.noNetwork) ImageView noNetwork;
    /**
     * Options for the drop-downs; spTypeList stays null until the "7008" reply is parsed, which is
     * why the approval-type tap checks for null before filling the popup.
     */
    private List<WaitMeApprovalPopBean> flowUserStatusList;
    private List<WaitMeApprovalPopBean> flowStatusList;
    private List<WaitMeApprovalPopBean> spTypeList;

    @BindView(R.id.ivSearch) ImageView ivSearch;
    private PopupWindow popupWindow;
    private View pop_view;
    private ListView pop_listView;
    private WaitMeApprovePopAdapter popAdapter;
    private WaitMeApprovalAdapter adapter;
    /**
     * Starting values only: initStatesList replaces flowStatus with 3 and flowUserStatus with 0,
     * the first entries of their lists.
     */
    private int flowStatus=1;
    private int flowUserStatus=0;
    /**
     * 1, 2 or 3 picks the title and the hidden filters in initView, and is sent with every list
     * request.
     */
    private int pageType=1;
    private int spType=0;
    private int pageSize=10;
    /**
     * One-based page sent with each request; raised by pull-up and set back to 1 by every new
     * query.
     */
    private int pageNo=1;
    /**
     * Which filter the popup is showing: 0 approval type, 1 my approval status, 2 flow status. It
     * is set when a tab is tapped and read when a popup row is chosen.
     */
    private int Checked=0;
    /**
     * Both stay null until FilterActivity returns; Android's JSONObject.put with a null value
     * removes the key, so the time range is left out of the request until then.
     */
    String start,end;
    /**
     * Set once a keyword search has run, so Cancel reloads only when the keyword actually shaped
     * the list.
     */
    boolean searchTag=false;
    /**
     * Approvers picked in FilterActivity, serialized into approverIdLst; while empty, the request
     * carries an empty array.
     */
    ArrayList<SchoolFlowModelCopyerBean> beans =new ArrayList<>();
    /**
     * Raw "7008" reply, kept so FilterActivity can be given the same type list.
     */
    String reponse7008;
    Bean7008 bean7008;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_me_approval);
        ButterKnife.bind(this);
        // Order matters: initView reads pageType and attaches the list adapter, and initStatesList
        // sets the status defaults, before initListData builds its request. initKindData is
        // asynchronous, so the first page request is built with spType still 0 unless the reply
        // has already arrived.
        initView();
        initStatesList();
        initKindData();
        initListData();
        initListener();
    }

    private void initStatesList() {
        flowUserStatusList=new ArrayList<>();
        flowStatusList =new ArrayList<>();
        //审批状态 -2：撤销 -1：拒绝 1：审批中 2：审批通过 3：所有状态
        flowStatusList.add(new WaitMeApprovalPopBean("所有状态",3));
        flowStatusList.add(new WaitMeApprovalPopBean("撤销",-2));
        flowStatusList.add(new WaitMeApprovalPopBean("拒绝",-1));
        flowStatusList.add(new WaitMeApprovalPopBean("审批中",1));
        flowStatusList.add(new WaitMeApprovalPopBean("审批通过",2));
        //我的审批状态 0：所有状态 1：我未审批 2：我已审批 3：待审批
        flowUserStatusList.add(new WaitMeApprovalPopBean("所有状态",0));
        flowUserStatusList.add(new WaitMeApprovalPopBean("我未审批",1));
        flowUserStatusList.add(new WaitMeApprovalPopBean("我已审批",2));
        flowUserStatusList.add(new WaitMeApprovalPopBean("待审批",3));
        // The defaults come from index 0 of each list, so reordering the entries changes the
        // starting filter (here flowUserStatus 0 and flowStatus 3).
        flowUserStatus=flowUserStatusList.get(0).getType();
        flowStatus=flowStatusList.get(0).getType();
    }

    private void initView() {

        // With no extra the view is 1; a value other than 1, 2 or 3 leaves the layout's own title
        // and shows every filter.
        pageType = getIntent().getIntExtra("pageType", 1);

        pop_view = LayoutInflater.from(this).inflate(R.layout.wait_approve_pop_view, null);
        popupWindow = new PopupWindow(pop_view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is needed for the outside-touch setting to dismiss the popup on
        // older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        pop_listView = (ListView) pop_view.findViewById(R.id.listView);
        popAdapter = new WaitMeApprovePopAdapter(this);
        pop_listView.setAdapter(popAdapter);

        adapter = new WaitMeApprovalAdapter(this);
        listView.setAdapter(adapter);
        // View 2 hides the my-approval-status tab, and view 3 hides both status tabs, leaving only
        // the approval type filter.
        if (pageType == 1) {
            tvTitle.setText("待我审批");
        } else if (pageType == 2) {
            tvTitle.setText("我发起的");
            tvFlowUserStatus.setVisibility(View.GONE);
        } else if (pageType == 3) {
            tvTitle.setText("抄送我的");
            tvFlowUserStatus.setVisibility(View.GONE);
            tvFlowStatus.setVisibility(View.GONE);
        }
    }



    private void initKindData() {
        JSONObject jsonObject=new JSONObject();
        // Sends an empty JSON object "{}" as the body.
        MyHttpUtils.netWork(this, "7008", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String s) {
                super.setData(s);
                LogUtil.e(TAG,"7008:"+s);
                reponse7008=s;
                bean7008 = new Gson().fromJson(s,Bean7008.class);

                // Requires at least one type in the reply: the first type becomes the active
                // spType and its name the tab label.
                spType = bean7008.getData().getSchoolFlowModelTypeList().get(0).getType();
                List<Bean7008.DataBean.SchoolFlowModelTypeListBean> schoolFlowModelTypeList = bean7008.getData().getSchoolFlowModelTypeList();
                spTypeList=new ArrayList<>();
                // Types are copied in server order, so popup row i matches spTypeList index i,
                // which the row-click handler relies on.
                for (int i = 0; i < schoolFlowModelTypeList.size(); i++) {
                    spTypeList.add(new WaitMeApprovalPopBean(schoolFlowModelTypeList.get(i).getName(), schoolFlowModelTypeList.get(i).getType()));
                }
                tvSpType.setText(spTypeList.get(0).getName());

            }
        });
    }

    private void initListData() {
        // A load of page 1 turns pull-up paging back on, since an earlier last page may have left
        // the list in PULL_FROM_START.
        if (pageNo==1){
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        JSONObject object=new JSONObject();
         try {
             object.put("flowStatus",flowStatus);
             object.put("flowUserStatus",flowUserStatus);
             object.put("pageType",pageType);
             // The approval type is sent as a string here, for example 0 becomes "0".
             object.put("spType",spType+"");
             object.put("pageSize",pageSize);
             // Gson writes the approver list as JSON text, which is parsed back into a JSONArray
             // so it nests as an array and not as a quoted string.
             String s = new Gson().toJson(beans);
             object.put("approverIdLst",new JSONArray(s));
             object.put("endTime",end);
             // The keyword is trimmed; it is an empty string when the search bar is closed,
             // because Cancel clears it.
             object.put("keyWord",etSearch.getText().toString().trim());
             object.put("pageNo",pageNo);
             object.put("startTime",start);

         } catch (JSONException e) {
             e.printStackTrace();
         }

        MyHttpUtils.netWork(this, "7005", object.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onRefreshComplete();
                DialogUtils.dismiss();

                // On a failed request the list is hidden and the no-network panel, which holds the
                // reload button, is shown instead.
                listView.setVisibility(View.GONE);
                llNoNet.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // Ends the refresh animation and closes any dialog once a response arrives,
                // whether or not setData then finds rows.
                super.onResponse(response, id);
                listView.onRefreshComplete();
                DialogUtils.dismiss();
            }

            @Override
            public void setData(String s) {
                super.setData(s);
                listView.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
                LogUtil.showLargeLog("7005:"+s, 3500,TAG);

                listView.onRefreshComplete();
                // Example of the check below: pageTotal 3 with pageNo 3 leaves only pull-down;
                // pageTotal 3 with pageNo 2 keeps both directions.
                Bean7005 bean = new Gson().fromJson(s, Bean7005.class);
                // On the last page, pull-up paging is turned off; a pull-down or any new query
                // from page 1 puts the mode back to BOTH.
                if (bean.getData().getPageTotal()==bean.getData().getPageNo()){
                    //没有更多数据
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                if (bean.getData().getPageTotal()==0){
                    //总页数为0，无数据
                    llNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    // An empty result steps pageNo back; for example, an empty reply to page 1
                    // leaves pageNo at 0, so the next pull-up asks for page 1 again.
                    pageNo--;
                }else {
                    llNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }

                // Rows are always appended, so each caller that starts again from page 1 clears
                // the adapter before calling here.
                adapter.addAll(bean.getData().getUserSchoolFlowOrderList());
            }
        });
    }

    private void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning true consumes it,
                // and any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo=1;
                    searchTag=true;
                    adapter.clear();
                    initListData();
                    return true;
                }
                return false;
            }
        });
        pop_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup adapter holds whichever list the last tapped tab loaded, so position
                // indexes that same list.
                WaitMeApprovalPopBean item = (WaitMeApprovalPopBean) popAdapter.getItem(position);
                switch (Checked){
                    case 0:
                        spType=item.getType();
                        // Only the chosen row is tagged true and all others false, and its name
                        // becomes the tab label.
                        for (int i = 0; i < spTypeList.size(); i++) {
                            if (position==i){
                                spTypeList.get(i).setTag(true);
                                tvSpType.setText(spTypeList.get(i).getName());
                            }else {
                                spTypeList.get(i).setTag(false);
                            }
                        }
                        break;
                    case 1:
                        flowUserStatus=item.getType();
                        for (int i = 0; i < flowUserStatusList.size(); i++) {
                            if (position==i){
                                flowUserStatusList.get(i).setTag(true);
                                tvFlowUserStatus.setText( flowUserStatusList.get(i).getName());
                            }else {
                                flowUserStatusList.get(i).setTag(false);
                            }
                        }
                        break;
                    case 2:
                        flowStatus=item.getType();
                        for (int i = 0; i < flowStatusList.size(); i++) {
                            if (position==i){
                                flowStatusList.get(i).setTag(true);
                                tvFlowStatus.setText( flowStatusList.get(i).getName());
                            }else {
                                flowStatusList.get(i).setTag(false);
                            }
                        }
                        break;
                }
                // After any choice the popup rows are redrawn, paging restarts at 1, the popup
                // closes and the list reloads with the new filter.
                popAdapter.notifyDataSetChanged();
                pageNo=1;
                popupWindow.dismiss();
                adapter.clear();
                initListData();
            }
        });
        // Tapping the popup's background view closes it without changing any filter.
        pop_view.findViewById(R.id.tv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down is a full restart: both pull directions come back, the rows are
                // cleared, and page 1 is requested.
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                adapter.clear();
                pageNo=1;
                initListData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up fetches the next page with the same filters, and setData appends its
                // rows below the current ones.
                pageNo++;
                initListData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getIds(adapter.getDatas());
                // Positions reported by the pull-to-refresh list count its header as row 0, so the
                // adapter index is position minus one.
                Bean7005.DataBean.UserSchoolFlowOrderListBean item = (Bean7005.DataBean.UserSchoolFlowOrderListBean) adapter.getItem(position - 1);
                // Request code 10; if the detail screen finishes with result 20, onActivityResult
                // reloads from page 1.
                startActivityForResult(new Intent(WaitMeApprovalActivity.this,ApprovalDetailActivity.class).putExtra("shenPiId",item.getId()),10);
            }
        });
    }

    /**
     * Builds the same filter body as initListData but sends spType as a number and uses request
     * code "1901". It does not reset the list mode on page 1 and handles the reply the same way.
     */
    private void getSearchData() {
        searchTag=true;
        JSONObject object=new JSONObject();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = sdf.format(new Date());
        try {
            String s = new Gson().toJson(beans);
            object.put("approverIdLst",new JSONArray(s));
            object.put("endTime",end);
            object.put("keyWord",etSearch.getText().toString().trim());
            object.put("pageNo",pageNo);
            object.put("pageSize",pageSize);
            object.put("pageType",pageType);
            object.put("spType",spType);
            object.put("startTime",start);
            object.put("flowStatus",flowStatus);
            object.put("flowUserStatus",flowUserStatus);
         }catch (JSONException e) {
             e.printStackTrace();
         }

        MyHttpUtils.netWork(this, "1901", object.toString(), new AESdecodeCallBack() {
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
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                listView.onRefreshComplete();
                DialogUtils.dismiss();
            }

            @Override
            public void setData(String s) {
                super.setData(s);
                listView.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
                LogUtil.showLargeLog("1901:"+s, 3500,TAG);
                listView.onRefreshComplete();
                Bean7005 bean = new Gson().fromJson(s, Bean7005.class);
                // On the last page pull-up is turned off, as in initListData.
                if (bean.getData().getPageTotal()==bean.getData().getPageNo()){
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

                if (bean.getData().getPageTotal()==0){
                    //总页数为0，无数据
                    llNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    pageNo--;
                }else {
                    llNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                adapter.addAll(bean.getData().getUserSchoolFlowOrderList());
            }
        });
    }
    /**
     * Collects the id of each row in adapter order into an int array; an empty list gives an empty
     * array.
     */
    private int[] getIds(List<Bean7005.DataBean.UserSchoolFlowOrderListBean> flowIdLst){

        int[] ids=new int[flowIdLst.size()];
        for (int i = 0; i < flowIdLst.size(); i++) {
            ids[i]=(flowIdLst.get(i).getId());
        }
        return ids;

    }

    /**
     * A single handler serves every tappable view in the header bar, the filter tabs and the
     * reload button.
     */
    @OnClick({R.id.rlBack, R.id.tvCancel, R.id.ivSearch, R.id.tvSearch, R.id.tv_spType, R.id.tv_flowUserStatus,R.id.tv_flowStatus,R.id.reload})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvCancel:
                // Cancel closes the search bar, restores the filter tabs and clears the keyword,
                // then reloads only if a search had run.
                llKind.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                llRight.setVisibility(View.VISIBLE);
                etSearch.setText("");

                if (searchTag){
                    pageNo=1;
                    searchTag=false;
                    adapter.clear();
                    initListData();
                }

                break;
            case R.id.ivSearch:
                llKind.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.GONE);
                break;
            case R.id.tvSearch:
                // Hands the raw "7008" reply to FilterActivity under request code 1; it is null if
                // that reply has not yet come.
                startActivityForResult(new Intent(mContext, FilterActivity.class).putExtra("bean",reponse7008), 1);
                break;
            case R.id.tv_spType:
                Checked=0;
                popAdapter.clear();
                // The approval-type popup is empty until the "7008" reply has filled spTypeList.
                if (spTypeList!=null){
                    popAdapter.addAll(spTypeList);
                }

                popupWindow.showAsDropDown(tvSpType);
                break;
            case R.id.tv_flowUserStatus:
                Checked=1;
                popAdapter.clear();
                popAdapter.addAll(flowUserStatusList);
                // All three popups anchor below the approval type tab, so they open in the same
                // place.
                popupWindow.showAsDropDown(tvSpType);
                break;
            case R.id.tv_flowStatus:
                Checked=2;
                popAdapter.clear();
                popAdapter.addAll(flowStatusList);
                popupWindow.showAsDropDown(tvSpType);
                break;
            case R.id.reload:
                // Repeats both startup requests using the current filters and pageNo.
                popAdapter.clear();
                initKindData();
                initListData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 10 with result 20 comes from the detail screen; request 1 with result 1 comes
        // from FilterActivity with new filters.
        if (requestCode == 10 && resultCode == 20) {
            pageNo=1;
            adapter.clear();
            initListData();
        }else if (requestCode==1 && resultCode==1){

            start=data.getStringExtra("start");
            end=data.getStringExtra("end");
            // The approver list and time range are replaced by those from FilterActivity; spType
            // falls back to 0 when the extra is missing.
            beans= data.getParcelableArrayListExtra("beans");
            spType = data.getIntExtra("spType", 0);
            pageNo=1;
            adapter.clear();
            initListData();
        }
    }
}

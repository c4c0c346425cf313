/*
 * Lists one organization's devices in a paged, pull-to-refresh list and filters them by building
 * and by status through two drop-down popups. Every filter pick, refresh or load-more edits the
 * shared GetDevicesRequest and then calls initList, which clears the rows when the page number is
 * 1 and appends them otherwise. Both popups inflate the same layout and use PopAdapter; building
 * choices arrive asynchronously from DeviceManager.getBuildings, while the status choices are
 * fixed. initView must read organizationId from the intent before initPopList, because the
 * building request is built from it.
 */
package com.alreto.device_management_sdk.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.adapter.DeviceAdapter;
import com.alreto.device_management_sdk.adapter.PopAdapter;
import com.alreto.device_management_sdk.base.BaseToolbarActivity;
import com.alreto.device_management_sdk.bean.custom.ItemPopBean;
import com.alreto.device_management_sdk.bean.request.BuildingRequest;
import com.alreto.device_management_sdk.bean.request.GetDevicesRequest;
import com.alreto.device_management_sdk.bean.result.BuildingResult;
import com.alreto.device_management_sdk.bean.result.GetDevicesResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理
 */
public class DmDeviceManagerActivity extends BaseToolbarActivity {

    TextView tvArea;
    TextView tvStatus;
    RecyclerView rvList;
    SmartRefreshLayout smart;
    DeviceAdapter adapter;
    /**
     * Backing list handed to the adapter; initList changes it in place, and the adapter shows the
     * changes after notifyDataSetChanged.
     */
    List<GetDevicesResult.DeviceListBean> deviceList = new ArrayList<>();
    /**
     * Single request carrying page, organization, building and status filters; every reload sends
     * whatever state it holds at that moment.
     */
    GetDevicesRequest request = new GetDevicesRequest();
    /**
     * Initial page and page size copied into the request; later paging changes the request, not
     * these fields.
     */
    int pageNo = 1;
    int pageSize = 20;
    //===========================二级选择相关======================
    List<ItemPopBean> buildingList;
    PopupWindow popupBuildingWindow;
    View popBuildingView;
    RecyclerView rvBuildings;
    PopAdapter buildingAdapter;

    List<ItemPopBean> statusList;
    PopupWindow popStatusWindow;
    View popStatusView;
    RecyclerView rvStatus;
    PopAdapter statusAdapter;

    /**
     * Holds whichever popup's background view was found last, so each popup attaches its dismiss
     * handler right after finding the view, before the next popup reassigns this field.
     */
    TextView tvPopBg;//pop背景
    Integer currentBuildingPosition;//当前小区的位置
    Integer currentStatusPosition;//当前状态位置

    String organizationId;//当前水司id
    /**
     * Status ids sent as the filter; it starts as 1, 2, 3 (all states) and is rebuilt in place on
     * each status pick.
     */
    List<Integer> statusBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dm_device_manager);
        super.onCreate(savedInstanceState);

        bindToolbar(R.id.toolbar);
        setToolbar();
    }

    @Override
    public void initView() {
        bindView();
        // Read before initPopList, since initBuildings builds its request from this id.
        organizationId = getIntent().getStringExtra("organizationId");
        initPopList();

        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        request.setOrganizationId(organizationId);
        // First query: page 1, no building filter, statuses 1 to 3.
        request.setStatusList(statusBeans);

        // Requests the first page; the adapter created next is bound to the same deviceList that
        // initList fills.
        initList();
        adapter = new DeviceAdapter(deviceList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);

        initBuildingsPop();
        initStatusPop();
    }

    private void initStatusPop() {
        statusAdapter = new PopAdapter(statusList);
        popStatusView = LayoutInflater.from(mContext).inflate(R.layout.dm_pop_single_layout, null);
        rvStatus = popStatusView.findViewById(R.id.rvPopList);
        tvPopBg = popStatusView.findViewById(R.id.tv_bg);
        rvStatus.setLayoutManager(new LinearLayoutManager(mContext));
        rvStatus.setAdapter(statusAdapter);

        // Full-screen window: the tv_bg view fills the area around the list and dismisses on tap,
        // while the empty background drawable with outside-touchable and focusable lets outside
        // taps and the back key close it.
        popStatusWindow = new PopupWindow(popStatusView);
        popStatusWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popStatusWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popStatusWindow.setBackgroundDrawable(new BitmapDrawable());
        popStatusWindow.setOutsideTouchable(true);
        popStatusWindow.setFocusable(true);
        // Must run now, while tvPopBg still refers to this popup's background view.
        initStatusListener();
    }

    private void initStatusListener() {
        tvPopBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popStatusWindow.dismiss();
            }
        });
        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                currentStatusPosition = i;
                // Any new filter restarts at page 1, so initList replaces the current rows instead
                // of appending.
                request.setPageNo(1);

                tvStatus.setText(statusList.get(i).getTag());
                statusBeans.clear();
                // Index 0 is "所有状态" and maps to all three statuses; other rows send only their own
                // id, e.g. tapping "离线" (index 2, id "2") sends [2].
                if (i == 0) {
                    popStatusWindow.dismiss();
                    statusBeans.add(1);
                    statusBeans.add(2);
                    statusBeans.add(3);
                    request.setStatusList(statusBeans);
                    initList();
                    return;
                }
                statusBeans.add(Integer.valueOf(statusList.get(i).getId()));
                request.setStatusList(statusBeans);
                popStatusWindow.dismiss();
                initList();
            }
        });
    }

    private void initBuildingsPop() {
        buildingAdapter = new PopAdapter(buildingList);
        popBuildingView = LayoutInflater.from(mContext).inflate(R.layout.dm_pop_single_layout, null);
        rvBuildings = popBuildingView.findViewById(R.id.rvPopList);
        tvPopBg = popBuildingView.findViewById(R.id.tv_bg);
        rvBuildings.setLayoutManager(new LinearLayoutManager(mContext));
        rvBuildings.setAdapter(buildingAdapter);

        popupBuildingWindow = new PopupWindow(popBuildingView);
        popupBuildingWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupBuildingWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupBuildingWindow.setBackgroundDrawable(new BitmapDrawable());
        popupBuildingWindow.setOutsideTouchable(true);
        popupBuildingWindow.setFocusable(true);
        // Attached here for the same reason as the status popup: tvPopBg is reassigned by each
        // inflate.
        initBuildingsListener();
    }

    private void initBuildingsListener() {
        tvPopBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupBuildingWindow.dismiss();
            }
        });
        buildingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                currentBuildingPosition = i;
                request.setPageNo(1);

                tvArea.setText(buildingList.get(i).getTag());
                // Index 0 is the "所有设备" row prepended after loading, so it removes the building
                // filter; other rows send the building id parsed to an int.
                if (i == 0) {
                    request.setOrganizationBuildingId(null);
                    popupBuildingWindow.dismiss();
                    initList();
                    return;
                }
                request.setOrganizationBuildingId(Integer.parseInt((buildingList.get(i).getId())));
                popupBuildingWindow.dismiss();
                initList();
            }
        });
    }

    private void initPopList() {
        statusList = new ArrayList<>();
        statusList.add(new ItemPopBean("所有状态", "0"));
        statusList.add(new ItemPopBean("正常", "1"));
        statusList.add(new ItemPopBean("离线", "2"));
        statusList.add(new ItemPopBean("异常", "3"));
        statusBeans = new ArrayList<>();
        statusBeans.add(1);
        statusBeans.add(2);
        statusBeans.add(3);
        buildingList = new ArrayList<>();
        initBuildings();
    }

    /**
     * Fetches buildings for organizationId and fills buildingList when the reply arrives; the
     * popup shows the rows only after tvArea is tapped and notifyDataSetChanged runs.
     */
    private void initBuildings() {
        buildingList.clear();
        BuildingRequest buildingRequest = new BuildingRequest(organizationId);
        DeviceManager.getBuildings(buildingRequest, new DmCallback<BuildingResult>() {
            @Override
            public void onSuccess(BuildingResult result) {
                if (result.getBuildingList() != null && result.getBuildingList().size() > 0) {
                    for (BuildingResult.WaterOrganizationBuildingListBean bean :
                            result.getBuildingList()) {
                        buildingList.add(new ItemPopBean(bean.getName(), bean.getOrganizationBuildingId()));
                    }
                    // The "所有设备" row goes in at index 0 only when at least one building came back,
                    // so an empty or null reply leaves the popup empty.
                    buildingList.add(0, new ItemPopBean("所有设备", "0"));
                }

            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    /**
     * Loads the page named by the request and appends it to deviceList; page 1 clears first, so
     * refreshes and filter changes replace the rows.
     */
    private void initList() {
        if (request.getPageNo() == 1) deviceList.clear();
        DeviceManager.getDevices(request, new DmCallback<GetDevicesResult>() {
            @Override
            public void onSuccess(GetDevicesResult result) {
                int size = 0;
                if (result.getDeviceList() != null && result.getDeviceList().size() > 0) {
                    size = result.getDeviceList().size();
                    deviceList.addAll(result.getDeviceList());
                    adapter.notifyDataSetChanged();
                }
                // Hands the page, page size and rows received (0 when the list was null or empty)
                // to MyUtils.watchSmartSuccess together with the refresh layout and adapter.
                MyUtils.watchSmartSuccess(smart, adapter, request.getPageNo(), request.getPageSize(), size);
            }

            @Override
            public void onError(YcException e) {
                MyUtils.watchSmartError(smart, adapter, request.getPageNo());
                // Rolls the page back so the next load-more asks for the same page again: if page
                // 3 fails, pageNo returns to 2 and the next load-more requests 3.
                if (request.getPageNo() > 1) request.setPageNo(request.getPageNo() - 1);
            }
        });
    }

    private void bindView() {
        tvArea = findViewById(R.id.tvArea);
        tvStatus = findViewById(R.id.tvStatus);
        rvList = findViewById(R.id.rvList);
        smart = findViewById(R.id.smart);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 and keeps the current filters.
                request.setPageNo(1);
                initList();
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before loading; initList's error path undoes this on failure.
                request.setPageNo(request.getPageNo() + 1);
                initList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
              // Opens the detail screen for the tapped row's device, within the current
              // organization.
              startActivity(new Intent(mContext,DmDeviceDetailsActivity.class)
                      .putExtra("organizationId",organizationId)
                      .putExtra("deviceId",deviceList.get(i).getDeviceId()));
            }
        });
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshes the rows first, since buildings may have arrived after the adapter was
                // built.
                buildingAdapter.notifyDataSetChanged();
                // Shown just below the selector, 1dp lower.
                popupBuildingWindow.showAsDropDown(tvArea, 0,
                        MyUtils.dp2px(mContext, 1));
            }
        });
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusAdapter.notifyDataSetChanged();
                popStatusWindow.showAsDropDown(tvStatus, 0,
                        MyUtils.dp2px(mContext, 1));
            }
        });
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("设备管理平台");
    }
}

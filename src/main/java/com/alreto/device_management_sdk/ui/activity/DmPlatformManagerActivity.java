/*
 * Lists water organizations ("units") a page at a time and filters them by area and by agent, then
 * opens the device management tabs for a tapped unit. The shared `request` carries the page
 * number, page size, area code and agent id. The area popup (province, city and district columns),
 * the agent popup, pull-to-refresh and load-more each change `request` and then call `initList`,
 * either directly or through `initData`. Picking a filter resets the page to 1, so the list is
 * replaced rather than appended. `initListener` uses the adapters, popups and views built in
 * `initView`, so `initView` has to run first.
 */
package com.alreto.device_management_sdk.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.adapter.PopAdapter;
import com.alreto.device_management_sdk.adapter.UnitAdapter;
import com.alreto.device_management_sdk.base.BaseToolbarActivity;
import com.alreto.device_management_sdk.bean.custom.ItemPopBean;
import com.alreto.device_management_sdk.bean.custom.MyJsonBean;
import com.alreto.device_management_sdk.bean.request.AgentRequest;
import com.alreto.device_management_sdk.bean.request.GoToDmRequest;
import com.alreto.device_management_sdk.bean.request.UnitsRequest;
import com.alreto.device_management_sdk.bean.result.AgentResult;
import com.alreto.device_management_sdk.bean.result.GoToDmResult;
import com.alreto.device_management_sdk.bean.result.UnitsResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.utils.GetJsonDataUtil;
import com.alreto.device_management_sdk.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Description: 设备管理平台管理页
 */
public class DmPlatformManagerActivity extends BaseToolbarActivity {
    /**
     * Shows the chosen area's label; tapping it opens the area popup.
     */
    TextView tvArea;

    /**
     * Shows the chosen agent's label; tapping it opens the agent popup.
     */
    TextView tvUnit;

    RecyclerView rvList;

    /**
     * Refresh resets the page to 1, and load-more advances it by one; both reload through
     * `initData`.
     */
    SmartRefreshLayout smart;

    UnitAdapter adapter;

    /**
     * Backs `adapter`. It is cleared whenever page 1 is requested, and later pages are appended to
     * it.
     */
    List<UnitsResult.WaterOrganizationListBean> unitList = new ArrayList<>();

    /**
     * Shared query state: page settings are set in `initView`, `areaCode` by the area popup and
     * `agentId` by the agent popup.
     */
    UnitsRequest request = new UnitsRequest();

    private View popAreaView;
    private PopupWindow popupAreaWindow;

    private View popAgencyView;
    private PopupWindow popupAgencyWindow;

    RecyclerView rvProvince;
    RecyclerView rvCity;
    RecyclerView rvDown;
    TextView tvPopBg;
    RecyclerView rvAgency;

    PopAdapter provinceAdapter;
    PopAdapter cityAdapter;
    PopAdapter downAdapter;
    PopAdapter agencyAdapter;

    List<ItemPopBean> provinceList = new ArrayList<>();
    List<ItemPopBean> cityList = new ArrayList<>();
    List<ItemPopBean> downList = new ArrayList<>();
    List<ItemPopBean> agencyList = new ArrayList<>();
    AgentRequest agentRequest = new AgentRequest();
    /**
     * Both stay null until an agent row is picked, so the first opening of the agent popup calls
     * `setChecked(null)`.
     */
    Integer currentAgentId;
    Integer currentAgencyPosition;
    String currentAreaCode;

    /**
     * Parsed from the `area.json` asset. Province row i in `provinceList` maps to `areaList.get(i
     * - 1)`, because row 0 is the prepended "all" entry.
     */
    public List<MyJsonBean> areaList = new ArrayList<>();
    /**
     * Selected row indexes in the province, city and district columns. `currentP` counts the "all"
     * row at 0.
     */
    int currentP;
    int currentC;
    int currentD;

    /**
     * Blocks a second `goToDm` while one is pending; it is set back to true on success and on
     * error.
     */
    boolean canClick = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before `super.onCreate`, so the content view already exists when the
        // base class's `onCreate` runs.
        setContentView(R.layout.activity_dm_platform_manager);
        super.onCreate(savedInstanceState);
        bindToolbar(R.id.toolbar);
        setToolbar();
    }

    @Override
    public void initView() {
        bindView();

        initAreaPop();
        initAgencyPop();

        adapter = new UnitAdapter(unitList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        // Pages are numbered from 1, with 20 units per page.
        request.setPageNo(1);
        request.setPageSize(20);

    }

    private void initAgencyPop() {
        agencyAdapter = new PopAdapter(agencyList);

        popAgencyView = LayoutInflater.from(this).inflate(R.layout.dm_pop_single_layout, null);

        // Sized `MATCH_PARENT` both ways, so the popup covers the area below its anchor. Tapping
        // `tvPopBg` or touching outside closes it.
        popupAgencyWindow = new PopupWindow(popAgencyView);
        popupAgencyWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupAgencyWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupAgencyWindow.setBackgroundDrawable(new BitmapDrawable());
        popupAgencyWindow.setOutsideTouchable(true);
        popupAgencyWindow.setFocusable(true);

        rvAgency = popAgencyView.findViewById(R.id.rvPopList);
        tvPopBg = popAgencyView.findViewById(R.id.tv_bg);
        rvAgency.setLayoutManager(new LinearLayoutManager(mContext));

        rvAgency.setAdapter(agencyAdapter);
        initAgencyPopListener();
    }

    private void initAreaPop() {
        provinceAdapter = new PopAdapter(provinceList);
        cityAdapter = new PopAdapter(cityList);
        downAdapter = new PopAdapter(downList);

        popAreaView = LayoutInflater.from(this).inflate(R.layout.dm_pop_area_select_layout, null);

        popupAreaWindow = new PopupWindow(popAreaView);
        popupAreaWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupAreaWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupAreaWindow.setBackgroundDrawable(new BitmapDrawable());
        popupAreaWindow.setOutsideTouchable(true);
        popupAreaWindow.setFocusable(true);


        rvProvince = popAreaView.findViewById(R.id.rvProvince);
        rvCity = popAreaView.findViewById(R.id.rvCity);
        rvDown = popAreaView.findViewById(R.id.rvDown);

        rvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        rvCity.setLayoutManager(new LinearLayoutManager(mContext));
        rvDown.setLayoutManager(new LinearLayoutManager(mContext));

        rvProvince.setAdapter(provinceAdapter);
        rvCity.setAdapter(cityAdapter);
        rvDown.setAdapter(downAdapter);
        initPopListener();

    }

    private void initAgencyPopListener() {
        tvPopBg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                popupAgencyWindow.dismiss();
            }
        });
        agencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is the "all agents" entry from `initData`; picking it clears `agentId`.
                // Other rows turn their id string back into an Integer, so an id built as "17"
                // becomes 17. The check mark for non-zero rows is applied when `tvUnit` next opens
                // the popup.
                currentAgencyPosition = position;
                request.setPageNo(1);
                if (currentAgencyPosition == 0){
                    agencyAdapter.setChecked(position);
                    popupAgencyWindow.dismiss();
                    tvUnit.setText(agencyList.get(0).getTag());
                    request.setAgentId(null);
                    initList();
                }else{
                    currentAgentId = Integer.valueOf(agencyList.get(position).getId());
                    tvUnit.setText(agencyList.get(position).getTag());
                    popupAgencyWindow.dismiss();
                    request.setAgentId(currentAgentId);
                    initList();
                }

            }
        });
    }

    private void initPopListener() {

        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 clears the area filter by setting `areaCode` to an empty string, hides the
                // city and district columns and reloads. Any other row reads
                // `areaList.get(currentP - 1)`; for example, row 3 reads index 2 and fills the
                // city column with its cities.
                currentP = position;
                provinceAdapter.setChecked(position);

                if (currentP == 0){
                    //所有的市级也不显示
                    request.setPageNo(1);
                    request.setAreaCode("");
                    rvCity.setVisibility(View.GONE);
                    rvDown.setVisibility(View.GONE);
                    popupAreaWindow.dismiss();
                    tvArea.setText(provinceList.get(0).getTag());
                    initList();

                }else{
                    List<MyJsonBean.ProvideBean> provide = areaList.get(currentP - 1).getProvide();
                    cityList.clear();
                    for (MyJsonBean.ProvideBean bean : provide){
                        cityList.add(new ItemPopBean(bean.getArea_name(), bean.getArea_code()));
                    }
                    // If the district column is still showing from an earlier pick, the first city
                    // is selected and the districts are refilled from it with none checked.
                    // Without this, the column would keep districts from the previous province.
                    if (rvDown.getVisibility() == View.VISIBLE){
                        currentC = 0;
                        cityAdapter.setChecked(0);
                        List<MyJsonBean.ProvideBean.DistrictBean> district = areaList.get(currentP - 1).getProvide().get(currentC).getDistrict();
                        downList.clear();
                        for (MyJsonBean.ProvideBean.DistrictBean bean : district){
                            downList.add(new ItemPopBean(bean.getArea_name(), bean.getArea_code()));
                        }
                        downAdapter.setChecked(null);
                        rvDown.setVisibility(View.VISIBLE);
                    }
                    rvCity.setVisibility(View.VISIBLE);
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentC = position;
                cityAdapter.setChecked(position);

                // The province comes from `currentP - 1` and the city from the tapped position.
                // This click only refreshes the district column and does not change the filter.
                List<MyJsonBean.ProvideBean.DistrictBean> district = areaList.get(currentP - 1).getProvide().get(currentC).getDistrict();
                downList.clear();
                for (MyJsonBean.ProvideBean.DistrictBean bean : district){
                    downList.add(new ItemPopBean(bean.getArea_name(), bean.getArea_code()));
                }
                rvDown.setVisibility(View.VISIBLE);
                downAdapter.notifyDataSetChanged();
            }
        });

        downAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentD = position;
                request.setPageNo(1);
                // Only a district pick sets an area code. Choosing a province or city alone leaves
                // `areaCode` unchanged.
                currentAreaCode = downList.get(currentD).getId()+"";
                downAdapter.setChecked(position);

                tvArea.setText(downList.get(position).getTag());
                popupAreaWindow.dismiss();
                request.setAreaCode(currentAreaCode);
                initList();
            }
        });
    }

    private void initJsonData(){
        // rebuilt on every refresh / load more, so start from empty lists
        provinceList.clear();
        cityList.clear();
        // The province rows are one entry per top-level JSON object, plus the "all" row inserted
        // at index 0 with id "all".
        areaList = parseData(new GetJsonDataUtil().getJson(mContext, "area.json"));
        for (MyJsonBean bean: areaList){
            ItemPopBean bean1 = new ItemPopBean(bean.getArea_name(), bean.getArea_code());

            provinceList.add(bean1);
        }
        ItemPopBean bean = new ItemPopBean("所有地区", "all");
        provinceList.add(0, bean);

        // Runs at most once, with i = `currentP - 1`, so `cityList` is rebuilt for the selected
        // province. With `currentP` = 0, i = -1 fails `i >= 0` and the list stays empty; with
        // `currentP` = 3, only index 2 is read.
        for (int i = currentP - 1; i >= 0 && i < currentP && i < areaList.size(); i++){
            for (int j = 0; j < areaList.get(i).getProvide().size(); j++){
                String areaName = areaList.get(i).getProvide().get(j).getArea_name();
                String areaCode = areaList.get(i).getProvide().get(j).getArea_code();
                cityList.add(new ItemPopBean(areaName, areaCode));
            }
        }

    }

    /**
     * Splits the array with org.json and maps each element with Gson. Any exception is printed,
     * and whatever was parsed before the failure is returned, which is an empty list if it fails
     * at once.
     */
    public ArrayList<MyJsonBean> parseData(String result) {
        ArrayList<MyJsonBean> list = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                MyJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), MyJsonBean.class);
                list.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void initList(){
        // On page 1 the list is emptied before the request is sent, so results replace the old
        // rows; other pages add to them.
        if (request.getPageNo() == 1){
            unitList.clear();
        }
        DeviceManager.getUnits(request, new DmCallback<UnitsResult>() {
            @Override
            public void onSuccess(UnitsResult result) {
                // `size` is the total number of rows held after appending, or 0 when the page
                // returned nothing.
                int size = 0;
                if (result.getWaterOrganizationList() != null && result.getWaterOrganizationList().size() > 0){
                    unitList.addAll(result.getWaterOrganizationList());
                    size = unitList.size();
                }
                MyUtils.watchSmartSuccess(smart, adapter, request.getPageNo(), request.getPageSize(), size);

            }

            @Override
            public void onError(YcException e) {
                MyUtils.watchSmartError(smart, adapter, request.getPageNo());
                // A failed later page rolls `pageNo` back. If page 3 fails, `pageNo` goes back to
                // 2, so the next load-more asks for page 3 again.
                if (request.getPageNo() > 1) request.setPageNo(request.getPageNo() - 1);
            }
        });
    }

    private void bindView(){
        tvArea = findViewById(R.id.tvArea);
        tvUnit = findViewById(R.id.tvUnit);
        rvList = findViewById(R.id.rvList);
        smart = findViewById(R.id.smart);
    }

    @Override
    public void initData() {
        // Also runs on refresh and load-more, so the area lists and agents are reloaded each time
        // along with the units.
        initList();
        initJsonData();

        DeviceManager.getAgents(agentRequest, new DmCallback<AgentResult>() {
            @Override
            public void onSuccess(AgentResult result) {
                List<AgentResult.WaterAgentListBean> agents = result.getWaterAgentList();
                agencyList.clear();
                int size = 0;
                if (agents != null && agents.size() > 0){
                    size = agents.size();
                    for (AgentResult.WaterAgentListBean bean : agents){
                        ItemPopBean bean1 = new ItemPopBean(bean.getAgentName(), bean.getAgentId()+"");
                        agencyList.add(bean1);
                    }
                }
                // The "all agents" row goes to index 0, with its label as its id. That is why the
                // click handler treats position 0 apart and never parses it as a number.
                agencyList.add(0, new ItemPopBean("所有代理", "所有代理"));
                agencyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(YcException e) {
                // An agent-loading failure is reported through the same refresh-layout handler,
                // using the unit page number.
                MyUtils.watchSmartError(smart, adapter, request.getPageNo());
            }
        });
    }

    @Override
    public void initListener() {
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notifies the adapters first so the popup shows lists that `initJsonData` may
                // have rebuilt since it was last opened.
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                downAdapter.notifyDataSetChanged();
                popupAreaWindow.showAsDropDown(tvArea, 0, MyUtils.dp2px(mContext, 1f));
            }
        });

        tvUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agencyAdapter.notifyDataSetChanged();
                // Restores the check mark from the last agent pick; it is null before any pick.
                agencyAdapter.setChecked(currentAgencyPosition);
                popupAgencyWindow.showAsDropDown(tvUnit, 0, MyUtils.dp2px(mContext, 1f));
            }
        });

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request.setPageNo(1);
                initData();
            }
        });

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before loading; if that page fails, `initList`'s error path
                // moves it back.
                request.setPageNo(request.getPageNo() + 1);
                initData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!canClick) return;
                // The organization id is passed on as a String next to the unit's proxy token.
                goToDeviceManager(unitList.get(position).getUserProxyToken(), unitList.get(position).getOrganizationId()+"");
            }
        });
    }

    /**
     * Disables unit clicks, then exchanges the proxy token for a `GoToDmResult`. On success the
     * result is serialized with Gson into the "bean" extra, together with `organizationId`, for
     * `DmPlatformTabActivity`.
     */
    private void goToDeviceManager(String userProxyToken, final String organizationId) {
        canClick = false;
        DeviceManager.goToDm(new GoToDmRequest(userProxyToken), new DmCallback<GoToDmResult>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(GoToDmResult result) {
                mContext.startActivity(new Intent(mContext, DmPlatformTabActivity.class)
                        .putExtra("bean", new Gson().toJson(result))
                        .putExtra("organizationId",organizationId));
                canClick = true;
            }

            @Override
            public void onError(YcException e) {
                canClick = true;
            }
        });
    }

    private void requestPermission() {
        // Uses request code 22, which `onRequestPermissionsResult` checks for.
        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 22);
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("设备管理平台");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result indexes follow the requested array: 0 is camera and 1 is storage. A toast shows
        // only for mixed outcomes, naming the permission that was refused; when both are granted
        // or both denied, nothing is shown.
        if (requestCode == 22){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_DENIED){
                MyUtils.showToast(mContext, "未授予读写存储空间权限");
            }else if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                MyUtils.showToast(mContext, "未授予打开相机权限");
            }
        }
    }
}

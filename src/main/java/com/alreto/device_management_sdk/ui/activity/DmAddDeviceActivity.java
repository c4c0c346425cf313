/*
 * Form screen for registering a device. The device code arrives in the "deviceCode" extra; the
 * user then picks a unit and a location through CompanySelectActivity and types a detailed address
 * before submitting. Units and locations are fetched through DeviceManager into pairs of lists,
 * one of beans and one of display names. The picker gets only the names and answers with a
 * position that indexes back into the bean list. Request code 1 means a unit pick and 2 a location
 * pick: onActivityResult turns the position into selectedOrganizationId or selectedBuildingId, and
 * the add button sends these with the typed fields in an AddDeviceRequest.
 */
package com.alreto.device_management_sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.base.BaseToolbarActivity;
import com.alreto.device_management_sdk.bean.request.AddDeviceRequest;
import com.alreto.device_management_sdk.bean.request.BuildingRequest;
import com.alreto.device_management_sdk.bean.request.UnitsRequest;
import com.alreto.device_management_sdk.bean.result.BuildingResult;
import com.alreto.device_management_sdk.bean.result.UnitsResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.yc_water_sdk.ui.activity.pop.CompanySelectActivity;
import com.alreto.device_management_sdk.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class DmAddDeviceActivity extends BaseToolbarActivity{
    EditText etDeviceCode,etAddress;
    TextView tvUnitSelected,tvBuildingSelected,tvAdd;
    String deviceCode;
    String selectedOrganizationId,selectedBuildingId;
    /**
     * Filled in the same loop as organizationNames, so index i of both refers to the same unit; it
     * stays null until the first fetch, and the unit click uses that to decide whether to fetch.
     */
    List<UnitsResult.WaterOrganizationListBean>organizations;
    /**
     * Kept index-aligned with buildingNames; both are emptied at the start of every location
     * fetch.
     */
    List<BuildingResult.WaterOrganizationBuildingListBean>buildings=new ArrayList<>();
    ArrayList<String>organizationNames=new ArrayList<>();
    ArrayList<String>buildingNames=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dm_add_device);
        // The layout is set before super.onCreate so it is already in place when the base class's
        // setup runs.
        super.onCreate(savedInstanceState);
        bindToolbar(R.id.toolbar);
        setToolbar();
    }

    @Override
    public void initView() {
        bindView();
        // The caller's code prefills the field, but the user may still edit it, and submission
        // reads the field rather than deviceCode.
        deviceCode=getIntent().getStringExtra("deviceCode");
        etDeviceCode.setText(deviceCode);
        initList();
    }


    private void bindView(){
        etDeviceCode=findViewById(R.id.etDeviceCode);
        tvUnitSelected=findViewById(R.id.tvUnitSelected);
        tvBuildingSelected=findViewById(R.id.tvBuildingSelected);
        etAddress=findViewById(R.id.etAddress);
        tvAdd=findViewById(R.id.tvAdd);
    }

    /**
     * 获取位置信息
     */
    private void getBuildingList(String id){
        // Emptied before the request so a second fetch does not append to the previous unit's
        // locations; until the reply arrives, the empty list makes onActivityResult ignore a
        // location result.
        buildings.clear();
        buildingNames.clear();
        BuildingRequest buildingRequest=new BuildingRequest(id);
        DeviceManager.getBuildings(buildingRequest, new DmCallback<BuildingResult>() {
            @Override
            public void onError(YcException e) {
            }

            @Override
            public void onSuccess(BuildingResult result) {
                // A missing or empty list opens no picker, so clicking a unit with no locations
                // shows nothing.
                if(result.getBuildingList()!=null&&result.getBuildingList().size()>0){
                    for(BuildingResult.WaterOrganizationBuildingListBean bean :result.getBuildingList()){
                        buildingNames.add(bean.getName());
                        buildings.add(bean);
                    }
                    startActivityForResult(new Intent(mContext, CompanySelectActivity.class).putStringArrayListExtra("list",buildingNames),2);
                    overridePendingTransition(R.anim.anim_100_0,R.anim.anim_0_f100);
                }
            }
        });
    }


    /**
     * 获取单位信息
     */
    private void getOrganizationList() {
        // A fresh list each fetch, so the picker and onActivityResult always index the latest
        // reply.
        organizations=new ArrayList<>();
        organizations.clear();
        organizationNames.clear();
        UnitsRequest unitsRequest = new UnitsRequest();
        DeviceManager.getUnits(unitsRequest, new DmCallback<UnitsResult>() {
            @Override
            public void onError(YcException e) {
            }
            @Override
            public void onSuccess(UnitsResult result) {
                // Only null is screened out here, unlike the location fetch, so an empty unit list
                // still opens the picker with nothing to choose.
                if (result.getWaterOrganizationList() != null) {
                    for (UnitsResult.WaterOrganizationListBean bean : result.getWaterOrganizationList()) {
                        organizations.add(bean);
                        organizationNames.add(bean.getOrganizationName());
                    }
                    startActivityForResult(new Intent(mContext, CompanySelectActivity.class)
                            .putStringArrayListExtra("list", organizationNames), 1);
                    overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);

                }
            }
        });
    }

    @Override
    public void initListener() {
        tvUnitSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvUnitSelected.setFocusable(true);
                tvUnitSelected.setFocusableInTouchMode(true);
                tvUnitSelected.requestFocus();
                // Units are fetched once and reused on later clicks; the picker opens either here
                // or from the fetch callback.
                if (organizations!=null&&organizations.size()>0){
                    startActivityForResult(new Intent(mContext, CompanySelectActivity.class)
                            .putStringArrayListExtra("list", organizationNames), 1);
                    overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
                }else {
                    getOrganizationList();
                }
            }
        });

        tvBuildingSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBuildingSelected.setFocusable(true);
                tvBuildingSelected.setFocusableInTouchMode(true);
                tvBuildingSelected.requestFocus();
                // Locations depend on the chosen unit, so they are refetched on every click using
                // the unit id picked last.
                if(!TextUtils.isEmpty(selectedOrganizationId)){
                    getBuildingList(selectedOrganizationId);
                }else {
                    MyUtils.showToast(mContext,"请先选择单位");
                }
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(etDeviceCode.getText().toString().trim())){
                    MyUtils.showToast(mContext,"设备编号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(selectedOrganizationId)){
                    MyUtils.showToast(mContext,"单位选择不能为空");
                    return;
                }
                // This check tests the label text, not selectedBuildingId: picking a new unit
                // resets the label to this placeholder while selectedBuildingId still holds the
                // earlier location, so the label is what marks a location as unchosen.
                if("请选择".equals(tvBuildingSelected.getText().toString())){
                    MyUtils.showToast(mContext,"位置不能为空");
                    return;
                }
                if(TextUtils.isEmpty(etAddress.getText().toString().trim())){
                    MyUtils.showToast(mContext,"详细位置不能为空");
                    return;
                }
                AddDeviceRequest addDeviceRequest=new AddDeviceRequest();
                addDeviceRequest.setDetailAddress(etAddress.getText().toString().trim());
                addDeviceRequest.setDeviceCode(etDeviceCode.getText().toString().trim());
                addDeviceRequest.setOrganizationBulidingId(selectedBuildingId);
                addDeviceRequest.setOrginizationId(selectedOrganizationId);

                // The activity closes only on success; on error the form stays open and
                // MyBaseSubscriber has already shown the server's message.
                DeviceManager.addDevice(addDeviceRequest, new DmCallback<ResponseBody>() {
                    @Override
                    public void onError(YcException e) {
                    }

                    @Override
                    public void onSuccess(ResponseBody result) {
                        MyUtils.showToast(mContext, "添加成功");
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }


    private void initList() {

    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("添加设备");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection as it was, and so does a pick that comes
        // back to a screen the system has recreated meanwhile, whose lists are gone.
        if(resultCode==RESULT_OK){
            if(requestCode==1&&organizations!=null){
                // The picker returns the index of the tapped name; names and beans were added in
                // one loop, so position 2 means organizationNames.get(2) and organizations.get(2).
                // A missing extra falls back to the first entry.
                int position = data.getIntExtra("position", 0);
                // Appending an empty string turns the id into the string form that
                // selectedOrganizationId is checked and sent as.
                selectedOrganizationId=organizations.get(position).getOrganizationId()+"";
                tvUnitSelected.setText(organizations.get(position).getOrganizationName());
                // A new unit invalidates the earlier location, so its label returns to the
                // placeholder that the add button tests for.
                tvBuildingSelected.setText("请选择");
                etAddress.setHint("请输入如：301");

            }else if(requestCode==2&&!buildings.isEmpty()){
                int position = data.getIntExtra("position", 0);
                selectedBuildingId=buildings.get(position).getOrganizationBuildingId();
                tvBuildingSelected.setText(buildings.get(position).getName());
            }
        }
    }



}

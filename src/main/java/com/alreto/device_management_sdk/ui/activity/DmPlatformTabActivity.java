/*
 * Shows the platform management home: a header with the organization's name, address and icon, and
 * a three-column grid of menu tiles. The tiles come from a JSON "bean" extra parsed in initView.
 * initData then fetches the header and the abnormal-record count for the optional "organizationId"
 * extra. Tapping a tile maps its code to a number and opens the matching screen, passing the
 * organization id on to three of them. The toolbar's right icon opens the QR scanner once camera
 * and storage permissions are granted, and onActivityResult reacts to the scanner (request 300)
 * and the notice screen (request 1).
 */
package com.alreto.device_management_sdk.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.adapter.TabAdapter;
import com.alreto.device_management_sdk.base.BaseToolbarActivity;
import com.alreto.device_management_sdk.bean.request.GetTabRequest;
import com.alreto.device_management_sdk.bean.result.GetTabResult;
import com.alreto.device_management_sdk.bean.result.GoToDmResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.utils.MyUtils;
import com.alreto.device_management_sdk.utils.ShowSP;

import java.util.ArrayList;
import java.util.List;

/**
 *      平台管理主页
 */

public class DmPlatformTabActivity extends BaseToolbarActivity {
    /**
     * Replaced in initView by the parsed bean's menu list; the adapter, the click handler and the
     * count update all read this same list, by position or by code.
     */
    List<GoToDmResult.ResourceMenuListBean> tabList = new ArrayList<>();
    TabAdapter adapter;

    boolean isPlatform = true;
    ImageView ivIcon;
    TextView tvName;
    TextView tvAddress;
    RecyclerView rvList;
    String organizationId;
    int errorNum;
    Integer noticeNum = 100;
    GoToDmResult homeBean = new GoToDmResult();
    /**
     * Reused by every initData call; the organization id is set only when the extra is non-empty,
     * otherwise the request goes out without it.
     */
    GetTabRequest tabRequest = new GetTabRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dm_platform_tab);
        super.onCreate(savedInstanceState);
        bindToolbar(R.id.toolbar);
        setToolbar();
    }

    /**
     * Must run before any of the four views is touched; initView calls it first.
     */
    private void bindView() {
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        tvName = (TextView) findViewById(R.id.tvName);
        rvList = (RecyclerView) findViewById(R.id.RecycleTab);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
    }


    @Override
    public void initView() {
        bindView();
        // The caller passes the menu as a GoToDmResult JSON string under "bean", and its resource
        // menu list becomes the grid's data.
        String bean = getIntent().getStringExtra("bean");
        organizationId = getIntent().getStringExtra("organizationId");
        homeBean= new Gson().fromJson(bean, GoToDmResult.class);
        tabList = homeBean.getResourceMenuList();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvList.setLayoutManager(gridLayoutManager);

        // The adapter is created here, so initListener, which registers the click handler on it,
        // depends on initView having run first.
        adapter = new TabAdapter(tabList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(organizationId)) {
            tabRequest.setOrganizationId(organizationId);
        }
        // Loads the header and the count; it is called again when the notice screen returns
        // RESULT_OK, so the count refreshes.
        DeviceManager.getTabInfo(tabRequest, new DmCallback<GetTabResult>() {
            @Override
            public void onSuccess(GetTabResult tabResult) {
                // A reply after the user left the screen has nothing left to show.
                if (isDestroyed()) {
                    return;
                }
                if (tabResult != null) {
                    tvName.setText(tabResult.getName());
                    if (!TextUtils.isEmpty(tabResult.getAddress())) {
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(tabResult.getAddress());
                    } else {
                        // INVISIBLE rather than GONE keeps the address row's space, so the layout
                        // does not shift when no address comes back.
                        tvAddress.setVisibility(View.INVISIBLE);
                    }
                    // The count, zero included, is written only onto the first menu item coded
                    // "Unusual", and the grid is then redrawn.
                    errorNum = tabResult.getNumber();
                    if (errorNum >= 0) {
                        for (GoToDmResult.ResourceMenuListBean bean : tabList) {
                            if (bean.getCode().equals("Unusual")) {
                                bean.setErrorNum(errorNum);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    if (!TextUtils.isEmpty(tabResult.getUrl())) {
                        // Only a non-empty URL is handed to Glide; otherwise the icon keeps
                        // whatever it showed before.
                        Glide.with((Activity) mContext).load(tabResult.getUrl()).into(ivIcon);
                    }
                    // A null agent id is stored as 0; DmUnitManagerActivity reads "dmAgentId" and
                    // treats 0 as no agent, leaving its request's agent unset.
                    ShowSP.getInstance(mContext).putInt("dmAgentId", tabResult.getAgentId() != null ? tabResult.getAgentId() : 0);
                }
            }

            // A failed request changes nothing on screen: the header and the tile counts stay as
            // they were.
            @Override
            public void onError(YcException e) {

            }
        });
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tile's code is first mapped to a number. A code not listed keeps -1, which
                // no case below handles, so tapping that tile does nothing. For example, "Count"
                // becomes 4 and opens DmCountActivity with the organization id.
                int itemType = -1;
                String code = tabList.get(position).getCode();
                switch (code) {
                    case "OrganizationDeviceManage":
                        itemType = 2;
                        break;
                    case "OrganizationManage":
                        itemType = 3;
                        break;
                    case "BirdsEye":
                        itemType = 0;
                        break;
                    case "Unusual":
                        itemType = 5;
                        break;
                    case "Count":
                        itemType = 4;
                        break;
                    case "DeviceManage":
                        itemType = 1;
                        break;
                }
                switch (itemType) {
                    case 0:     //全景图
                        startActivity(new Intent(mContext, DmMapActivity.class));
                        break;
                    case 1:     //平台设备管理
                        startActivity(new Intent(mContext, DmPlatformManagerActivity.class));
                        break;
                    case 2:     //组织设备管理
                        startActivity(new Intent(mContext, DmDeviceManagerActivity.class).putExtra("organizationId", organizationId));
                        break;
                    case 3:     //单位管理
                        startActivity(new Intent(mContext, DmUnitManagerActivity.class));
                        break;
                    case 4:     //设备统计
                        startActivity(new Intent(mContext, DmCountActivity.class).putExtra("organizationId", organizationId));
                        break;
                    case 5:     //异常记录
                        // Started for result with request code 1, so that returning with RESULT_OK
                        // makes onActivityResult call initData and refresh the abnormal count.
                        startActivityForResult(new Intent(mContext, DmNoticeActivity.class).putExtra("organizationId", organizationId), 1);
                        break;

                }
            }
        });
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setRightIcon(R.drawable.dm_erweima, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both permissions must already be granted. Otherwise they are requested, and the
                // user has to tap the icon again after granting, since onRequestPermissionsResult
                // does not open the scanner.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Request code 300 ties the scanner's reply to the toast in onActivityResult.
                    startActivityForResult(new Intent(mContext, DmScanningActivity.class).
                            putExtra("organizationId", organizationId), 300);
                } else {
                    requestPermission();
                }

            }
        });
    }

    private void requestPermission() {
        // The order of this array fixes the indices read in onRequestPermissionsResult: index 0 is
        // the camera and index 1 is storage. 22 is the code that method checks.
        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 22);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that finishes without setting a result returns RESULT_CANCELED, so only
        // explicit RESULT_OK replies are handled. DmScanningActivity sets one only when decoding
        // fails, carrying its message in "result_string".
        if (resultCode == RESULT_OK) {
            if (requestCode == 300) {
                //获取扫描结果
                MyUtils.showToast(mContext, data.getStringExtra("result_string"));
            } else if (requestCode == 1) {
                initData();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the two mixed outcomes produce a toast; when both are denied no branch matches, and
        // when both are granted the empty branch does nothing.
        if (requestCode == 22 && grantResults.length >= 2) {     //申请文件读写 和相机权限
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                MyUtils.showToast(mContext, "未授予读写存储空间权限");
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                MyUtils.showToast(mContext, "未授予打开相机权限");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }
}

/*
 * Device detail screen that loads one device's code, status, agent, organization, address and
 * repair records through DeviceManager and shows them, with the records in a RecyclerView. When
 * opened with from set to "scan", a button lets the user log a repair stamped with the current
 * time. After the server accepts the repair, the details are loaded again so the new record
 * appears. The device id and an optional agent id come from the launching intent.
 */
package com.alreto.device_management_sdk.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.adapter.MaintainAdapter;
import com.alreto.device_management_sdk.base.BaseToolbarActivity;
import com.alreto.device_management_sdk.bean.custom.ItemMaintainBean;
import com.alreto.device_management_sdk.bean.request.AddDeviceRepairRequest;
import com.alreto.device_management_sdk.bean.request.DeviceDetailsRequest;
import com.alreto.device_management_sdk.bean.result.DeviceDetailsResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class DmDeviceDetailsActivity extends BaseToolbarActivity{
    RecyclerView rvList;
    List<ItemMaintainBean>maintainBeans=new ArrayList<>();
    MaintainAdapter adapter;
    TextView tvDeviceId,tvStatus,tvCompany,tvAddress,tvAgent,tvDeviceStatus,tvMaintain,tvMaintainHead;
    ImageView ivIcon;
    DeviceDetailsRequest request=new DeviceDetailsRequest();
    String deviceId,from;
    /**
     * Boxed but never null, since getIntExtra fills it; -99 is the default meaning the caller
     * passed no agent.
     */
    Integer agentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dm_device_details);
        super.onCreate(savedInstanceState);
        bindToolbar(R.id.toolbar);
        setToolbar();
    }

    @Override
    public void initView() {
        bindView();
        from=getIntent().getStringExtra("from");
        deviceId=getIntent().getStringExtra("deviceId");
        // -99 marks a missing extra; showDialog sets an agent on the repair only when the value
        // differs from it.
        agentId=getIntent().getIntExtra("agentId",-99);
        request.setDeviceId(deviceId);
        // The detail request goes out here, once the device id is in request; the reply fills the
        // views and the list.
        initList();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps maintainBeans itself, so the callback refreshes it by changing that
        // list in place and calling notifyDataSetChanged instead of replacing the adapter.
        adapter=new MaintainAdapter(maintainBeans);
        tvDeviceId=findViewById(R.id.tvDeviceId);
        tvStatus=findViewById(R.id.tvStatus);
        tvCompany=findViewById(R.id.tvCompany);
        tvAddress=findViewById(R.id.tvAddress);
        tvAgent=findViewById(R.id.tvAgent);
        tvDeviceStatus=findViewById(R.id.tvDeviceStatus);
        ivIcon=findViewById(R.id.ivIcon);
        tvMaintain=findViewById(R.id.tvMaintain);
        tvMaintainHead=findViewById(R.id.tvMaintainHead);
        rvList.setAdapter(adapter);
        //如果是扫描进入，显示维护按钮
        if("scan".equals(from)){
            tvMaintain.setVisibility(View.VISIBLE);
        }else {
            tvMaintain.setVisibility(View.GONE);
        }
    }

    private void initList() {
        DeviceManager.getDeviceDetails(request, new DmCallback<DeviceDetailsResult>() {
            @Override
            public void onError(YcException e) {
            }

            @Override
            public void onSuccess(DeviceDetailsResult result) {
                // A reply after the user left the screen has nothing left to show.
                if (isDestroyed()) {
                    // Glide.with rejects a destroyed activity, so this return must come before any
                    // image load.
                    return;
                }
                // Cleared on every reply, so reloading after a repair replaces the records rather
                // than duplicating them.
                maintainBeans.clear();

                // The header and the list are hidden together when there are no records, whether
                // the list is null or empty.
                if(result.getFixRecordList()!=null&&result.getFixRecordList().size()>0){
                    tvMaintainHead.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                }else {
                    tvMaintainHead.setVisibility(View.GONE);
                    rvList.setVisibility(View.GONE);
                }

                if(result.getFixRecordList()!=null){
                    for(DeviceDetailsResult.FixRecordListBean b :result.getFixRecordList()){
                        ItemMaintainBean maintainBean=new ItemMaintainBean(b.getName(),b.getFixDate());
                        maintainBeans.add(maintainBean);
                    }
                }

                String status="";
                tvDeviceId.setText(result.getDeviceCode());

                // Codes 1, 2 and 3 each pick a label and an icon; any other value leaves status
                // empty, both status views blank and the icon as it was.
                switch (result.getStatus()){
                    case 1:
                        status="正常";
                        // The cast requires mContext to be an Activity.
                        Glide.with((Activity) mContext).load(R.drawable.normal).into(ivIcon);
                        break;
                    case 2:
                        status="离线";
                        Glide.with((Activity) mContext).load(R.drawable.disconnected).into(ivIcon);
                        break;
                    case 3:
                        status="异常";
                        Glide.with((Activity) mContext).load(R.drawable.unormal).into(ivIcon);
                        break;
                }
                tvStatus.setText(status);
                tvAgent.setText(result.getAgentName());
                tvCompany.setText(result.getOrganizationName());
                tvAddress.setText(result.getAddress());
                // The same status text fills both status views.
                tvDeviceStatus.setText(status);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void bindView(){
        rvList=findViewById(R.id.rvList);
    }

    @Override
    public void initListener() {
        tvMaintain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void showDialog(){
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要维护设备吗？")
                .setPositiveButton("确定维护", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton){
                        AddDeviceRepairRequest repairRequest=new AddDeviceRepairRequest();
                        // deviceId arrives as a string and must hold a decimal integer; if it is
                        // null or non-numeric, Integer.valueOf throws NumberFormatException.
                        repairRequest.setDeviceId(Integer.valueOf(deviceId));
                        // Comparing the boxed Integer with -99 unboxes it, which works here
                        // because agentId is never null.
                        if(agentId!=-99){
                            repairRequest.setAgentId(agentId);
                        }
                        // The repair is stamped with the phone's current time in yyyy-MM-dd
                        // HH:mm:ss form.
                        repairRequest.setFixDate(MyUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        DeviceManager.addDeviceRepair(repairRequest, new DmCallback<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody result) {
                                // Reloading from the server, rather than adding the record
                                // locally, keeps the list matching what was stored.
                                initList();
                            }

                            @Override
                            public void onError(YcException e) {

                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond the dialog's own dismissal.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }


    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("设备详情");
    }

    @Override
    public void initData() {

    }
}

/*
 * Lists organizations with their notice settings and holds a master switch for notices. initView
 * restores the switch from the "totalOpen" preference and loads the list for the agent id saved by
 * the platform home screen, collecting each organization id. Turning the switch off saves the
 * preference and sends all collected ids with type "-1". On success every row is marked "-1", and
 * on failure the switch flips back. Turning the switch on only saves the preference.
 */
package com.alreto.device_management_sdk.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.adapter.UnitManagerAdapter;
import com.alreto.device_management_sdk.base.BaseToolbarActivity;
import com.alreto.device_management_sdk.bean.request.NoticeManageRequest;
import com.alreto.device_management_sdk.bean.request.UpdateNoticeRequest;
import com.alreto.device_management_sdk.bean.result.NoticeManagerResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.utils.ShowSP;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 *      单位管理
 */
public class DmUnitManagerActivity extends BaseToolbarActivity {

    RecyclerView rvList;
    List<NoticeManagerResult.OrganizationListBean> list = new ArrayList<>();
    List<Integer> saveOrganizationIdList = new ArrayList<>();
    /**
     * Organization ids of the loaded rows, in list order; this whole set is sent when notices are
     * switched off.
     */
    List<Integer> ids = new ArrayList<>();
    UnitManagerAdapter adapter;
    /**
     * These static fields are shared by every instance. The booleans keep their last values after
     * the screen closes.
     */
    public static Switch switchNoticeOpen;
    NoticeManageRequest request;
    public static boolean totalOpen = false;  //是否开启推送
    public static boolean totalOpenChange = false;  //总开关是否改变

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dm_unit_manager);
        super.onCreate(savedInstanceState);
        bindToolbar(R.id.toolbar);
        setToolbar();
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still holds this screen's switch. A newer
        // instance may already have replaced it in bindView, and clearing it then would drop the
        // newer screen's switch.
        if (switchNoticeOpen == findViewById(R.id.switchNoticeOpen)) {
            switchNoticeOpen = null;
        }
        super.onDestroy();
    }

    private void bindView() {
        rvList = (RecyclerView) findViewById(R.id.rvList);
        switchNoticeOpen = (Switch) findViewById(R.id.switchNoticeOpen);
    }

    @Override
    public void initView() {
        bindView();
        request = new NoticeManageRequest();
        // 0 is both the value stored when the home screen had no agent id and the default when
        // nothing was stored, so in either case the request goes out without an agent.
        int dmAgentId = ShowSP.getInstance(mContext).getInt("dmAgentId", 0);
        if (dmAgentId != 0) {
            request.setAgentId(dmAgentId);
        }
        totalOpen = ShowSP.getInstance(mContext).getBoolean("totalOpen", false);
        // The listener from initListener fires when the checked state changes, so it has to be
        // attached after this line, or restoring the saved state would itself send an update.
        switchNoticeOpen.setChecked(totalOpen);
        initList();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new UnitManagerAdapter(list);
        rvList.setAdapter(adapter);
    }

    /**
     * Both lists are emptied before the request; on error they stay empty and the refresh shows no
     * rows.
     */
    private void initList() {
        list.clear();
        ids.clear();
        DeviceManager.getNoticeManagerList(request, new DmCallback<NoticeManagerResult>() {
            @Override
            public void onSuccess(NoticeManagerResult manageResult) {
                if (manageResult.getOrganizationList() != null && manageResult.getOrganizationList().size() > 0) {
                    list.addAll(manageResult.getOrganizationList());
                    for (NoticeManagerResult.OrganizationListBean bean : list) {
                        ids.add(Integer.valueOf(bean.getOrganizationId()));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(YcException e) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        switchNoticeOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new state is saved before the server answers; after a failure it is restored
                // only through the flip-back below.
                ShowSP.getInstance(mContext).putBoolean("totalOpen", b);
                final UpdateNoticeRequest updateRequest = new UpdateNoticeRequest();
                saveOrganizationIdList.clear();
                if (!b) {
                    // Set while the off request is in flight and cleared on success; on failure it
                    // stays true.
                    totalOpenChange = true;

                    updateRequest.setOrganizationIdList(ids);
                    updateRequest.setType("-1");
                    DeviceManager.updateNoticeManage(updateRequest, new DmCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody value) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setSend("-1");
                            }
                            adapter.notifyDataSetChanged();
                            totalOpenChange = false;
                        }

                        @Override
                        public void onError(YcException ye) {
                            if (switchNoticeOpen != null) {
                                // The null check is needed because onDestroy may have cleared the
                                // static switch before the reply arrives. Flipping the switch back
                                // calls this listener again with true, which rewrites "totalOpen"
                                // as true and sends nothing, since only the off state makes a
                                // request.
                                switchNoticeOpen.setChecked(!switchNoticeOpen.isChecked());
                            }
                        }
                    });


                }
            }
        });
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("单位管理");
    }
}

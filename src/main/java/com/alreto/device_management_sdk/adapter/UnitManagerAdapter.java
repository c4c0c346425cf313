/*
 * Lists organisations, each with a switch that controls whether notices are sent to it. Toggling a
 * switch posts the new state for that one organisation through DeviceManager, using the agent id
 * from shared preferences when one is stored. On success the bean is updated; when switching on,
 * DmUnitManagerActivity's notice switch is also turned on. On failure the list is rebound, which
 * restores the old state. The static totalOpenChange flag in that activity suppresses these
 * per-row requests.
 */
package com.alreto.device_management_sdk.adapter;

import android.support.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.bean.request.UpdateNoticeRequest;
import com.alreto.device_management_sdk.bean.result.NoticeManagerResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.ui.activity.DmUnitManagerActivity;
import com.alreto.device_management_sdk.utils.ShowSP;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 单位授权 列表适配器
 */

public class UnitManagerAdapter extends BaseQuickAdapter<NoticeManagerResult.OrganizationListBean, BaseViewHolder> {


    public UnitManagerAdapter(@Nullable List<NoticeManagerResult.OrganizationListBean> data) {
        super(R.layout.item_dm_unit_manager_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeManagerResult.OrganizationListBean item) {
        helper.setText(R.id.tvName, item.getOrganizationName());
        Switch switchSend = helper.getView(R.id.switchSend);
        // a recycled row still holds the listener of the item it showed before
        switchSend.setOnCheckedChangeListener(null);
        // Only the string "1" means on; any other value, including "-1", shows off. A null send
        // value throws here.
        if (item.getSend().equals("1")) {
            switchSend.setChecked(true);
        } else {
            switchSend.setChecked(false);
        }
        switchSend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // No request is sent while totalOpenChange is true, so switches flipped during
                // that time only change the view.
                if (DmUnitManagerActivity.totalOpenChange) return;
                UpdateNoticeRequest request = new UpdateNoticeRequest();
                List<Integer> list = new ArrayList<>();
                list.add(item.getOrganizationId());
                int agentId = ShowSP.getInstance(mContext).getInt("dmAgentId", 0);
                // An agent id of 0 means none was stored, so the request's user id is left unset.
                if (agentId != 0) {
                    request.setUserId(agentId);
                }
                request.setOrganizationIdList(list);
                // The request always carries a single organisation id. Type "1" means on and "-1"
                // means off, the same codes that send keeps.
                request.setType(isChecked ? "1" : "-1");
                DeviceManager.updateNoticeManage(request, new DmCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        item.setSend(isChecked ? "1" : "-1");
                        if (isChecked && DmUnitManagerActivity.switchNoticeOpen != null
                                && !DmUnitManagerActivity.switchNoticeOpen.isChecked()) {//当前操作为 打开通知，并且，新增通知为关
                            DmUnitManagerActivity.switchNoticeOpen.setChecked(true);//则打开新增通知单位开关
                        }
                    }

                    @Override
                    public void onError(YcException e) {
                        // The bean still holds its old send value, so rebinding sets the switch
                        // back to it. Because convert removes the listener before calling
                        // setChecked, this does not fire another request.
                        notifyDataSetChanged();
                    }
                });
            }
        });

    }
}

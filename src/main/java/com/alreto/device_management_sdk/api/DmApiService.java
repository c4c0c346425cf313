/*
 * Declares the Retrofit contract for the device management back end. Every call is a POST whose
 * request object is serialized as the JSON body, and each returns an RxJava 1 Observable that
 * emits the reply. Calls with a typed result rely on the Gson converter configured in DmNetService
 * to map the reply. The four calls typed ResponseBody skip conversion and hand back the raw body.
 * Paths are relative and resolve against the Retrofit base URL; a leading slash would resolve them
 * against the host root instead. The interface is only usable after DmNetService builds it with
 * Retrofit.create.
 */
package com.alreto.device_management_sdk.api;

import com.alreto.device_management_sdk.bean.request.AddDeviceRepairRequest;
import com.alreto.device_management_sdk.bean.request.AddDeviceRequest;
import com.alreto.device_management_sdk.bean.request.AgentRequest;
import com.alreto.device_management_sdk.bean.request.BuildingRequest;
import com.alreto.device_management_sdk.bean.request.ConsumeCountRequest;
import com.alreto.device_management_sdk.bean.request.DailyCountRequest;
import com.alreto.device_management_sdk.bean.request.DeviceDetailsRequest;
import com.alreto.device_management_sdk.bean.request.GetDevicesRequest;
import com.alreto.device_management_sdk.bean.request.GetTabRequest;
import com.alreto.device_management_sdk.bean.request.GoToDmRequest;
import com.alreto.device_management_sdk.bean.request.HandleMessageRequest;
import com.alreto.device_management_sdk.bean.request.MessagesRequest;
import com.alreto.device_management_sdk.bean.request.NoticeManageRequest;
import com.alreto.device_management_sdk.bean.request.OrganizationInfoRequest;
import com.alreto.device_management_sdk.bean.request.ScanInfoRequest;
import com.alreto.device_management_sdk.bean.request.UnitsRequest;
import com.alreto.device_management_sdk.bean.request.UpdateNoticeRequest;
import com.alreto.device_management_sdk.bean.result.AgentResult;
import com.alreto.device_management_sdk.bean.result.BuildingResult;
import com.alreto.device_management_sdk.bean.result.ConsumeCountResult;
import com.alreto.device_management_sdk.bean.result.DailyCountResult;
import com.alreto.device_management_sdk.bean.result.DeviceDetailsResult;
import com.alreto.device_management_sdk.bean.result.GetDevicesResult;
import com.alreto.device_management_sdk.bean.result.GetTabResult;
import com.alreto.device_management_sdk.bean.result.GoToDmResult;
import com.alreto.device_management_sdk.bean.result.MessagesResult;
import com.alreto.device_management_sdk.bean.result.NoticeManagerResult;
import com.alreto.device_management_sdk.bean.result.OrganiationInfoResult;
import com.alreto.device_management_sdk.bean.result.ScanInfoResult;
import com.alreto.device_management_sdk.bean.result.UnitsResult;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface DmApiService {
    @POST("api/ums/resourceMenu/user/tree")
    Observable<GoToDmResult> goToDeviceManager(@Body GoToDmRequest data);

    @POST("api/water/device/organization/list")
    Observable<UnitsResult> getUnits(@Body UnitsRequest data);
    @POST("api/water/device/organization/info/id")
    Observable<OrganiationInfoResult> getOrganizationInfo(@Body OrganizationInfoRequest data);



    @POST("api/water/device/organization/building/list")
    Observable<BuildingResult> getBuildings(@Body BuildingRequest data);
    @POST("api/water/device/agent/list")
    Observable<AgentResult> getAgents(@Body AgentRequest data);

    @POST("api/water/device/device/index")
    Observable<GetTabResult> getTabInfo(@Body GetTabRequest data);
    @POST("api/water/device/device/list")
    Observable<GetDevicesResult> getDevices(@Body GetDevicesRequest data);
    /**
     * Two ways to fetch one device: by id here, and by code at info/code below, which has its own
     * result type, ScanInfoResult.
     */
    @POST("api/water/device/device/info/id")
    Observable<DeviceDetailsResult> getDeviceDetails(@Body DeviceDetailsRequest data);
    @POST("api/water/device/device/today/count")
    Observable<DailyCountResult> getDailyCount(@Body DailyCountRequest data);
    @POST("api/water/device/device/trend")
    Observable<ConsumeCountResult> getConsumeCount(@Body ConsumeCountRequest data);
    @POST("api/water/device/device/info/code")
    Observable<ScanInfoResult> getScanInfo(@Body ScanInfoRequest data);


    /**
     * Write calls return ResponseBody, so success is judged from the businessStatus header the
     * interceptor records, not from a parsed body.
     */
    @POST("api/water/device/device/add")
    Observable<ResponseBody> addDevice(@Body AddDeviceRequest data);
    @POST("api/water/device/fixer/record/add")
    Observable<ResponseBody> addDeviceRepair(@Body AddDeviceRepairRequest data);
    /**
     * updateNoticeManage posts to device/send and getNoticeManagerList reads back from
     * device/send/list, so both work on the same send resource.
     */
    @POST("api/water/device/device/send")
    Observable<ResponseBody> updateNoticeManage(@Body UpdateNoticeRequest data);
    @POST("api/water/device/device/send/list")
    Observable<NoticeManagerResult> getNoticeManagerList(@Body NoticeManageRequest data);

    /**
     * User messages sit under the ums path rather than water/device; handleMessage posts to
     * userMessage/done and returns an unparsed body.
     */
    @POST("api/ums/userMessage/list/info")
    Observable<MessagesResult> getMessageList(@Body MessagesRequest data);
    @POST("api/ums/userMessage/done")
    Observable<ResponseBody> handleMessage(@Body HandleMessageRequest data);


}

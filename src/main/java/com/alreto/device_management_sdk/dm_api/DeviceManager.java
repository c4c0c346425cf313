/*
 * Exposes the SDK's network features as static calls. init stores a context and records this
 * device's code and type in DmNetService's static fields. Each request method then issues one API
 * call through the shared service instance. Every call runs on the io scheduler and is delivered
 * back on the Android main thread to a MyBaseSubscriber wrapping the caller's DmCallback. The
 * methods return nothing, so results reach the caller only through that callback. DmCallback's
 * default onStart shows a dialog on dmContext, so init or setDmContext should run before any
 * request.
 */
package com.alreto.device_management_sdk.dm_api;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.alreto.device_management_sdk.api.DmNetService;
import com.alreto.device_management_sdk.base.MyBaseSubscriber;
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
import com.alreto.device_management_sdk.utils.MyUtils;

import java.io.File;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every member is static, so the stored context and the device fields are process-wide. Each init
 * or setDmContext call replaces them for every later request.
 */
public class DeviceManager {


    /**
     * Read by DmCallback.onStart to show its dialog. It is public and mutable, so any code may
     * replace it between requests.
     */
    public static Context dmContext;

    /**
     * Replaces only the stored context with an Activity and leaves the device fields alone, so it
     * can be called repeatedly after a single init.
     */
    public static void setDmContext(Activity context) {
        dmContext = context;
    }

    /**
     * Sets everything the request methods and onStart rely on: the shared context, the
     * ZXingLibrary display setup, and the device code and type. Calling it again overwrites all of
     * them.
     */
    public static void init(Context context) {
        dmContext = context;
        ZXingLibrary.initDisplayOpinion(dmContext);

        // 图片缓存路径
        String path = Environment.getExternalStorageDirectory().getPath() + "/Pictrues";

        new File(path);
        DmNetService.device_code = MyUtils.getMacAddress(context);
        // MyUtils.isPad picks the type code: "4" when it returns true, "3" otherwise.
        DmNetService.device_type = MyUtils.isPad(context) ? "4" : "3";
    }


    /**
     * Every request method below follows this shape and creates a fresh MyBaseSubscriber for each
     * call. Calling the same method twice sends two requests, and the same callback may be
     * answered twice.
     */
    public static void goToDm(GoToDmRequest request, DmCallback<GoToDmResult> callback) {
        // subscribeOn keeps the network work on the io scheduler. observeOn moves delivery to the
        // main thread; without it the callback would run on an io thread and could not update
        // views.
        DmNetService.getInstance().getDmApiService()
                .goToDeviceManager(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    public static void getTabInfo(GetTabRequest request, DmCallback<GetTabResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getTabInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    /**
     * Request objects pass through unchanged and nothing in this class checks them, so a null
     * request reaches the API service as is.
     */
    public static void getUnits(UnitsRequest request, DmCallback<UnitsResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getUnits(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    public static void getAgents(AgentRequest request, DmCallback<AgentResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getAgents(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    public static void getOrganizationInfo(OrganizationInfoRequest request, DmCallback<OrganiationInfoResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getOrganizationInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    public static void getDevices(GetDevicesRequest request, DmCallback<GetDevicesResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getDevices(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    public static void getDeviceDetails(DeviceDetailsRequest request, DmCallback<DeviceDetailsResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getDeviceDetails(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    public static void getBuildings(BuildingRequest request, DmCallback<BuildingResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getBuildings(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    public static void getNoticeManagerList(NoticeManageRequest request, DmCallback<NoticeManagerResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getNoticeManagerList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    /**
     * Unlike the list calls, this one delivers okhttp's raw ResponseBody, so the callback must
     * read and interpret the body itself. The same holds for handleMessge, addDevice and
     * addDeviceRepair.
     */
    public static void updateNoticeManage(UpdateNoticeRequest request, DmCallback<ResponseBody> callback) {
        DmNetService.getInstance().getDmApiService()
                .updateNoticeManage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    public static void getMessageList(MessagesRequest request, DmCallback<MessagesResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getMessageList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    /**
     * The public name handleMessge forwards to the service's handleMessage. Renaming it would
     * break existing callers of the SDK.
     */
    public static void handleMessge(HandleMessageRequest request, DmCallback<ResponseBody> callback) {
        DmNetService.getInstance().getDmApiService()
                .handleMessage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    public static void getScanInfo(ScanInfoRequest request, DmCallback<ScanInfoResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getScanInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));

    }

    /**
     * Spells out the subscriber's type argument. The inferred form used in the other methods
     * yields the same ResponseBody subscriber.
     */
    public static void addDevice(AddDeviceRequest request, DmCallback<ResponseBody> callback) {
        DmNetService.getInstance().getDmApiService()
                .addDevice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<ResponseBody>(callback));
    }

    public static void addDeviceRepair(AddDeviceRepairRequest request, DmCallback<ResponseBody> callback) {
        DmNetService.getInstance().getDmApiService()
                .addDeviceRepair(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    /**
     * DailyCountResult's nested consumeListVOListBean is the element type that MyXValueFormatter
     * accepts for its chart labels.
     */
    public static void getDailyCount(DailyCountRequest request, DmCallback<DailyCountResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getDailyCount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    /**
     * ConsumeCountResult's nested ConsumeListVOListBean list is what MyXLineValueFormatter indexes
     * by x position to print each month.
     */
    public static void getConsumeCount(ConsumeCountRequest request, DmCallback<ConsumeCountResult> callback) {
        DmNetService.getInstance().getDmApiService()
                .getConsumeCount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

}

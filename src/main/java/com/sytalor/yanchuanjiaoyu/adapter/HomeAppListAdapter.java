/*
 * A RecyclerView adapter that turns the home screen's app entries into icon-and-name tiles and, on
 * a tap, opens the screen chosen by the entry's apType. Types 9 and 10 start a chain of callbacks
 * that runs in order: checkWater fetches and saves the school's water organization id, checkRegist
 * picks login or registration, toLogin stores the SDK tokens, and getPersonInfo binds the
 * organization if needed. getPersonInfo then opens either the water MainActivity or the device
 * manager. The apType field is the state shared along this chain: the click sets it, and the last
 * callback reads it to choose the destination.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.FragmentActivity;
import com.sytalor.yanchuanjiaoyu.activity.TabActivity;
import com.sytalor.yanchuanjiaoyu.activity.activity.ActivityApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.WriteApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.attendance.PunchCardActivity;
import com.sytalor.yanchuanjiaoyu.activity.daily.DailyCountListActivity;
import com.sytalor.yanchuanjiaoyu.activity.daily.WriteDailyActivity;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.SendFileActivity;
import com.sytalor.yanchuanjiaoyu.activity.gzgl.GongZiAccessActivity;
import com.sytalor.yanchuanjiaoyu.activity.im.WorkContactsActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.ConsultationDetailActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean2012;
import com.sytalor.yanchuanjiaoyu.bean.HomeBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.ShowSP;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.alreto.device_management_sdk.api.DmNetService;
import com.alreto.device_management_sdk.bean.request.GoToDmRequest;
import com.alreto.device_management_sdk.bean.result.GoToDmResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.ui.activity.DmPlatformTabActivity;
import com.alreto.yc_water_sdk.api.YcNetService;
import com.alreto.yc_water_sdk.bean.request.BindOrganizationRequestBean;
import com.alreto.yc_water_sdk.bean.request.CheckIsRegistBean;
import com.alreto.yc_water_sdk.bean.request.SureRegistBean;
import com.alreto.yc_water_sdk.bean.request.SureToLoginBean;
import com.alreto.yc_water_sdk.bean.result.CheckRegistResultBean;
import com.alreto.yc_water_sdk.bean.result.PersonInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.SureLoginResutlBean;
import com.alreto.yc_water_sdk.bean.result.SureRegistResultBean;
import com.alreto.yc_water_sdk.ui.activity.Main.AddCompanyActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.List;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAppListAdapter extends RecyclerView.Adapter<HomeAppListAdapter.HomeAppListAdapterViewHolder> {

    /**
     * The adapter keeps the caller's list reference, so changes to that list appear here on the
     * next bind or count; a null list counts as empty.
     */
    private List<HomeBean.DataBean.ApListBean> mApList;
    private Context mContext;
    /**
     * Set on every tap and read again only inside getPersonInfo's callbacks, so whichever entry
     * was tapped last decides between type 9 and type 10 when those callbacks arrive.
     */
    int apType;

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public HomeAppListAdapter(List<HomeBean.DataBean.ApListBean> apListBeans, Context mContext) {
        this.mApList = apListBeans;
        this.mContext = mContext;
    }

    @Override
    public HomeAppListAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the tile the parent's layout params
        // while leaving it to RecyclerView to attach the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_app_list,parent,false);
        return new HomeAppListAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeAppListAdapterViewHolder holder, final int position) {
        holder.tvItemHomeAppListText.setText(mApList.get(position).getApName());
        Glide.with(mContext).load(mApList.get(position).getApIcon()).into(holder.ivItemHomeAppListIcon);
        // The listener uses the position captured when the row was bound and reads the entry at
        // tap time, not at bind time.
        holder.ll_home_app_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Entries whose type matches none of the branches below do nothing on tap.
                apType = mApList.get(position).getApType();

                // Type 1 treats apUrl as a web address and shows it in the detail screen, using
                // the entry name as the page title.
                if (apType == 1){//打开网页
                    Intent intent = new Intent(mContext,ConsultationDetailActivity.class);
                    intent.putExtra("href",mApList.get(position).getApUrl());
                    intent.putExtra("title",mApList.get(position).getApName());
                    mContext.startActivity(intent);
                }else if (apType == 2){ //审批

                    // For approvals, apUrl does not hold an address; it is passed on as the
                    // "spType" extra.
                    Intent intent = new Intent(mContext,WriteApprovalActivity.class);
                    intent.putExtra("title",mApList.get(position).getApName());
                    intent.putExtra("spType",mApList.get(position).getApUrl());
                    mContext.startActivity(intent);

                }else if (apType == 3){//切换单位------//
                    TabActivity activity = (TabActivity) mContext;
                }else if (apType == 4){//打卡

                    mContext.startActivity(new Intent(mContext,PunchCardActivity.class));


                }else if (apType == 5){//活动审批
                    Intent intent = new Intent(mContext, ActivityApprovalActivity.class);
                    intent.putExtra("title",mApList.get(position).getApName());
                    intent.putExtra("spType",mApList.get(position).getApUrl());
                    mContext.startActivity(intent);
                }else if (apType == 6){//工作日程：201-204 写日程，205 统计列表
                    // getApUrl() must not be null here, because a switch on a null String throws
                    // NullPointerException; codes other than 201 to 205 fall through silently.
                    switch (mApList.get(position).getApUrl()){
                        case "201":
                            // Codes 201 to 204 all open the same writing screen; they differ only
                            // by the spType extra, which carries the code itself.
                            Intent dayIntent = new Intent(mContext, WriteDailyActivity.class);
                            dayIntent.putExtra("title",mApList.get(position).getApName());
                            dayIntent.putExtra("spType",mApList.get(position).getApUrl());
                            mContext.startActivity(dayIntent);
                            break;
                        case "202":
                            Intent intent = new Intent(mContext, WriteDailyActivity.class);
                            intent.putExtra("title",mApList.get(position).getApName());
                            intent.putExtra("spType",mApList.get(position).getApUrl());
                            mContext.startActivity(intent);
                            break;
                        case "203":
                            Intent intent_ = new Intent(mContext, WriteDailyActivity.class);
                            intent_.putExtra("title",mApList.get(position).getApName());
                            intent_.putExtra("spType",mApList.get(position).getApUrl());
                            mContext.startActivity(intent_);
                            break;
                        case "204":
                            Intent intent__ = new Intent(mContext, WriteDailyActivity.class);
                            intent__.putExtra("title",mApList.get(position).getApName());
                            intent__.putExtra("spType",mApList.get(position).getApUrl());
                            mContext.startActivity(intent__);
                            break;
                        case "205":
                            mContext.startActivity(new Intent(mContext, DailyCountListActivity.class));
                            break;
                    }

                }else if (apType == 7){//文件柜，只处理发文
                    // Only code "301" is handled, and it is passed to SendFileActivity.start as a
                    // literal.
                    switch (mApList.get(position).getApUrl()){
                        case "301":
                            SendFileActivity.start(mContext,"301");
                            break;
                    }
                }else if (apType == 8){//工资管理
                    GongZiAccessActivity.start(mContext);
                }else if (apType == 9){//学校物联系统
                    // Types 9 and 10 run the same registration and login chain; the apType field
                    // set above is what later sends them to different screens.
                    checkWater();
                }else if (apType == 10){//班级设备管理系统
                    checkWater();
                }else if (apType == 97){//通讯录
                    mContext.startActivity(new Intent(mContext,WorkContactsActivity.class).putExtra("type",WorkContactsActivity.TYPE_TXL));
                }else if (apType == 98){//资讯
                    mContext.startActivity(new Intent(mContext,FragmentActivity.class).putExtra(FragmentActivity.START_TAG,FragmentActivity.CONSULTATION));
                }else if (apType == 99){//办公
                    mContext.startActivity(new Intent(mContext,FragmentActivity.class).putExtra(FragmentActivity.START_TAG,FragmentActivity.WORK));
                }
            }
        });
    }

    /**
     * 班级设备管理系统
     */
    private void goToDeviceManager(){
        // Requests device-manager entry with a default request; on success the whole result is
        // serialized to JSON and passed as the "bean" string extra, and an error does nothing.
        DeviceManager.goToDm(new GoToDmRequest(), new DmCallback<GoToDmResult>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(GoToDmResult goToDmResult) {
                mContext.startActivity(new Intent(mContext,DmPlatformTabActivity.class).putExtra("bean",new Gson().toJson(goToDmResult)));
            }

            @Override
            public void onError(YcException e) {
            }
        });
    }



    /**
     * 根据school id获取水务单位id并保存，然后检测是否注册
     */
    private void checkWater(){
        // A missing school id reads as 0L, and that 0 is still sent as schoolId.
        long school_id = ShowSP.getInstance(mContext).getLong("school_id",0L);

        JSONObject data = new JSONObject();
        try {
            data.put("schoolId",school_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends request code "2012" with a body such as {"schoolId":42}; everything after this
        // runs only if setData is called with the response.
        MyHttpUtils.netWork(mContext,"2012",data.toString(),new AESdecodeCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                Log.v("2012",response);
                Bean2012 bean2012 = new Gson().fromJson(response,Bean2012.class);
                // The organization id is saved under "waterId", the key getPersonInfo reads when
                // it checks which organizations the user belongs to.
                long waterOrganizationId = bean2012.getData().getSchool().getWaterOrganizationId();
                ShowSP.getInstance(mContext).putLong("waterId",waterOrganizationId);
                // The phone number comes from the app's stored "tel", defaulting to "", and is
                // passed down the chain as the account identity.
                String tel = ShowSP.getInstance(mContext).getString("tel","");


                // Both SDKs' static context fields are assigned here, before checkRegist makes the
                // first YcWater call.
                YcWater.YcContext = mContext;
                DeviceManager.dmContext = mContext;
                checkRegist(tel);
            }
        });
    }

    /**
     * 检测是否注册
     * @param phone
     */
    private void checkRegist(final String phone){
        // The flag in the result picks the branch: true leads to login with the same phone, false
        // leads to registration; an error ends the chain with no feedback.
        YcWater.checkRegist(new CheckIsRegistBean(phone), new YcCallback<CheckRegistResultBean>() {
            @Override
            public void onSuccess(CheckRegistResultBean checkRegistResultBean) {
                if (checkRegistResultBean.isFlag()){//已注册
                    toLogin(phone);
                }else {//未注册
                    toRegist(phone);
                }
            }

            @Override
            public void onError(com.alreto.yc_water_sdk.ycapi.YcException e) {

            }
        });
    }

    /**
     * 去登录
     * @param phone
     */
    private void toLogin(final String phone){
        YcWater.sureToLogin(new SureToLoginBean(phone), new YcCallback<SureLoginResutlBean>() {
            @Override
            public void onSuccess(SureLoginResutlBean sureLoginResutlBean) {

                // The login tokens are copied into both the water SDK's and the device SDK's
                // static fields, so a type 10 tap can use them later in goToDeviceManager.
                YcNetService.platform_token = sureLoginResutlBean.getPlatformToken();
                DmNetService.platform_token = sureLoginResutlBean.getPlatformToken();
                YcNetService.system_token = sureLoginResutlBean.getSystemToken();
                DmNetService.system_token = sureLoginResutlBean.getSystemToken();

                // These use the water SDK's own ShowSP, not the app's ShowSP used elsewhere in
                // this adapter, so the stored tokens, user id and phone land in the SDK's storage.
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("platform_token",sureLoginResutlBean.getPlatformToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("system_token",sureLoginResutlBean.getSystemToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putLong("yc_userId",sureLoginResutlBean.getUser().getUserId());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("phone",phone);

                // Called only after the tokens are in place, since the user info request comes
                // next in the chain.
                getPersonInfo();

            }

            @Override
            public void onError(com.alreto.yc_water_sdk.ycapi.YcException e) {

            }
        });
    }

    /**
     * 前往注册
     * @param phone
     */
    private void toRegist(final String phone){
        // The login stores the password's MD5 digest (an empty string if none is stored); it is
        // sent as it is.
        String passwordOld = ShowSP.getInstance(mContext).getString("password","");
        String send_password = passwordOld;
        // After registration the flow ends at AddCompanyActivity with addCompanyType 4;
        // getPersonInfo and the apType routing are not reached on this path.
        YcWater.sureToRegist(new SureRegistBean(phone, send_password, ""), new YcCallback<SureRegistResultBean>() {
            @Override
            public void onSuccess(SureRegistResultBean sureRegistResultBean) {
                // Unlike toLogin, this sets only YcNetService's static tokens.
                YcNetService.platform_token = sureRegistResultBean.getPlatformToken();
                YcNetService.system_token = sureRegistResultBean.getSystemToken();

                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("platform_token",sureRegistResultBean.getPlatformToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("system_token",sureRegistResultBean.getSystemToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("phone",phone);


                mContext.startActivity(new Intent(mContext,AddCompanyActivity.class).putExtra("addCompanyType",4));


            }

            @Override
            public void onError(com.alreto.yc_water_sdk.ycapi.YcException e) {

            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getPersonInfo(){
        // Reads the id saved by checkWater, defaulting to 0; it is captured as final so the
        // callback can compare against it.
        final long id = ShowSP.getInstance(mContext).getLong("waterId",0);
        MyUtils.showMyLog("id:" + id);
        YcWater.getUserInfo(new YcCallback<PersonInfoResultBean>() {
            @Override
            public void onSuccess(PersonInfoResultBean personInfoResultBean) {
                // Example: if waterId is 15 and the organization ids are [3, 15], the match at
                // index 1 sets isSame and routes by apType with no bind; if the list is null or
                // has no 15, isSame stays false and the bind below runs first.
                boolean isSame = false;
                if (personInfoResultBean.getOrganizationList()!=null){
                    for (int i = 0; i < personInfoResultBean.getOrganizationList().size(); i++) {
                        if (personInfoResultBean.getOrganizationList().get(i).getOrganizationId() == id){//有该单位
                            isSame = true;
                            if(apType == 9){
                                mContext.startActivity(new Intent(mContext, MainActivity.class));
                            } else if (apType == 10) {
                                goToDeviceManager();
                            }
                        }
                    }
                }

                if(!isSame){
                    // Binds the user to the school's water organization, then routes by apType in
                    // the same way as the matched case; a bind error stops the flow.
                    YcWater.bindOrganization(new BindOrganizationRequestBean(id), new YcCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            if(apType == 9){
                                mContext.startActivity(new Intent(mContext, MainActivity.class));
                            } else if (apType == 10) {
                                goToDeviceManager();
                            }
                        }

                        @Override
                        public void onError(com.alreto.yc_water_sdk.ycapi.YcException e) {

                        }
                    });
                }

            }

            @Override
            public void onError(com.alreto.yc_water_sdk.ycapi.YcException e) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles instead of throwing.
        if (mApList!=null){
            return mApList.size();
        }
        return 0;
    }

    //创建ViewHolder
    class HomeAppListAdapterViewHolder extends RecyclerView.ViewHolder{
        private TextView tvItemHomeAppListText;
        private ImageView ivItemHomeAppListIcon;
        private LinearLayout ll_home_app_list;

        /**
         * Looks up the icon, label and clickable container once per holder, so binding only sets
         * their content.
         */
        public HomeAppListAdapterViewHolder(View itemView) {
            super(itemView);
            ivItemHomeAppListIcon = (ImageView) itemView.findViewById(R.id.iv_item_home_app_list_icon);
            tvItemHomeAppListText = (TextView) itemView.findViewById(R.id.tv_item_home_app_list_text);
            ll_home_app_list = (LinearLayout) itemView.findViewById(R.id.ll_home_app_list);
        }
    }
}

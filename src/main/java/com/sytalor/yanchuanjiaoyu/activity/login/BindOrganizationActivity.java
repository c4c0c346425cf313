/*
 * Lets the user choose a school, either typed into a search screen (request 1) or picked from a
 * list fetched with request "2008" (request 2), then submits it with request "2011" and routes by
 * the stored user's type. Type 2 starts a chain of callbacks: checkWater reads the school's water
 * organization id, checkRegist asks YcWater whether the stored phone is registered, and toLogin or
 * toRegist stores the returned tokens. After login, getPersonInfo binds the organization if the
 * user lacks it; then MainActivity opens. Fields carry state between these steps: selectId and
 * selectName are set in onActivityResult, and waterId is set in checkWater and read in
 * getPersonInfo.
 */
package com.sytalor.yanchuanjiaoyu.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.TabActivity;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean2008;
import com.sytalor.yanchuanjiaoyu.bean.Bean2012;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.bean.custom.SelectCompanyBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.MyActivityManager;
import com.sytalor.yanchuanjiaoyu.util.ShowSP;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.alreto.yc_water_sdk.Config;
import com.alreto.yc_water_sdk.api.YcNetService;
import com.alreto.yc_water_sdk.bean.request.BindOrganizationRequestBean;
import com.alreto.yc_water_sdk.bean.request.CheckIsRegistBean;
import com.alreto.yc_water_sdk.bean.request.SureRegistBean;
import com.alreto.yc_water_sdk.bean.request.SureToLoginBean;
import com.alreto.yc_water_sdk.bean.result.CheckRegistResultBean;
import com.alreto.yc_water_sdk.bean.result.PersonInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.SureLoginResutlBean;
import com.alreto.yc_water_sdk.bean.result.SureRegistResultBean;
import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import com.alreto.yc_water_sdk.ui.activity.pop.CompanySelectActivity;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindOrganizationActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    @BindView(R.id.tvFinish)
    TextView tvFinish;
    //当前页面的角色
    int userType;
    /**
     * Organization id from the "2012" response. getPersonInfo compares it with the user's
     * organizations and sends it to bindOrganization. It is 0 until checkWater's response arrives.
     */
    long waterId;
    String selectName;
    /**
     * School id sent as schoolId by bindCompany and checkWater. It stays 0 until a selection comes
     * back in onActivityResult.
     */
    long selectId;

    /**
     * Index-aligned with names, because both are cleared and filled in the same loop. The position
     * the picker returns therefore indexes this list directly.
     */
    List<SelectCompanyBean> selectCompanyBeans = new ArrayList<>();
    /**
     * School names handed to CompanySelectActivity under the "list" extra.
     */
    ArrayList<String> names = new ArrayList<>();
    Bean2008 bean2008;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_organization);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rlBack, R.id.tvSearch, R.id.tvCompany, R.id.tvFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvSearch:
                startActivityForResult(new Intent(mContext, SearchCompanyActivity.class), 1);
                break;
            case R.id.tvCompany:
                // After the first fetch the cached list is reused. While it is empty,
                // searchAllCompany fetches it and opens the picker itself once results arrive.
                if (selectCompanyBeans.size() > 0) {
                    startActivityForResult(new Intent(mContext, CompanySelectActivity.class).putStringArrayListExtra("list",
                            names), 2);
                    overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
                } else {
                    searchAllCompany();
                }

                break;
            case R.id.tvFinish:
                bindCompany();
                break;
        }
    }

    /**
     * Sends selectId as is, which is 0 if nothing has been selected. On success it writes
     * selectName into the stored user record, then branches on that record's type.
     */
    private void bindCompany() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("schoolId", selectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "2011", jsonObject.toString(), new AESdecodeCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                MyUtils.showLargeLog("2011", data);
                // The same DataBean is passed to both setLoged and upDataUser after its school
                // name is replaced.
                DataBean dataBean = UserDao.queryFirstData();
                dataBean.setSchName(selectName);
                UserDao.setLoged(dataBean);
                UserDao.upDataUser(dataBean);
                // Type 2 goes through checkWater and the YcWater chain. Every other type goes
                // straight to TabActivity. Config.isStudent records which branch was taken.
                if (dataBean.getType() == 2) {
                    //如果是学生，判断是否绑定了水机
                    checkWater();
                    Config.isStudent = true;
                } else {
                    Config.isStudent = false;
                    //如果是教师
                    startActivity(new Intent(mContext, TabActivity.class));
                }

            }
        });
    }

    /**
     * Fetches the school list with request code "2008" and rebuilds the cached lists from it.
     */
    private void searchAllCompany() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nameLike", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "2008", jsonObject.toString(), new AESdecodeCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                bean2008 = new Gson().fromJson(data, Bean2008.class);
                // Clearing both lists before refilling keeps a second fetch from appending
                // duplicates and keeps the two lists aligned by index.
                selectCompanyBeans.clear();
                names.clear();
                for (int i = 0; i < bean2008.getData().getSchoolList().size(); i++) {
                    Bean2008.DataBean.SchoolListBean schoolListBean
                            = bean2008.getData().getSchoolList().get(i);
                    selectCompanyBeans.add(new SelectCompanyBean(schoolListBean.getName(), schoolListBean.getId()));
                    names.add(schoolListBean.getName());
                }
                // Opens the same picker with request code 2 as the cached path in onViewClicked.
                // With no schools it shows a toast instead.
                if (selectCompanyBeans.size() > 0) {
                    startActivityForResult(new Intent(mContext, CompanySelectActivity.class).putStringArrayListExtra("list",
                            names), 2);
                    overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
                } else {
                    MyUtils.showToast(mContext, "暂无无可选绑定单位");
                }
            }
        });
    }

    /**
     * Requests the selected school with code "2012". It stores its water organization id both in
     * waterId and under "waterId" in the app's ShowSP, then starts checkRegist with the phone
     * saved under "tel".
     */
    private void checkWater() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("schoolId", selectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "2012", jsonObject.toString(), new AESdecodeCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                Log.v("2012", data);
                Bean2012 bean2012 = new Gson().fromJson(data, Bean2012.class);
                waterId = bean2012.getData().getSchool().getWaterOrganizationId();
                ShowSP.getInstance(mContext).putLong("waterId", waterId);
                String tel = ShowSP.getInstance(mContext).getString("tel", "");
                // Assigned before the first YcWater call in this chain runs.
                YcWater.YcContext = mContext;
                checkRegist(tel);
            }
        });
    }

    /**
     * Branches on result.isFlag(): true leads to toLogin, false to toRegist. On error nothing
     * further runs.
     */
    private void checkRegist(final String phone) {
        /**
         * 第一件事情，检测是否注册过净水器的用户
         * 注册过就登录，没有就注册
         */

        YcWater.checkRegist(
                new CheckIsRegistBean(phone),
                new YcCallback<CheckRegistResultBean>() {
                    @Override
                    public void onSuccess(CheckRegistResultBean result) {
                        if (result.isFlag()) {
                            //走登录流程
                            toLogin(phone);
                        } else {
                            //走注册流程
                            toRegist(phone);
                        }
                    }

                    @Override
                    public void onError(YcException error) {

                    }
                }
        );
    }

    /**
     * On success it saves both tokens in YcNetService's static fields and in the SDK's ShowSP,
     * together with the phone and the returned user id. Only then does it call getPersonInfo, so
     * that request runs with the new tokens already set.
     */
    private void toLogin(final String phone) {
        /*
         * 第二件事情：走登录流程
         */
        YcWater.sureToLogin(new SureToLoginBean(phone), new YcCallback<SureLoginResutlBean>() {
            @Override
            public void onSuccess(SureLoginResutlBean result) {
                YcNetService.platform_token = result.getPlatformToken();
                YcNetService.system_token = result.getSystemToken();
                // Fully qualified because this is the SDK's ShowSP, a different class from the
                // app's ShowSP imported above.
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("platform_token",
                        result.getPlatformToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("system_token",
                        result.getSystemToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("phone", phone);
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putLong("yc_userId",
                        result.getUser().getUserId());
                getPersonInfo();
            }

            @Override
            public void onError(YcException error) {
            }
        });
    }

    /**
     * Registers with the stored "password" value, which defaults to "" when absent. On success it
     * stores the tokens and phone as toLogin does, but not yc_userId. It then opens MainActivity
     * directly, without the getPersonInfo membership check or bind step.
     */
    private void toRegist(final String phone) {
        /*
         * 第三件事情：走注册流程
         */
        String md5Password = ShowSP.getInstance(mContext).getString("password", "");
        YcWater.sureToRegist(
                new SureRegistBean(phone, md5Password, ""),
                new YcCallback<SureRegistResultBean>() {
                    @Override
                    public void onSuccess(SureRegistResultBean result) {
                        YcNetService.platform_token = result.getPlatformToken();
                        YcNetService.system_token = result.getSystemToken();
                        com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("platform_token",
                                result.getPlatformToken());
                        com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("system_token",
                                result.getSystemToken());
                        com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("phone", phone);
                        // Finishes the activities tracked by MyActivityManager before MainActivity
                        // is started.
                        MyActivityManager.finishAllActivity();
                        startActivity(new Intent(mContext, MainActivity.class));
                    }

                    @Override
                    public void onError(YcException error) {
                    }
                });
    }

    /**
     * Scans the user's organizations for waterId; each match finishes the tracked activities and
     * opens MainActivity. For example, ids [5, 9] with waterId 9 open MainActivity, while waterId
     * 7 finds no match and calls bindOrganization(7), which opens MainActivity on success.
     */
    private void getPersonInfo() {
        MyUtils.showMyLog("id:" + waterId);
        YcWater.getUserInfo(new YcCallback<PersonInfoResultBean>() {
            @Override
            public void onSuccess(PersonInfoResultBean result) {

                boolean isBind = false;

                // A null organization list counts as not bound, so the bind request is sent.
                if (result.getOrganizationList() != null) {
                    for (int i = 0; i < result.getOrganizationList().size(); i++) {
                        PersonInfoResultBean.OrganizationListBean organization = result.getOrganizationList().get(
                                i);
                        // Compares primitive long ids, so == tests the value.
                        if (organization.getOrganizationId() == waterId) {
                            isBind = true;
                            MyActivityManager.finishAllActivity();
                            startActivity(new Intent(mContext, MainActivity.class));
                        }
                    }
                }
                // Reached when no organization id equals waterId. MainActivity then opens only
                // after the bind succeeds; a bind error stops the flow.
                if (!isBind) {
                    //未绑定该机构时自动进行绑定
                    YcWater.bindOrganization(
                            new BindOrganizationRequestBean(waterId),
                            new YcCallback<ResponseBody>() {
                                @Override
                                public void onSuccess(ResponseBody result) {
                                    MyActivityManager.finishAllActivity();
                                    startActivity(new Intent(mContext, MainActivity.class));
                                }

                                @Override
                                public void onError(YcException error) {

                                }
                            }

                    );
                }
            }

            @Override
            public void onError(YcException error) {
            }
        });
    }

    /**
     * Request 1 expects resultCode 1 and reads the id straight from the "id" extra. Request 2
     * expects RESULT_OK and maps the returned "position" to an id through selectCompanyBeans. Any
     * other result leaves the previous selection as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            selectName = data.getStringExtra("name");
            // A missing "id" extra yields 0.
            selectId = data.getLongExtra("id", 0);
            tvCompany.setText(selectName);
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            selectName = data.getStringExtra("name");
            // A missing "position" extra yields 0, so the first school's id is chosen. For
            // example, position 2 gives selectCompanyBeans.get(2).getId().
            int position = data.getIntExtra("position", 0);
            tvCompany.setText(selectName);
            selectId = selectCompanyBeans.get(position).getId();
        }
        Log.v("selected", "" + selectId);
    }
}

/*
 * Builds and submits a course sign-up form. On create it inflates a header with the fixed fields
 * (name, phone, class, date, QQ, WeChat) and a footer with a remark box, then requests the form
 * template with code "1301". The response fills entity3001 and shows its sections in the list. The
 * "班级" section is kept out of the list and chosen through an options picker. Submitting validates
 * the required radio sections and the fixed fields, then posts the whole template content plus the
 * fixed fields with code "1303". The reply is handed to EnrolNextActivity, and this screen closes.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.adapter.EnrolAdapter;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3001;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3003;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.Utils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名
 */
public class EnrolActivity extends BaseToolbarActivity {
    private EditText et_phoneNum;
    private EditText et_qq;
    private EditText et_wx;
    private EditText et_leavemessage;
    private View footview;
    View headview;
    private TextView tv_class;
    private TextView tv_time;
    private EditText et_name;
    /**
     * Sections shown in the list: the template content minus disabled sections and the "班级"
     * section, with groups whose isListShow is false already pruned.
     */
    private List<Entity3001.DataBean.ContentBean> datas;
    private EnrolAdapter adapter;
    /**
     * Date pattern used for time, which is sent as arriveSchoolTime.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * First group of the "班级" section. It is the same object held inside entity3001, so values
     * written into it in the picker callback travel with the content serialised in submitOrder.
     */
    private Entity3001.DataBean.ContentBean.GroupBean classBean;    //班级
    /**
     * Stays null until a class is picked; onViewClicked uses null here to mean no class chosen.
     */
    private Entity3001.DataBean.ContentBean.GroupBean.AttributesBean.OptionBean optionBean;
    /**
     * Full template response; submitOrder serialises its content and reads its modelId, so it must
     * have arrived before a submit.
     */
    private Entity3001 entity3001;
    /**
     * Null until a date is picked in the time picker; submission is refused while empty.
     */
    private String time;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_button)
    TextView tvButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrol);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        //初始隐藏软键盘，弹起时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Order matters: initView creates the adapter and the header views that the request
        // callback and the listeners use.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setTitle("报名");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EnrolAdapter(this);
        //普通标签录入
        headview = LayoutInflater.from(this).inflate(R.layout.enrol_base_info, null);
        footview = LayoutInflater.from(this).inflate(R.layout.enrol_foot_view, null);
        et_name = (EditText) headview.findViewById(R.id.et_name);
        et_phoneNum = (EditText) headview.findViewById(R.id.et_phoneNum);
        tv_class = (TextView) headview.findViewById(R.id.tv_class);
        tv_time = (TextView) headview.findViewById(R.id.tv_time);
        et_qq = (EditText) headview.findViewById(R.id.et_qq);
        et_wx = (EditText) headview.findViewById(R.id.et_wx);
        et_leavemessage = (EditText) footview.findViewById(R.id.et_leavemessage);
        // Header and footer are attached before setAdapter; the template sections later added with
        // addAll sit between them.
        adapter.addHeaderView(headview);
        adapter.addFooterView(footview);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        DialogUtils.show(this);
        // Sends an empty JSON object as the body; the template comes back as a string in setData.
        MyHttpUtils.netWork(this, "1301", new JSONObject().toString(),
                new AESdecodeCallBack() {
                    @Override
                    public void setData(String response) {
                        super.setData(response);
                        LogUtil.e("1301response", response);
                        entity3001 = new Gson().fromJson(response, Entity3001.class);
                        datas = new ArrayList<>();
                        // No data: a toast is shown and the list stays with only its header and
                        // footer.
                        if (entity3001.getData() == null) {
                            Toast.makeText(mContext, "模板为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        List<Entity3001.DataBean.ContentBean> content = entity3001.getData().getContent();
                        if (content == null) return;
                        for (int i = 0; i < content.size(); i++) {
                            // Disabled sections are left out of the list but remain in
                            // entity3001's content, so they are still submitted.
                            if (content.get(i).isDisable()) continue;
                            List<Entity3001.DataBean.ContentBean.GroupBean> group = content.get(i).getGroup();
                            // The class section is not listed; only its first group is kept, for
                            // the tv_class picker.
                            if (content.get(i).getGroupName().equals("班级")) {
                                classBean = group.get(0);
                            } else {
                                // Removes hidden groups in place, stepping j back after each
                                // removal. With groups [A, B, C] and B hidden, j=1 removes B, j
                                // drops to 0, and the loop then checks C at index 1. This also
                                // prunes entity3001's content.
                                for (int j = 0; j < group.size(); j++) {
                                    if (!group.get(j).isListShow()) {
                                        content.get(i).getGroup().remove(j);
                                        j--;
                                    }
                                }
                                datas.add(content.get(i));
                            }
                        }
                        adapter.addAll(datas);
                    }
                });
    }

    private void initListener() {
        tv_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // classBean stays null until a "1301" reply containing a "班级" section has been
                // processed.
                if (classBean == null) {
                    Toast.makeText(mContext, "未请求到班级信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                final List<Entity3001.DataBean.ContentBean.GroupBean.AttributesBean.OptionBean> option = classBean.getAttributes().getOption();
                // Names are stored in the same order as option, so the picker index options1
                // points at the matching OptionBean.
                final List list = new ArrayList();
                for (int i = 0; i < option.size(); i++) {
                    list.add(option.get(i).getName());
                }
                OptionsPickerView build = new OptionsPickerView.Builder(EnrolActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_class.setText((String) list.get(options1));
                        optionBean = option.get(options1);
                        // Copies the chosen option's name, value, start and end time, and price
                        // type into the class group's value and marks it selected; these fields
                        // are what the submitted content carries for the class.
                        classBean.getValue().setName(optionBean.getName());
                        classBean.getValue().setValue(optionBean.getValue());
                        classBean.getValue().setEndTime(optionBean.getEndTime());
                        classBean.getValue().setStartTime(optionBean.getStartTime());
                        classBean.getValue().setPriceType(optionBean.getPriceType());
                        classBean.setSelected(true);
                    }
                }).isDialog(true).setOutSideCancelable(true)
                        .setTitleText("请选择班级").setTitleSize(14).build();
                build.setPicker(list);
                build.show();

            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView build = new TimePickerView.Builder(EnrolActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Stored as the pattern string; the same text is shown and later sent.
                        time = format.format(date);
                        tv_time.setText(time);
                    }
                }).setTitleSize(14).setTitleText("请选择时间").setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setDate(Calendar.getInstance()).isDialog(true).build();
                build.show();
            }
        });


    }


    @OnClick(R.id.tv_button)
    public void onViewClicked() {
        // The adapter data holds only the listed sections, so the class choice is checked
        // separately through optionBean below.
        List<Entity3001.DataBean.ContentBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isDisable()) continue;
            if (!data.get(i).isMust()) continue;
            List<Entity3001.DataBean.ContentBean.GroupBean> group = data.get(i).getGroup();
            // Counts selected radio groups in one required section. A section with no radio groups
            // passes whatever its state.
            int selected = 0;
            boolean isRadio = false;
            for (int j = 0; j < group.size(); j++) {
                if (group.get(j).getType().equals("radio")) {
                    isRadio = true;
                    if (group.get(j).isSelected()) selected++;
                }
            }
            // For a required section with two radio groups and neither selected, selected is 0 and
            // isRadio is true, so its name is toasted and submission stops at the first such
            // section.
            if (selected == 0 && isRadio) {
                Toast.makeText(mContext, data.get(i).getGroupName() + "未选择", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et_phoneNum.getText().toString())) {
            Toast.makeText(mContext, "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Non-empty phone text still has to pass Utils.isPhoneNum.
        if (!Utils.isPhoneNum(et_phoneNum.getText().toString())) {
            Toast.makeText(mContext, "请输入有效的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The class must have been picked in this screen; classBean alone being loaded is not
        // enough.
        if (optionBean == null) {
            Toast.makeText(mContext, "请选择班级", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(time)) {
            Toast.makeText(mContext, "时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        submitOrder();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {

        DialogUtils.show(this);
        JSONObject object = new JSONObject();
        try {
            // Gson turns the whole template content into a JSON array, including disabled sections
            // and the class group carrying the chosen option's values.
            object.put("content", new JSONArray(new Gson().toJson(entity3001.getData().getContent())));
            object.put("qq", et_qq.getText().toString().trim());
            object.put("remark", et_leavemessage.getText().toString().trim());
            object.put("signMobile", et_phoneNum.getText().toString().trim());
            object.put("signModelId", entity3001.getData().getModelId());
            object.put("signName", et_name.getText().toString().trim());
            object.put("wechat", et_wx.getText().toString().trim());
            object.put("arriveSchoolTime", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Code "1303" creates the sign-up order from this object.
        MyHttpUtils.netWork(mContext, "1303", object.toString(),
                new AESdecodeCallBack() {
                    @Override
                    public void setData(String response) {
                        super.setData(response);
                        LogUtil.e(TAG, "1303response:" + response);
                        // The parsed data is passed whole as "detailList"; EnrolNextActivity reads
                        // it back with getSerializableExtra.
                        Entity3003 entity3003 = new Gson().fromJson(response, Entity3003.class);
                        Intent intent = new Intent(EnrolActivity.this, EnrolNextActivity.class);
                        intent.putExtra("detailList", entity3003.getData());
                        // payStep comes from the order inside the reply, not from local state.
                        intent.putExtra("payStep", entity3003.getData().getAppUserSignOrder().getPayStep());
                        startActivity(intent);
                        // Closing this screen means Back from the next step does not return to the
                        // filled form.
                        finish();
                    }
                });
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("报名");
    }

}

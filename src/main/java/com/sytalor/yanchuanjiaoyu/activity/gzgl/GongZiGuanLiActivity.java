/*
 * Shows salary screens. Depending on a rights query or a direct-launch flag, it shows either two
 * tabs (everyone's salaries and one person's salary) or only the person's tab. It also lets the
 * user confirm a salary record with typed text or a drawn signature. onCreate reads the intent
 * extras, then calls initView either at once in single mode or after the 1606 reply has set
 * access. initView and select add the two fragments lazily and keep currentFragment pointing at
 * the one shown. The month picker reloads whichever fragment is current, and confirmation runs
 * through agree and mHandler, which post 1803 and then refresh the person's fragment.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseFragment;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1106;
import com.sytalor.yanchuanjiaoyu.bean.Bean1606;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.FileUtil;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.util.net.OssUtils;
import com.sytalor.yanchuanjiaoyu.util.ui.UiUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.SignView;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GongZiGuanLiActivity extends BaseToolbarActivity {

    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.rg_top)
    RadioGroup mRgTop;
    @BindView(R.id.content)
    FrameLayout mContent;
    @BindView(R.id.ll_agree_board)
    LinearLayout board;//签名板
    @BindView(R.id.et_message)
    EditText message;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.bt_sign_agree)
    Button agree;
    @BindView(R.id.sv)
    SignView signview;

    /**
     * Assigned in onCreate before initView can run, because select uses it for every add, hide and
     * show.
     */
    FragmentManager mFragmentManager;

    GongziAllFragment all;
    MyGongziFragment mine;
    /**
     * Set true only when the 1606 reply lists more than one entry. It decides whether the radio
     * group shows and which MyGongziFragment constructor is used; in single mode it stays false.
     */
    Boolean access = false;
    /**
     * The fragment now shown, or null until the first select. The picker and select both read it.
     */
    BaseFragment currentFragment;
    /**
     * When non-empty, initView sets it as the title after the title chosen from the 1606 reply, so
     * it takes precedence.
     */
    String intentTile = "";
    long userid;
    String date;
    boolean single;
    int signType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_zi_guan_li);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        enableBackIcon();
        // Falls back to 0 when the extra is absent.
        userid = getIntent().getLongExtra("id", 0);
        // Set to true only by the start overload that also takes a date.
        single = getIntent().getBooleanExtra("single",false);
        intentTile = getIntent().getStringExtra("intentTitle");
        // Reaches the fragment only through the constructor used when access is false; it is null
        // when the extra is absent.
        date = getIntent().getStringExtra("date");


        // The toolbar calendar icon opens a year-month picker whose choice reloads the fragment
        // now shown.
        setRightIcon(R.drawable.calendar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选择事件回调
                        // No tab shows before the rights (1606) have come back, or when they did
                        // not: there is nothing to reload then.
                        if (currentFragment == null) {
                            return;
                        }
                        if (currentFragment == all) {
                            // The month is formatted as "yyyy-MM", and the page goes back to 1 so
                            // the list reloads from its first page for that month.
                            all.date = TimeUtils.getTimeWithFormat(date, "yyyy-MM");
                            all.pageNo = 1;
                            all.initDate();
                        } else {
                            mine.date = TimeUtils.getTimeWithFormat(date, "yyyy-MM");
                            mine.refresh();
                        }
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH).setTitleText("请选择时间")
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setTitleSize(16)
                        .setContentSize(14)
                        .setOutSideCancelable(false)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setOutSideCancelable(true).build();
                timePickerView.show();
            }
        });

        mFragmentManager = getSupportFragmentManager();
        // Single mode skips the rights query, so access stays false and only the person's tab
        // appears, filtered by the passed date.
        if (single){
            initView();
        }else {
            JSONObject object = new JSONObject();
            try {
                object.put("resourceId",2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MyHttpUtils.netWork(mContext, "1606", object.toString(), new AESdecodeCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void setData(String response) {
                    super.setData(response);
                    Log.i("1606", response);
                    Bean1606 bean1606 = new Gson().fromJson(response, Bean1606.class);
                    // A refused reply (the login has ended) carries no rights: no tab is shown.
                    if (bean1606.getData().getContent() == null) {
                        return;
                    }
                    // For example, a content list of two entries sets access true, while one or
                    // zero entries sets it false.
                    if (bean1606.getData().getContent().size() > 1) {
                        access = true;
                        setTitle("薪资管理");
                    } else {
                        access = false;
                        setTitle("我的薪资");
                    }
                    // The view is built only after a usable reply; onError only calls super, so a
                    // failed request leaves no tab shown.
                    initView();

                }
            });
        }


    }

    private void initView() {
        // This runs after the title set in the 1606 reply, so a non-empty intentTitle overrides
        // it.
        if (!TextUtils.isEmpty(intentTile)) {
            setTitle(intentTile);
        }
        if (access) {
            llGroup.setVisibility(View.VISIBLE);
            mRgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_all) {
                        select(0);
                    } else {
                        select(1);
                    }
                }
            });
            // The listener is set first so that this check reaches select(0) and shows the all
            // tab.
            mRbAll.setChecked(true);
        } else {
            // Without rights the radio group stays hidden and only the person's tab is shown.
            select(1);
        }
    }

    /**
     * Position 0 shows the all tab and 1 the personal tab; any other value does nothing.
     */
    private void select(int position) {
        switch (position) {
            case 0:
                // Each fragment is created and added once; later calls only hide and show it, so
                // its loaded state survives tab switches.
                if (all == null) {
                    all = new GongziAllFragment();
                    mFragmentManager.beginTransaction().add(R.id.content, all, "all").commit();
                }
                if (currentFragment != null) {
                    // The previous fragment is hidden first. If it is the same one, the show that
                    // follows makes it visible again.
                    mFragmentManager.beginTransaction().hide(currentFragment).commit();
                }
                mFragmentManager.beginTransaction().show(all).commit();
                currentFragment = all;
                break;
            case 1:
                if (mine == null) {
                    // With rights the fragment is built without a date; otherwise it gets the date
                    // from the intent.
                    if (access) {
                        mine = new MyGongziFragment(userid, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The fragment uses this listener to open the signature board;
                                // within this code it is what makes the board visible.
                                board.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        mine = new MyGongziFragment(userid, date,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                board.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    mFragmentManager.beginTransaction().add(R.id.content, mine, "mine").commit();
                }
                if (currentFragment != null) {
                    mFragmentManager.beginTransaction().hide(currentFragment).commit();
                }
                mFragmentManager.beginTransaction().show(mine).commit();
                currentFragment = mine;
                break;
        }
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
    }

    @OnClick(R.id.bt_sign_agree)
    void agree() {
        // Trimmed, so text of only spaces counts as empty and falls through to the drawn-signature
        // path.
        String remark = message.getText().toString().trim();
        JSONObject object = new JSONObject();
        try {
            if (!StringUtils.isEmpty(remark)) {
                object.put("signatureInfo", remark);
                object.put("signatureType", 1);
                // mine.wageId identifies the record being confirmed; the board is opened from
                // mine's listener, so mine exists when this button is in use.
                object.put("wageId", mine.wageId);
                // A text confirmation is posted directly as type 1. An "ok" status in the reply
                // sends message 2 to close the board.
                MyHttpUtils.netWork(mContext, "1803", object.toString(), new AESdecodeCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setData(String response) {
                        super.setData(response);
                        Log.i("1803", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.get("status").equals("ok")) {
                                mHandler.sendEmptyMessage(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                });
            } else {
                // The drawing must have more than 20 points: with exactly 20 it is rejected with
                // the toast below, while 21 goes on to upload.
                if (signview.caculatePoints() > 20) {
                    // The signature view is rendered to a bitmap and saved to a file; that file's
                    // path is what gets uploaded.
                    Bitmap bitmap = UiUtils.loadBitmapFromView(signview);

                    String path = FileUtil.saveBitmap(mContext, bitmap);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", 6);
                    // 1106 with type 6 returns the endpoint, bucket, key prefix and access
                    // settings that initialise oss just below.
                    MyHttpUtils.netWork(this, "1106", jsonObject.toString(), new AESdecodeCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            DialogUtils.dismiss();
                        }

                        @Override
                        public void setData(String response) {
                            super.setData(response);
                            // the response carries upload credentials, so its body is not logged
                            LogUtil.e(TAG, "1106response received");
                            Bean1106 bean1106 = new Gson().fromJson(response, Bean1106.class);
                            Bean1106.DataBean dataBean1106 = bean1106.getData();
                            oss.init(mContext, dataBean1106.getEndpoint(),
                                    dataBean1106.getAccessDTO().getAccessKeyID(),
                                    dataBean1106.getAccessDTO().getAccessKeySecret(),
                                    dataBean1106.getAccessDTO().getSecretToken(),
                                    dataBean1106.getBucketName(),
                                    dataBean1106.getKeyPreBulider(), 0);


                            Toast.makeText(mContext, "正在上传文件", Toast.LENGTH_LONG).show();
                            oss.progressListener(new OssUtils.UpLoadCallBack() {
                                @Override
                                public void onSuccess(int count, String loadurl) {

                                    Log.i("1803", loadurl);
                                    // The URL is stored before message 1 is sent, because the
                                    // handler reads resultl when it builds the type 2 request.
                                    resultl = loadurl;
                                    mHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onError(int count) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                            ArrayList<String> paths = new ArrayList<>();
                            paths.add(path);
                            // The upload list holds only the one saved signature file.
                            oss.ossUpload(paths);
                        }
                    });


                } else {
                    Toast.makeText(mContext, "请输入正确信息", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }


    }

    /**
     * Written by the upload success callback and read by message 1 in mHandler.
     */
    String resultl;
    /**
     * A single uploader is kept, and each drawn confirmation re-initialises it with fresh settings
     * from 1106.
     */
    OssUtils oss = new OssUtils();

    /**
     * A Handler built without a looper uses the creating thread's looper, here the UI thread. So
     * the view changes in message 2 run there even when the upload callback sends from elsewhere.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 posts the uploaded image URL as signatureType 2 for the same wage record.
            if (msg.what == 1) {
                JSONObject object = new JSONObject();
                try {
                    object.put("signatureInfo", resultl);
                    object.put("signatureType", 2);
                    object.put("wageId", mine.wageId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MyHttpUtils.netWork(mContext, "1803", object.toString(), new AESdecodeCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.i("1803", String.valueOf(e.getMessage()));
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                    }

                    @Override
                    public void setData(String response) {
                        super.setData(response);
                        Log.i("1803", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.get("status").equals("ok")) {
                                mHandler.sendEmptyMessage(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });
            }
            // Message 2 ends both confirmation paths: it hides and clears the board and text, then
            // reloads the personal tab to show the new state.
            if (msg.what == 2) {
                board.setVisibility(View.GONE);
                signview.clearLines();
                message.setText("");
                Toast.makeText(mContext, "确认成功", Toast.LENGTH_SHORT).show();
                mine.refresh();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onBackPressed() {
        // Back first closes an open signature board and discards its drawing and text; only when
        // the board is already hidden does it leave the screen.
        if (board.getVisibility()==View.VISIBLE){
            board.setVisibility(View.GONE);
            signview.clearLines();
            message.setText("");
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Launches without the single flag, so the rights query decides which tabs appear.
     */
    public static void start(Context context, long id) {
        context.startActivity(new Intent(context, GongZiGuanLiActivity.class).putExtra("id", id));
    }
    /**
     * Launches in single mode with a given date, which skips the rights query and shows only the
     * personal tab.
     */
    public static void start(Context context, long id,String date) {
        context.startActivity(new Intent(context, GongZiGuanLiActivity.class).putExtra("id", id).putExtra("date",date).putExtra("single",true));
    }
}

/*
 * Shows a scannable code image that is fetched from the server and refreshed whenever a
 * PunchCardEvent arrives. initView sends request "8007", reads data.codeString from the reply and
 * renders it with CodeUtils into a square bitmap on ivCode. EventBus delivers PunchCardEvent to
 * onMessage, which vibrates, shows the message in a reusable dialog and asks for a new code. The
 * dialog and its message view are built once in onCreate, and the last bitmap is recycled in
 * onDestroy.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.eventmessage.PunchCardEvent;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CodeActivity extends BaseActivity {

    @BindView(R.id.rl_modify_password_back)
    RelativeLayout rlModifyPasswordBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_refresh)
    TextView ivRefresh;

    /**
     * Side length in pixels for the generated image, computed once from 200 dp and used for both
     * width and height so the code stays square.
     */
    private int withe_hight;
    /**
     * Holds the bitmap currently shown so onDestroy can recycle it.
     */
    private Bitmap image;
    private AlertDialog alertDialog;
    private TextView tvMessage;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        withe_hight = MyUtils.dip2px(this, 200);
        // The result is set up front, so the caller receives RESULT_OK however this screen is
        // closed.
        setResult(RESULT_OK);
        // Builds alertDialog and tvMessage, which onMessage later fills in and shows.
        initDialog();
        initView();
    }

    private void initDialog() {
        alertDialog = new AlertDialog.Builder(this, R.style.NoBackGroundDialog).create();
        View view = LayoutInflater.from(this).inflate(R.layout.notice_dialog_view, null);
        alertDialog.setView(view);
        view.findViewById(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvMessage = view.findViewById(R.id.tv_message);
    }

    private void initView() {
        // Sends an empty JSON object as the body; this runs once from onCreate and again on every
        // refresh.
        MyHttpUtils.netWork(this, "8007", new JSONObject().toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e(TAG, "8007response:" + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    String codeString = jsonObject.optJSONObject("data").optString("codeString");
                    // The reply's text is drawn at withe_hight by withe_hight and kept in image so
                    // it can be recycled later.
                    image = CodeUtils.createImage(codeString, withe_hight, withe_hight, null);
                    ivCode.setImageBitmap(image);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Recycling frees the pixel memory of the last generated code, and clearing the field
        // keeps it from being used again.
        if (image != null) {
            image.recycle();
            image = null;
        }
        super.onDestroy();
    }

    /**
     * POSTING runs this on whichever thread posted the event, so the vibration, dialog and text
     * updates below need the event to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(PunchCardEvent message) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
        // The dialog was built in initDialog, so it is only filled with the event's text and shown
        // again here.
        tvMessage.setText(message.getMessage());
        alertDialog.show();
        // Each event triggers a fresh request, so a new code replaces the one just used.
        refresh();
    }

    @OnClick(R.id.rl_modify_password_back) public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Bound to the refresh text and also called from onMessage; it simply repeats the request made
     * in initView.
     */
    @OnClick(R.id.tv_refresh)
    public void refresh() {
        initView();
    }
}

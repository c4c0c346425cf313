/*
 * Shows a "password set" result screen that counts down and then closes itself. A background
 * thread posts one message per second, carrying the seconds left in arg1, to a Handler made by the
 * activity. The handler updates the countdown text on the UI thread and finishes the activity when
 * the count reaches 0.
 */
package com.sytalor.yanchuanjiaoyu.activity.paypasswordset;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.util.ThreadUtil;

public class ChangePassFinishActivity extends BaseActivity {
    @BindView(R.id.result_image)
    ImageView mImageView;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * The Handler is made while the activity is being constructed on the main thread, so
     * handleMessage runs there and can change tvTime; only messages with what == 1 are handled.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1) {
                tvTime.setText(msg.arg1+"秒后自动跳转");
                // The text for 0 is set first, then the screen closes.
                if(msg.arg1==0){
                    finish();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_finish);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("设置支付密码");
        tv_tips.setText("支付密码设置完成");
        // Counts down from 3 and closes the screen at 0
        ThreadUtil.runOnBackThread(new Runnable() {
            @Override
            public void run() {
                // Posts four messages (3, 2, 1, 0) one second apart, so finish happens about three
                // seconds after the screen opens.
                for(int i=3;i>=0;i--) {
                    Message message = Message.obtain();
                    message.what=1;
                    message.arg1=i;
                    handler.sendMessage(message);
                    SystemClock.sleep(1000);
                }
            }
        });
    }

}

/*
 * A bottom pop-up offering two choices, reported only through the result code: 20 for the photo
 * option and 21 for the camera option, with no data intent. Back or an outside touch finish with
 * the default cancelled result. The caller must match these exact codes.
 */
package com.alreto.yc_water_sdk.ui.activity.pop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;

public class PhotoSelectActivity extends AppCompatActivity {
    TextView tvCamera;
    TextView tvPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yc_activity_photo_select);
        initView();
        initListener();
        // Stretches the window to the full display width and anchors it to the bottom.
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();
        p.alpha = 1.0f;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
    }

    private void initListener() {
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Custom code 20 rather than `RESULT_OK`, so the caller tells the two choices
                // apart by `resultCode` alone.
                setResult(20);
                finish();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 21 marks the camera choice.
                setResult(21);
                finish();
            }
        });
    }

    private void initView() {
        tvCamera = findViewById(R.id.tvCamera);
        tvPhoto = findViewById(R.id.tvPhoto);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out animation after every way of closing.
        overridePendingTransition(R.anim.anim_f100_0, R.anim.anim_0_100);
    }
}

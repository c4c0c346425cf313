/*
 * A bottom pop-up with one wheel over the names passed in the "list" extra. Confirming returns the
 * selected index as "position" and the text as "name" on the launching intent with `RESULT_OK`.
 * Cancel, back or an outside touch finish with the default cancelled result. The window is sized
 * to the full display width and anchored to the bottom.
 */
package com.alreto.yc_water_sdk.ui.activity.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.utils.MyUtils;

import java.util.ArrayList;

public class CompanySelectActivity extends AppCompatActivity {
    WheelView wheelView;
    TextView tvCancel, tvSure;
    /**
     * Created with the field, so it is never null; only its size matters later.
     */
    ArrayList<String> list = new ArrayList<>();
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yc_activity_company_select);
        initView();
        initListener();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();
        p.alpha = 1.0f;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selected = ((String) wheelView.getSelectionItem());
                Log.v("selectedCompanyName", selected);
                Log.v("position", wheelView.getCurrentPosition() + "");
                Intent intent = getIntent();
                // The position is the index into the passed list, so the caller can look up the
                // item in its own copy.
                intent.putExtra("position", wheelView.getCurrentPosition()).putExtra("name", selected);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initView() {
        wheelView = findViewById(R.id.wheelCompany);
        tvCancel = findViewById(R.id.tvCancel);
        tvSure = findViewById(R.id.tvSure);
        context = this;
        // The "list" extra is required: `addAll` throws when given a null collection.
        list.addAll(getIntent().getStringArrayListExtra("list"));
        // An empty list leaves the wheel unstyled and without data.
        if (list != null && list.size() > 0) {
            initWheelData();
        }
    }

    private void initWheelData() {
        MyUtils.setWheelStyle(wheelView);
        wheelView.setWheelData(list);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out animation after every way of closing.
        overridePendingTransition(R.anim.anim_f100_0, R.anim.anim_0_100);
    }
}

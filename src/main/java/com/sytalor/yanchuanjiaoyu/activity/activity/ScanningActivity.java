/*
 * Puts a zxing capture fragment into flContent and acts on the first code it decodes, choosing the
 * action by the "type" extra. A routing-inspection code opens the inspection history screen with
 * the code as placeCode. Every other type goes through signIn, which posts the code to 9008 and
 * finishes with a result the caller reads. A failed decode also finishes, with result 20.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.routing_inspection.RoutingInspectionHistoryActivity;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * Scans a QR code. With type "haveId" (and the activity's "id") or "noId" the code is an
 * activity's sign-in code: it signs the user in with 9008 (buttonType 5) and returns 10 when that
 * worked, 20 when it did not. With type "routing-inspection" the code names an inspection point,
 * whose history opens.
 */
public class ScanningActivity extends BaseToolbarActivity {
    private String type;
    private int id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning);
        bindToolbar(R.id.toolbar);
        setToolbar();
        type = getIntent().getStringExtra("type");
        // This is -1 when the caller passed no id; it is sent only when the type is "haveId".
        id = getIntent().getIntExtra("id", -1);
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, captureFragment).commit();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("扫一扫");
    }

    private CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            if ("routing-inspection".equals(type)) {
                startActivity(new Intent(mContext, RoutingInspectionHistoryActivity.class).putExtra("placeCode", result));
                // This path sets no result, so the caller gets the default canceled result.
                finish();
            } else {
                signIn(result);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(mContext, "二维码解析异常！", Toast.LENGTH_SHORT).show();
            setResult(20);
            finish();
        }
    };

    private void signIn(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("buttonType", 5);
            jsonObject.put("content", code);
            // Only "haveId" names the activity order; with "noId" the server receives the code
            // alone.
            if ("haveId".equals(type)) {
                jsonObject.put("userSchooActivityOrderId", id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "9008", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A network failure also counts as a failed sign-in.
                setResult(20);
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                // An "error" reply (wrong code, not a participant) is a failed sign-in.
                setResult(20);
                // 20 is set before the super call, so if that call reaches setData, the 10 set
                // there replaces it; either way the screen closes right after.
                super.onResponse(response, id);
                finish();
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                // 10 marks a sign-in that the server accepted.
                setResult(10);
            }
        });
    }
}

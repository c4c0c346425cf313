/*
 * Hosts a ZXing capture fragment with a custom camera layout and turns a decoded QR code into
 * navigation. The decoded string is looked up on the server: an unknown code opens the add-device
 * screen with the raw text as the device code, and a known one opens the device details. In both
 * cases this screen then finishes without setting a result. A decode failure instead finishes with
 * RESULT_OK and an error message in "result_string", which DmPlatformTabActivity shows as a toast.
 */
package com.alreto.device_management_sdk.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.base.BaseToolbarActivity;
import com.alreto.device_management_sdk.bean.request.ScanInfoRequest;
import com.alreto.device_management_sdk.bean.result.ScanInfoResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;

/**
 *      二维码扫描
 */
public class DmScanningActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dm_scanning);
        bindToolbar(R.id.toolbar);
        setToolbar();
    }

    @Override
    public void initView() {
        // The fragment goes into flContent with replace, so calling initView again swaps it rather
        // than stacking a second scanner.
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.dm_my_camera);
        // analyzeCallback is a field initialized when the object is constructed, so it is already
        // set when this line runs.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, captureFragment).commit();
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            GoToScan(result);

        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // result_type 2 marks a failed decode; DmPlatformTabActivity reads only result_string
            // from this reply.
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "二维码解析异常！");
            resultIntent.putExtras(bundle);
            mContext.setResult(RESULT_OK, resultIntent);
            mContext.finish();
        }
    };

    /**
     * The scanned text is sent as is, and the server's exist flag picks the next screen. -1 adds a
     * device using the text as its code, and 1 opens details for the returned device and agent
     * ids. Any other value starts nothing and leaves this screen open.
     */
    private void GoToScan(final String result) {
        DeviceManager.getScanInfo(new ScanInfoRequest(result), new DmCallback<ScanInfoResult>() {
            @Override
            public void onSuccess(ScanInfoResult scanResult) {
                if (scanResult.getExist() == -1) {
                    startActivity(new Intent(mContext, DmAddDeviceActivity.class).putExtra("deviceCode", result));
                    // Finishing without setResult returns RESULT_CANCELED to the caller, so no
                    // toast appears there.
                    mContext.finish();
                } else if (scanResult.getExist() == 1) {
                    startActivity(new Intent(mContext, DmDeviceDetailsActivity.class).putExtra("deviceId",
                            scanResult.getDeviceId()).putExtra("agentId", scanResult.getAgentId()).putExtra("from", "scan"));
                    mContext.finish();
                }
            }

            @Override
            public void onError(YcException e) {
                // On error the screen closes with no result; MyBaseSubscriber has already shown the error.
                mContext.finish();
            }
        });
    }

    @Override
    public void setToolbar() {
        setTitle("扫描二维码");
        enableBackIcon();
    }
}

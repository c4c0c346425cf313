/*
 * Receives the WeChat Pay result. The transparent activity passes its launch intent to the WeChat
 * SDK, which calls onResp with an error code. A success stores weChatPay=1 in shared preferences
 * and shows a success toast; every other code shows a cancelled toast. The activity finishes once
 * the response is handled.
 */
package com.renreren.www.myopenschool.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renreren.www.myopenschool.R;
import com.alreto.yc_water_sdk.Config;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.utils.ShowSP;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    Context context;
    String result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Assigning flags replaces any existing window flags with keep-screen-on alone, and an
        // alpha of 0 makes the window fully transparent.
        windowParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        windowParams.alpha = 0.f;
        window.setAttributes(windowParams);

        setContentView(R.layout.yc_activity_wxpay_entry);
        context = this;
        // Creates a new API object on each launch from whatever WX_APPID holds at that moment, and
        // stores it in the shared Config.api field in place of any previous one.
        Config.api = WXAPIFactory.createWXAPI(this, Config.WX_APPID);
        // The SDK reads the WeChat extras from the intent and calls back onReq or onResp on this
        // activity.
        Config.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }


    @Override
    public void onResp(BaseResp resp) {
        Log.v("errCode",resp.errCode + "");
        switch (resp.errCode) {

            case BaseResp.ErrCode.ERR_OK:
                result = "支付成功";
                // 1 is the only value this class writes under weChatPay, and it writes it only for
                // ERR_OK.
                ShowSP.getInstance(context).putInt("weChatPay", 1);
                Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "errcode_cancel";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "errcode_deny";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "errcode_unsupported";
                break;
            default:
                result = "errcode_unknown";
                break;
        }
        // The check tests the result text, not the code, so the cancel, denied, unsupported and
        // unknown codes all show the same cancelled message.
        if (!"支付成功".equals(result)) {
            Toast.makeText(this, "您已取消支付", Toast.LENGTH_LONG).show();
        }
        MyUtils.showMyLog(result);
        // Called for every response code, so the activity never stays open after a result.
        finish();
    }
}

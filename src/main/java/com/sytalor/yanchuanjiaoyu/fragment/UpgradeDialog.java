/*
 * Built and shown through start, the dialog fills its layout in onCreate from the values given to
 * start and sends both buttons to onClick. The download itself is handed to
 * CheckAppVersionUtils.downLoad with the apk address. A dialog that is not forced closes on either
 * button.
 */
package com.sytalor.yanchuanjiaoyu.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.util.CheckAppVersionUtils;

/**
 * Offers a new version (from 1001): its notes, "立即更新" downloads and installs the apk. Type 1 is
 * a required update: the dialog cannot be dismissed; any other type may be put off.
 */
public class UpgradeDialog extends Dialog implements View.OnClickListener {
    private static final int TYPE_FORCE = 1;
    private final String apkUrl;
    private final int type;
    private final String upgradeMsg;

    public static void start(Context context, String apkUrl, int type, String upgradeMsg) {
        new UpgradeDialog(context, apkUrl, type, upgradeMsg).show();
    }

    private UpgradeDialog(Context context, String apkUrl, int type, String upgradeMsg) {
        // The NoBackGroundDialog style comes from the app's resources.
        super(context, R.style.NoBackGroundDialog);
        this.apkUrl = apkUrl;
        this.type = type;
        this.upgradeMsg = upgradeMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; the platform throws if a feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_upgrade);
        ((TextView) findViewById(R.id.tv_upgrade_msg)).setText(upgradeMsg);
        findViewById(R.id.tv_upgrade_now).setOnClickListener(this);
        View later = findViewById(R.id.tv_upgrade_later);
        later.setOnClickListener(this);
        if (type == TYPE_FORCE) {
            later.setVisibility(View.GONE);
            // With the later button gone and cancelling turned off, neither the back key nor an
            // outside touch closes a forced dialog, and this class never dismisses it.
            setCancelable(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_upgrade_now:
                Toast.makeText(getContext(), "正在下载新版本…", Toast.LENGTH_SHORT).show();
                CheckAppVersionUtils.downLoad(getContext(), apkUrl);
                // A forced dialog stays open after the download starts, so each further tap calls
                // downLoad again.
                if (type != TYPE_FORCE) {
                    dismiss();
                }
                break;
            case R.id.tv_upgrade_later:
                dismiss();
                break;
        }
    }
}

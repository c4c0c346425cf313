/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.CaptureFragment), which no registry
 * serves. The camera scanner is a device: this fragment shows the caller's layout (or a plain
 * "scanning" text) and, each time it is shown, reports what the stand-in camera reads: the text of
 * system property standin.scan. An empty value is a code that could not be decoded
 * (onAnalyzeFailed); no property means nothing in front of the camera (no callback).
 */
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt(CodeUtils.LAYOUT_ID, -1) : -1;
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        TextView view = new TextView(inflater.getContext());
        view.setText("正在扫描...");
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, (int) (24 * ZXingLibrary.density), 0, 0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        final String text = System.getProperty("standin.scan");
        if (text == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (analyzeCallback == null || !isResumed()) {
                    return;
                }
                if (text.isEmpty()) {
                    analyzeCallback.onAnalyzeFailed();
                } else {
                    analyzeCallback.onAnalyzeSuccess(CodeUtils.createImage(text, 256, 256, null), text);
                }
            }
        });
    }
}

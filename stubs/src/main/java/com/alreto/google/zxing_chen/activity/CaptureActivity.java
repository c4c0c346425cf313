// Stand-in for the zxing_chen camera QR scanner (a device). It reads the text that the start
// command or a test sets in the system property standin.scan, as if the camera had decoded it:
// result 1 with the text under "result", or result 2 ("not recognised") when nothing is set.
package com.alreto.google.zxing_chen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("standin.scan");
        if (TextUtils.isEmpty(text)) {
            setResult(2);
        } else {
            setResult(1, new Intent().putExtra("result", text));
        }
        finish();
    }
}

/* Stand-in for CameraLibrary (com.cjt2325.cameralibrary.listener.JCameraListener): a taken photo or recorded video. */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}

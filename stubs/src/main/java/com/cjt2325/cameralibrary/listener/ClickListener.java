/* Stand-in for CameraLibrary (com.cjt2325.cameralibrary.listener.ClickListener): a tap on one of the camera's buttons. */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}

/*
 * Hosts a full-screen camera view that lets the user take a photo or record a video and hands the
 * resulting file path back to the calling activity. onCreate hides the title bar and system bars,
 * inflates the layout and configures the camera view through initView, while onResume and onPause
 * forward the activity lifecycle to that view. For a photo, the bitmap is written as a JPEG into
 * the picture directory and its path is returned with the image type. For a video, the recorded
 * path is returned with the video type and the activity closes.
 */
package com.sytalor.yanchuanjiaoyu.activity.friendcircle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.PublishFileBean;
import com.sytalor.yanchuanjiaoyu.util.SDUrl;
import com.sytalor.yanchuanjiaoyu.util.code.BitmapUtils;

import java.io.File;
import java.io.IOException;

public class VideoRecorderActivity extends AppCompatActivity {
    public static final int START_VIDEORECORDER = 0x32;
    private JCameraView jCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 19, immersive sticky mode keeps the status and navigation bars hidden and only
        // shows them briefly after a swipe; older versions can only hide the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
        setContentView(R.layout.activity_video_recorder);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the camera view follow the activity lifecycle instead
        // of managing the camera on its own schedule.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    private void initView() {
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        jCameraView.setTip("长按拍摄视频");
        // Videos go into a JCamera folder at the root of external storage, while photos use the
        // SDUrl picture path in captureSuccess.
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        jCameraView.setFeatures(258);
        jCameraView.setMediaQuality(3000000);
        // Camera and audio permission failures are only logged: the user sees no message and the
        // activity stays open.
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Log.i("CJT", "open camera error");
            }

            @Override
            public void AudioPermissionError() {
                Log.i("CJT", "AudioPermissionError");
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                File file = new File(SDUrl.getPicPath(), System.currentTimeMillis() + ".jpg");
                try {
                    if (file.createNewFile()) {
                        BitmapUtils.saveBitmapToJPG(bitmap, file);
                    } else {
                        Log.i("cover", "cache file create faild");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("cover", "save bitmap faild");
                }
                // The result is set whether or not the write succeeded, and this branch does not
                // finish, so the caller receives the result only once the user leaves the screen,
                // for example through the left button.
                setResult(RESULT_OK, new Intent().putExtra("url", file.getPath()).putExtra("type", PublishFileBean.TYPE_IMAGE));
                Log.i("JCameraView", "bitmap = " + bitmap.getWidth());
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                Log.i("CJT", "url = " + url);
                // Both callbacks use the same url and type extras, so the caller tells an image
                // from a video only by the type value.
                setResult(RESULT_OK, new Intent().putExtra("url", url).putExtra("type", PublishFileBean.TYPE_VOIDE));
                finish();
            }
        });

        // The left button finishes without calling setResult, so the caller gets RESULT_CANCELED
        // unless a photo result was already set.
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
}

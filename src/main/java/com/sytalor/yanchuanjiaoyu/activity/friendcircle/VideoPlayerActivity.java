/*
 * Full-screen player for the path or URL passed in the "video_path" extra. Playback starts as soon
 * as the player is prepared and loops back to the start each time it ends. A loading dialog shows
 * from startup until the player is prepared and again whenever playback buffers; it is also closed
 * on errors, and the back icon closes the screen.
 */
package com.sytalor.yanchuanjiaoyu.activity.friendcircle;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;

public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.video_view)
    VideoView videoView;
    private String video_path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        // The dialog is shown before the path is checked, so the empty-path branch has to dismiss
        // it itself.
        DialogUtils.show(this, "", true);
        video_path = getIntent().getStringExtra("video_path");
        if (TextUtils.isEmpty(video_path)) {
            DialogUtils.dismiss();
            Toast.makeText(this, "播放地址为空，无法播放", Toast.LENGTH_SHORT).show();
            // With no path, no source is set and the screen stays open behind the toast.
            return;
        }
        videoView.setVideoPath(video_path);
    }

    private void initListener() {

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//准备就绪监听
            @Override
            public void onPrepared(MediaPlayer mp) {
                DialogUtils.dismiss();
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//结束监听
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Seeking to 0 and starting again makes the video loop until the screen closes.
                videoView.seekTo(0);
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {//错误监听
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                DialogUtils.dismiss();
                Toast.makeText(VideoPlayerActivity.this, "播放出错", Toast.LENGTH_SHORT).show();
                // Returning false leaves the error to VideoView's default handling as well.
                return false;
            }
        });
        // Buffering info events are only listened for on API 17 and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//缓冲监听
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    switch (what) {
                        // 播放器开始缓冲
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            DialogUtils.show(VideoPlayerActivity.this, "", true);
                            break;
                        // 播放器结束缓冲开始播放
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            // 判断当前是否正在播放
                            if (mp.isPlaying()) {
                                // The dialog closes only if playback has really resumed after
                                // buffering.
                                DialogUtils.dismiss();
                            }
                            break;
                    }
                    // Every info event is reported as handled.
                    return true;
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen closes, pausing first if it is still running, and then
        // drops the view reference.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            videoView.stopPlayback();
        }
        videoView = null;
    }
}

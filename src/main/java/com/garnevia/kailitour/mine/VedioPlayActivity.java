/*
 * Plays one video in a VideoView under a fixed 视频 title, with a MediaController for pause, seek
 * and progress.
 */
package com.garnevia.kailitour.mine;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

/**
 * Plays the video at the "path" extra (a file path or a URL) with the standard media controls.
 */
public class VedioPlayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_play);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText("视频");
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        // The controller attaches to the VideoView and appears when the video is touched.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        // Calling start right after setVideoPath is allowed: VideoView records the request and
        // begins playing once the source is prepared.
        videoView.start();
    }
}

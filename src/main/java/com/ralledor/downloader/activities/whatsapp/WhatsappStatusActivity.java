/*
 * Plays a status video whose file path and format come from the launching intent's "path" and
 * "format" extras, adding standard playback controls to the VideoView.
 */
package com.ralledor.downloader.activities.whatsapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ralledor.downloader.R;

public class WhatsappStatusActivity extends Activity {

  public String videoPath;
  public VideoView videoView;
  public String videoFormat;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.whatsapp_video_view);

    this.videoView = (VideoView) findViewById(R.id.vv_video);
    this.videoFormat = getIntent().getStringExtra("format");
    this.videoPath = getIntent().getStringExtra("path");

    // Only the exact string ".mp4" starts playback; any other format leaves the view empty.
    if (videoFormat.equals(".mp4")) {
      this.videoView.setVideoPath(videoPath);

      MediaController controller = new MediaController(this);
      // Anchoring places the controls over the video view.
      controller.setAnchorView(this.videoView);

      this.videoView.setMediaController(controller);
      this.videoView.start();
    }
  }
}

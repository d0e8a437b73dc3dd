/*
 * Player activity base that binds a VideoView, a title view and an orientation button, then plays
 * a video described by intent extras.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralledor.downloader.R;

/** Shared part of the portrait and landscape players: a VideoView, a title and the orientation button. */
public class BaseVideoPlayerActivity extends Activity {
    public String videoName;
    public String videoUrl;
    public ImageView orientationButton;
    public VideoView player;
    public TextView titleView;

    /**
     * Looks the views up in the given activity, so call it after setContentView with a layout
     * holding these ids. Otherwise the fields stay null.
     */
    public void bindViews(Activity activity) {
        player = activity.findViewById(R.id.video_view);
        titleView = activity.findViewById(R.id.video_title);
        orientationButton = activity.findViewById(R.id.orientation_button);
    }

    /** Plays video_url (a file path or a url) from video_seek, showing video_name. */
    public void playFromIntent(Intent intent) {
        videoName = intent.getStringExtra("video_name");
        videoUrl = intent.getStringExtra("video_url");
        titleView.setText(videoName);
        player.setVideoPath(videoUrl);
        // A missing video_seek extra starts from 0. The value is a position in milliseconds, set
        // before start() so playback begins there.
        player.seekTo(intent.getIntExtra("video_seek", 0));
        player.start();
    }
}

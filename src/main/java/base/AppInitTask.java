/*
 * Callable that runs youtube-dl's self-update with the application as context and returns the
 * resulting status. It returns only once the update call does, so it belongs on a background
 * executor.
 */
package base;

import com.ralledor.downloader.App;
import com.yausername.youtubedl_android.YoutubeDL;

import java.util.concurrent.Callable;

/** Runs the youtube-dl update and returns its status. */
public class AppInitTask implements Callable<YoutubeDL.UpdateStatus> {
    public final App app;

    public AppInitTask(App app) {
        this.app = app;
    }

    @Override
    public YoutubeDL.UpdateStatus call() {
        return YoutubeDL.getInstance().updateYoutubeDL(app);
    }
}

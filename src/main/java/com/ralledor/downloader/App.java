/*
 * Application subclass that publishes itself and the download directory as statics, keeps one
 * disposable container, and holds the process-wide subscription flag that the ad code reads.
 */
package com.ralledor.downloader;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.ralledor.downloader.utils.AppOpenManager;

import java.io.File;

import rxdisposables.CompositeDisposable;

public class App extends Application {

    /**
     * Null until onCreate runs, so showMessage and other users of it must not be called earlier.
     */
    public static App instance;

    /**
     * Created under the app's external files directory, and its folders are created on startup.
     */
    public static File downloadDir;

    /** The subscription flag: false until a purchase is recorded. */
    private static boolean subscribed;

    public CompositeDisposable disposables;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        downloadDir = new File(getExternalFilesDir(null), "Download");
        downloadDir.mkdirs();
        disposables = new CompositeDisposable(0);
        new AppOpenManager(this);
    }

    /**
     * isAdFree(), a() and setAdsEnabled() all share the one flag. Passing true to setAdsEnabled
     * therefore makes isAdFree() return true.
     */
    public static boolean isAdFree() {
        return subscribed;
    }

    public static boolean a() {
        return subscribed;
    }

    public static void setAdsEnabled(boolean enabled) {
        subscribed = enabled;
    }

    public static void log(Object message) {
        Log.d("App", String.valueOf(message));
    }

    /**
     * Uses the application as the toast context, so it needs instance to be set.
     */
    public static void showMessage(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Starts a video row's download at once when the device runs SDK 29 or newer, or when the
 * permission is already held. Otherwise it remembers the row and the request code in static fields
 * and asks the system. The activity must pass the permission answer to onResult, which starts the
 * download only when the code matches and the first result is granted.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Asks for a permission a download needs; the download starts once it is granted or not needed. */
public class PermissionRequester {
    /**
     * Only one request can wait at a time; a new unanswered request overwrites the earlier one.
     */
    static VideoListAdapter.VideoHolder pending;
    static int pendingCode;

    public final VideoListAdapter.VideoHolder holder;
    public final Context context;

    public PermissionRequester(VideoListAdapter.VideoHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    /** From SDK 29 the app's own download folder needs no permission. */
    public void request(String permission, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            holder.download();
            return;
        }
        pending = holder;
        pendingCode = code;
        ((Activity) context).requestPermissions(new String[]{permission}, code);
    }

    /** MainActivity hands on the answer. */
    public static void onResult(int code, int[] results) {
        // An answer with a different code is ignored and leaves the waiting row in place.
        if (pending == null || code != pendingCode) return;
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) pending.download();
        // Cleared on both grant and denial, so a repeated answer with the same code does nothing.
        pending = null;
    }
}

/*
 * Turns a single tap seen by a GestureDetector into a click on the browser fragment's download
 * button.
 */
package app.browser;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class GestureTapListener extends GestureDetector.SimpleOnGestureListener {

        @NonNull
        public final BrowserFragment fragment;

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            fragment.btn_download.performClick();
            // Returning true marks the tap as consumed.
            return true;
        }

        public GestureTapListener(@NonNull BrowserFragment fragment) {
            this.fragment=fragment;
        }
    }

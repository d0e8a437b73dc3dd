/*
 * Builds MainActivity through create, start and resume, then drains the main looper so queued work
 * finishes before the view tree is read. A depth-first walk collects the visible text, the window
 * is drawn into a bitmap saved as PNG, and the assertions check tab and tile state.
 */
package com.ralledor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralledor.downloader.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric: launches MainActivity, prints the texts on screen, writes a PNG and checks
 * that the browser shows its first tab with the speed dial of four sites.
 *   mvn -q test -Dtest=StartAppTest      (screenshot: target/screenshots/MainActivity.png)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartAppTest {

    /**
     * Adds the non-empty text of every visible TextView to out, depth-first in child order. An
     * invisible or gone view cuts off its whole subtree, so hidden labels never appear.
     */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks queued on the main looper so that posted work has finished before texts and
        // sizes are read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        System.out.println("[StartApp] started " + activity.getLocalClassName() + ", window "
                + root.getWidth() + "x" + root.getHeight() + ", texts on screen: " + shown);

        // The folder comes from the screenshot.dir system property and defaults to
        // target/screenshots under the working directory.
        File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), "MainActivity.png");
        png.getParentFile().mkdirs();
        // The bitmap matches the decor view, which for w411dp-h891dp at xhdpi (2x) is about 822 by
        // 1782 pixels. A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[StartApp] screenshot " + png.getAbsolutePath() + " (" + png.length() + " bytes)");
        // This only checks that some bytes were written, not what the image shows.
        assertTrue(png.length() > 0);

        assertEquals(1, activity.homeFragment.tabSwitcher.getCount());
        assertEquals("Tab 1", activity.homeFragment.tabSwitcher.getTab(0).title.toString());
        // containsAll ignores order and extra entries, so other labels on screen do not fail the
        // check.
        assertTrue(shown.containsAll(Arrays.asList("Facebook", "Instagram", "DailyMotion", "Metacafe")));
    }
}

/*
 * Fragment that loads a host list from the app's assets when constructed and tells whether a url's
 * host or any of its parent domains is on that list.
 */
package helpers;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.ralledor.downloader.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/** Headless fragment holding the ad host list shipped with the app (assets/adblock_hosts.txt). */
public class AdBlockFragment extends Fragment {
    private final Set<String> hosts = new HashSet<>();

    /**
     * Reads through App.instance, so the Application must already be created. A missing asset
     * throws IllegalStateException out of the constructor.
     */
    public AdBlockFragment() {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(App.instance.getAssets().open("adblock_hosts.txt")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Lines are trimmed; a blank line adds an empty string to the set.
                hosts.add(line.trim());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the url's host or one of its parent domains is on the list. */
    public boolean isAdUrl(String url) {
        // Strips one label at a time. For example, "x.ads.net" checks "x.ads.net", then "ads.net",
        // then "net". A url without a host returns false.
        String host = Uri.parse(url).getHost();
        while (host != null) {
            if (hosts.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }
}

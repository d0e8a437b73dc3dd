// Stand-in for the ad player host: keeps a weak reference to the ad's web view.
package ads;

import java.lang.ref.WeakReference;

public class PlayerHost {
    public WeakReference<AdWebView> webViewRef = new WeakReference<>(null);
}

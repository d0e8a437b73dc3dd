// Stand-in for the ad web view host: holds its event listener.
package ads;

import com.google.android.gms.internal.ads.WebViewEventListener;

public class WebViewHost {
    public WebViewEventListener eventListener;
}

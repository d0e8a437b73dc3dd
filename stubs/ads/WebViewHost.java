// Stand-in for the ad web view host: holds its event listener.
package ads;

import com.google.android.gms.internal.ads.w1_2;

public class WebViewHost {
    public w1_2 eventListener;
}

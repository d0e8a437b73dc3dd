// Stand-in for the app-open ad: shown on an activity; its load callback gets the ad or an error.
package s6;

import android.app.Activity;

import q6.i_2;

public abstract class a_2 {
    public abstract void a(Activity activity);

    public abstract static class a_3 {
        public abstract void d(Object ad);

        public abstract void c(i_2 error);
    }
}

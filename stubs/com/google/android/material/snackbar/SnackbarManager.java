// Stand-in for com.google.android.material.snackbar.SnackbarManager: keeps the shown and the queued bar and times the shown one out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SnackbarManager {
    private static SnackbarManager instance;

    /** The lock. */
    public final Object a = new Object();
    /** Posts the timeouts; each message's obj is its record. */
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        timeout((SnackbarRecord) message.obj);
        return true;
    });
    /** The shown record. */
    public SnackbarRecord c;
    /** The queued record. */
    public SnackbarRecord d;

    public static SnackbarManager b() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean c(Callback callback) {
        return c != null && c.a == callback;
    }

    public boolean d(Callback callback) {
        return d != null && d.a == callback;
    }

    /** Schedules the dismissal of the record after its duration (-2 = indefinite). */
    public void g(SnackbarRecord record) {
        if (record.b == -2) {
            return;
        }
        int ms = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), ms);
    }

    /** Cancels the record: its bar is dismissed with the event. */
    public boolean a(SnackbarRecord record, int event) {
        b.removeCallbacksAndMessages(record);
        record.a.dismiss(event);
        return true;
    }

    /** Shows the queued record, if any. */
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.a.show();
            g(c);
        }
    }

    void dismiss(Callback callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d(callback)) {
                a(d, event);
            }
        }
    }

    void onDismissed(Callback callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            } else if (d(callback)) {
                d = null;
            }
        }
    }

    private void timeout(SnackbarRecord record) {
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
    }

    public interface Callback {
        void show();

        void dismiss(int event);
    }

    public static class SnackbarRecord {
        final Callback a;
        /** The duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
        public int b;

        public SnackbarRecord(int duration, Callback callback) {
            b = duration;
            a = callback;
        }
    }
}

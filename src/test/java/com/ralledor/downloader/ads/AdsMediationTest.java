/*
 * Checks parts of the ad mediation layer under Robolectric: the error dialog's link button, which
 * task a ContextTaskProvider submits depending on its constructor argument order, and a binder
 * proxy reading replies and refusing a foreign token. It also covers the rewarded callback's
 * transaction codes and the fallback when a remote listener throws. Callbacks append to got in the
 * order they fire, and each test compares that list with the expected one.
 */
package com.ralledor.downloader.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.*;

import java.util.*;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import ads.mediation.*;
import app.ads.tasks.DialogTask;
import com.google.android.gms.dynamic.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class AdsMediationTest {
    /**
     * JUnit makes a new test object for each method, so every test starts with an empty list.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void dialogLearnMoreOpensLink() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The message carries the link, and the positive button is expected to open the URL taken
        // from it.
        new DialogTask(activity, "Read https://127.0.0.1/help", true, false).run();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so anything the click posted runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://127.0.0.1/help", opened.getDataString());
    }

    @Test
    public void providerTaskByMode() throws Exception {
        // Records each submitted task's class name, then submits as usual. Runnable::run executes
        // tasks on the calling thread, so the result is complete before get is called.
        SignalExecutor executor = new SignalExecutor(Runnable::run) {
            public PendingResult submit(Callable<?> task) {
                got.add(task.getClass().getSimpleName());
                return super.submit(task);
            }
        };
        Activity activity = Robolectric.setupActivity(Activity.class);
        new ContextTaskProvider(executor, activity).provide();
        PendingResult result = new ContextTaskProvider(activity, executor).provide();
        // With the executor first, a ContextSignalTask is submitted; with the context first, a
        // ContextCollectTask is submitted.
        assertEquals(asList("ContextSignalTask", "ContextCollectTask"), got);
        // The collect task yields a ContextSignal that holds the very same activity.
        assertSame(activity, ((ContextSignal) result.get()).context);
    }

    @Test
    public void mapperProxyAndWrongToken() {
        AdIconStub icon = new AdIconStub() {};
        ObjectWrapper<String> wrapper = new ObjectWrapper<>("w");
        BinderStubBase mapper = new BinderStubBase("com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper") {
            // Answers as the remote mapper would: every reply starts with the no-exception header,
            // then code 19 returns the icon binder and code 18 the wrapped object.
            public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                if (code == 19) reply.writeStrongBinder(icon);
                if (code == 18) reply.writeStrongBinder(wrapper);
                return true;
            }
        };
        var proxy = new NativeAppInstallAdMapperProxy(mapper);
        // The assertions require getIcon to send code 19 and getWrappedObject to send code 18.
        assertSame(icon, proxy.getIcon());
        assertSame(wrapper, proxy.getWrappedObject());
        // RewardedCallbackHandler checks for its own interface token, so the mapper token written
        // by the proxy is refused with SecurityException.
        var wrong = new NativeAppInstallAdMapperProxy(new RewardedCallbackHandler(null));
        assertThrows(SecurityException.class, wrong::getIcon);
    }

    @Test
    public void rewardedCodesTwoToFour() throws Exception {
        var handler = new RewardedCallbackHandler(new RewardedCallbackHandler.Owner(new RewardedCallbackHandler.Listener() {
            public void onSuccess() { got.add("success"); }
            public void onFailure(int code, String message) { got.add(code + message); }
            public void onFailureWithError(AdErrorParcel error) { got.add(error.code); }
        }));
        for (int code = 1; code <= 4; code++) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(handler.getInterfaceDescriptor());
            // Code 3 carries a message, and the handler reports it with code 0, so the recorded
            // entry is 0no fill.
            if (code == 3) data.writeString("no fill");
            if (code == 4) {
                // The 1 marks a non-null parcelable ahead of the AdErrorParcel, which is the usual
                // AIDL layout.
                data.writeInt(1);
                new AdErrorParcel(3).writeToParcel(data, 0);
            }
            // Code 1 is not handled, so transact returns false and nothing is recorded; codes 2 to
            // 4 return true.
            assertEquals(code != 1, handler.transact(code, data, Parcel.obtain(), 0));
        }
        // Code 2 maps to onSuccess, code 3 to onFailure and code 4 to onFailureWithError, which
        // records the error code 3.
        assertEquals(asList("success", "0no fill", 3), got);
    }

    @Test
    public void prefetchAndForwarderAfterRemoteFailure() {
        Bundle params = new Bundle();
        PrefetchFlagSetter.instance.apply(params);
        assertTrue(params.getBoolean("sdk_prefetch"));
        // The remote listener throws on the error-parcel call, so the forwarder falls back to the
        // code-only call with 2.
        new RemoteCallbackForwarder(e -> got.add("local"), new RemoteAdListener() {
            public void onAdFailedWithError(AdErrorParcel e) throws RemoteException { throw new RemoteException(); }
            public void onAdFailedWithCode(int code) { got.add(code); }
        }).dispatch(new AdErrorParcel(2));
        // The local handler runs before any remote call, so it comes first in the list.
        assertEquals(asList("local", 2), got);
        // The first log entry under the Ads tag must be the remote-call failure message.
        assertEquals("#007 Could not call remote method.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}

/*
 * Packages one deferred action as a Runnable that can be posted to a handler or the UI thread.
 * Each constructor stores its argument and fixes a type code, and run switches on that code to
 * cast the target and perform the matching step. The steps include applying an update, releasing a
 * DRM session reference, starting a codec, advancing a media load, updating the download button or
 * showing a subscribe dialog. The VideoFetcher constructor uses code 12, which falls through to
 * the default branch.
 */
package app.player;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.ProgressiveMediaPeriod;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

import com.ralledor.downloader.App;
import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;
import com.ralledor.downloader.utils.AppOpenManager;

import app.adapter.SubscribeClickListener;
import app.browser.ActivityTask;
import app.browser.BrowserFragment;
import app.download.VideoFetcher;
import app.widget.DialogDismissListener;

import java.util.Map;

public final class TaskRunnable implements Runnable{
    public final Object target;
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((DeferredUpdate) target).apply();
                return;
            case 1:
                DrmSessionManager.SessionReference reference = (DrmSessionManager.SessionReference) target;
                // Guarded by the released flag, so running the same reference twice releases the
                // session only once.
                if (!reference.released) {
                    DrmSession session = reference.session;
                    if (session != null) {
                        session.release(reference.eventDispatcher);
                    }
                    // The reference is dropped from its owner's set and then marked released, so
                    // later runs skip it.
                    reference.owner.sessionReferences.remove(reference);
                    reference.released = true;
                }
                return;
            case 2:
                ((MediaCodec) target).start();
                return;
            case 3:
                ProgressiveMediaPeriod progressivePeriod = (ProgressiveMediaPeriod) target;
                Map<String, String> map = ProgressiveMediaPeriod.DEFAULT_HEADERS;
                progressivePeriod.update();
                return;
            case 4:
                DashMediaSource dashMediaSource = (DashMediaSource) target;
                dashMediaSource.startLoadingManifest();
                return;
            case 5:
                com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper hls = (com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper) target;
                // The flag is set before the prepare check, so maybeFinishPrepare sees the sample
                // queues as built.
                hls.sampleQueuesBuilt = true;
                hls.maybeFinishPrepare();
                return;
            case 6:
                ((HandlerThread) target).quit();
                return;
            case 7:
                com.google.android.exoplayer2.ui.StyledPlayerControlView playerControl = (com.google.android.exoplayer2.ui.StyledPlayerControlView) target;
                playerControl.updateProgress();
                return;
            case 8:

                BrowserFragment browserFragment = (BrowserFragment) target;
                int listSize = browserFragment.listAdapter.count();
                // The download button is enabled when the list has entries or the page itself is a
                // video page.
                if(listSize > 0 || browserFragment.isVideoPage){
                    browserFragment.btn_download
                            .setBackgroundTintList(browserFragment.getResources().getColorStateList(R.color.colorAccent));
                    browserFragment.btn_download.setEnabled(true);
                    Animation slideUpIn = AnimationUtils.loadAnimation(browserFragment.getActivity().getApplicationContext(), R.anim.expand_in);
                    browserFragment.btn_download.startAnimation(slideUpIn);
                    // On enabling, the button slides in and the list is refreshed.
                    browserFragment.listAdapter.refresh();
                }else{

                    browserFragment.btn_download
                            .setBackgroundTintList(browserFragment.getResources().getColorStateList(R.color.dark_gray));
                    browserFragment.btn_download.setEnabled(false);
                    // On disabling, the button turns gray and the download controller is reset.
                    browserFragment.downloadController.reset();
                }
                return;
            case 9:
                ActivityTask activityTask = (ActivityTask) target;
                // Ads are switched off before the subscribe dialog is built.
                App.setAdsEnabled(false);
                BrowserFragment fragment = activityTask.fragment;
                String tag = BrowserFragment.TAG;
                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                View view = fragment.getLayoutInflater().inflate(R.layout.section_subscripe, null);
                view.findViewById(R.id.subscribe).setOnClickListener(new SubscribeClickListener(fragment, dialog));
                view.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog));
                TextView priceBefore = (TextView) view.findViewById(R.id.price_before);
                // A strike-through is added to the paint flags of the earlier price, and the
                // existing flags are kept.
                priceBefore.setPaintFlags(priceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                dialog.setView(view);
                dialog.show();
                return;
            case 10:
                AppOpenManager appOpenManager = (AppOpenManager) target;
                Intent i = new Intent(appOpenManager.currentActivity, MainActivity.class);
                appOpenManager.currentActivity.startActivity(i);
                // The current activity finishes right after starting MainActivity, so Back doesn't
                // return to it.
                appOpenManager.currentActivity.finish();
                return;
            default:
                ((VideoFetcher) target).listener.onFinish();
                return;
        }
    }

    public TaskRunnable(MediaCodec mediaCodec) {
        type = 2;
        target = mediaCodec;
    }

    public TaskRunnable(ActivityTask activityTask) {
        type = 9;
        target = activityTask;
    }

    public TaskRunnable(BrowserFragment browserFragment) {
        type = 8;
        target = browserFragment;
    }

    public TaskRunnable(ProgressiveMediaPeriod progressivePeriod) {
        type = 3;
        target = progressivePeriod;
    }

    public TaskRunnable(DrmSessionManager.SessionReference reference) {
        type = 1;
        target = reference;
    }

    public TaskRunnable(AppOpenManager appOpenManager) {
        type = 10;
        target = appOpenManager;
    }

    public TaskRunnable(DeferredUpdate deferredUpdate) {
        type = 0;
        target = deferredUpdate;
    }

    public TaskRunnable(HandlerThread handlerThread) {
        type = 6;
        target = handlerThread;
    }

    public TaskRunnable(com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper hls) {
        type = 5;
        target = hls;
    }

    public TaskRunnable(VideoFetcher videoFetcher) {
        type = 12;
        target = videoFetcher;
    }

    public TaskRunnable(com.google.android.exoplayer2.ui.StyledPlayerControlView playerControl) {
        type = 7;
        target = playerControl;
    }

    public TaskRunnable(DashMediaSource dashMediaSource) {
        type = 4;
        target = dashMediaSource;
    }
}

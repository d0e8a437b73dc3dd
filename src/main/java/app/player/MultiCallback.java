/*
 * Stands in for many listener and callback interfaces with one class whose constructor records a
 * target and an integer type code. Only accept switches on that code. The other callbacks ignore
 * it and cast target straight to the class they need, so each instance must only be wired to
 * callbacks matching its constructor. Paths include update status toasts, DRM error delivery,
 * caption buffer recycling, codec scoring, listener event fan-out, shortcut deletion and purchase
 * results, which hand work to TaskRunnable and a purchase runnable on the UI thread.
 */
package app.player;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.text.cea.CeaDecoder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.nativead.NativeAd;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.ads.nativetemplates.TemplateView;
import com.ralledor.downloader.App;
import com.ralledor.downloader.R;
import com.yausername.youtubedl_android.YoutubeDL;

import app.adapters.ShortcutAdapter;
import app.adapter.TextViewHolder;
import app.billing.BillingHelper;
import app.browser.ActivityTask;
import app.database.DatabaseHelper;
import app.purchase.PurchaseResult;
import app.rx.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class MultiCallback implements
        ListenerSet.Event, ListenerSet.IterationFinishedEvent, MediaCodecUtil.ScoreProvider,
        com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod.Listener,
        DecoderOutputBuffer.Owner, Consumer,
        androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
        NativeAd.OnNativeAdLoadedListener {


    public final Object target;
    /**
     * Set once by the constructor; only accept reads it.
     */
    public final int type;

    public MultiCallback(Player player) {
        type = 0;
        target = player;
    }



    @Override
    public void accept(Object obj) {
        switch (type) {

            case 1:
                ((DrmSessionEventListener) obj).onDrmSessionManagerError((Exception) target);
                return;
            // Any type other than 1 takes this path, which requires a Context target and a
            // YoutubeDL update status as obj.
            default:
                Context context = (Context) target;
                YoutubeDL.UpdateStatus status = (YoutubeDL.UpdateStatus) obj;
                App app = App.instance;
                Log.i("HINT", "update status :" + status);
                String msg;
                switch (status) {
                    case DONE:
                        msg = "core update successful";
                        break;
                    case ALREADY_UP_TO_DATE:
                        /* no need to alert user in this case */
                        return;
                    default:
                        // Statuses other than DONE and ALREADY_UP_TO_DATE are shown by their enum
                        // name.
                        msg = status.toString();
                }
                android.widget.Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
        CeaDecoder decoder = (CeaDecoder) target;
        CeaDecoder.CeaOutputBuffer captionBuffer = (CeaDecoder.CeaOutputBuffer) outputBuffer;
        // Flags and subtitle are reset before the buffer returns to the decoder's pool, so a
        // reused buffer carries nothing from its last caption.
        captionBuffer.flags = 0;
        captionBuffer.subtitle = null;
        decoder.availableOutputBuffers.add(captionBuffer);
    }

    @Override
    public int getScore(Object obj) {
        // Requires the MultiCallback(Format) instance, which scores each codec candidate against
        // that one format.
        Format format = (Format) target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.CODEC_PATTERN;
        // Score is 1 when supported, 0 when not, and -1 when the query throws DecoderQueryException.
        int score = -1;
        try {
            score = codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {}
        return score;
    }


    @Override
    public void invoke(Object obj, FlagSet flags) {
        ((Player.Listener) obj).onEvents((Player) target, new Player.Events(flags));
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ShortcutAdapter.ShortcutHolder viewHolder = (ShortcutAdapter.ShortcutHolder) target;
        // Only the delete item is handled; any other item returns false.
        if (menuItem.getItemId() != R.id.history_delete)

            return false;
        ShortcutAdapter adapter = viewHolder.adapter;
        DatabaseHelper dbHelper = adapter.dbHelper;
        // The link is read before the list entry is removed, because removal would shift the
        // position.
        String link = adapter.shortcuts.get(viewHolder.getAdapterPosition()).link;


            // The where clause removes every row with this link, while only one entry leaves the
            // on-screen list.
            dbHelper.db.delete("speeddials", "link = ?", new String[]{link});

        viewHolder.adapter.shortcuts.remove(viewHolder.getAdapterPosition());
        // The adapter is notified after the list changes, so the removed row animates away at the
        // same position.
        viewHolder.adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
        return true;

    }

    /**
     * Requires the MultiCallback(BillingHelper) instance. That helper must also be an
     * ActivityTask, since both branches cast it.
     */
    public void onPurchasesResponse(PurchaseResult billingResult, List list) {
        BillingHelper billingHelper = (BillingHelper) target;

        Log.i("HINT", "getPurchases - size :" + list.size());
        Log.i("HINT", "getPurchases-msg" + billingResult.responseCode);



        // A response code of 0 with at least one purchase is the only case that stores a token.
        if (billingResult.responseCode == 0 && list.size() > 0) {
            Purchase purchase;
            Iterator it = list.iterator();
            // Only the first purchase in the list is used; any others are ignored.
            if (it.hasNext()) {
                purchase = (Purchase) it.next();

                billingHelper.purchaseToken = purchase.a();
                Log.i("HINT", "getPurchases - token received");

                    SkuDetails skuDetails = billingHelper.skuDetails;
                    ActivityTask activityTask = (ActivityTask) billingHelper;
                    Log.i("HINT-subs-callback", "purchase received");

                // The purchase runnable runs on the UI thread because it works with activity
                // state.
                Assertions.runOnUiThread(new PurchaseRunnable(activityTask, purchase, skuDetails));

            }
        }
        else
        {
            Log.i("HINT", "getPurchases -no Purchases");
            SkuDetails skuDetails = billingHelper.skuDetails;
            ActivityTask activityTask = (ActivityTask) billingHelper;
            // With no purchase but loaded product details, TaskRunnable type 9 runs: it turns ads
            // off and shows the subscribe dialog.
            if(skuDetails!=null) {
                Log.i("HINT", "subs-callback");
                Assertions.runOnUiThread(new TaskRunnable(activityTask));
            }
        }


    }

    public MultiCallback(CeaDecoder captionDecoder) {
        type = 4;
        target = captionDecoder;
    }

    public MultiCallback(Format format) {
        type = 2;
        target = format;
    }

    public MultiCallback(TemplateView googleAds) {
        type = 8;
        target = googleAds;
    }

    public MultiCallback(BillingHelper billingHelper) {
        type = 9;
        target = billingHelper;
    }

    public MultiCallback(TextViewHolder textViewHolder) {
        type = 6;
        target = textViewHolder;
    }

    public MultiCallback(ShortcutAdapter.ShortcutHolder viewHolder) {
        type = 7;
        target = viewHolder;
    }

    public MultiCallback(Context context) {
        type = 5;
        target = context;
    }

    public MultiCallback(Exception exception) {
        type = 1;
        target = exception;
    }
    public MultiCallback(RtspMediaSource rtspMediaSource) {
        type = 3;
        target = rtspMediaSource;
    }
}

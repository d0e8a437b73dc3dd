/*
 * On tap, starts the purchase flow with the billing client and subscription details held by the
 * fragment's BillingHelper, then closes the offer dialog. skuDetails is only filled by
 * BillingHelper.start, so start must have run before the tap.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.android.billingclient.api.b_2;

import app.billing.BillingHelper;
import app.browser.BrowserFragment;

/** Starts the billing flow for the subscription and closes the offer. */
public class SubscribeClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;
    public final AlertDialog dialog;

    public SubscribeClickListener(BrowserFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BillingHelper helper = fragment.initializer;
        ((b_2) helper.billingClient).launchBillingFlow(fragment.requireActivity(), helper.skuDetails);
        dialog.dismiss();
    }
}

/*
 * Handles three toolbar clicks for a BrowserFragment, chosen by the kind value passed to the
 * constructor. Kind 0 adds a new tab at index 0 with a reveal animation. Kind 1 starts a purchases
 * query of type subs through the owner's billing helper. Any other value enqueues a
 * TabSwitcherAction. Tab switcher changes are always queued with enqueuePendingAction rather than
 * applied directly.
 */
package app.browser;

import android.text.TextUtils;
import android.view.View;

import app.billing.BillingHelper;
import app.player.MultiCallback;
import app.purchase.PurchaseResult;
import billingsupport.ResponseResults;
import billingsupport.TimeoutHandler;
import billingutil.BillingLogger;
import billingutil.EmptyItemList;
import billingutil.ItemList;
import billingutil.ItemLists;

import de.mrapp.android.tabswitcher.AddTabAction;
import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcherAction;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final BrowserFragment owner;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                BrowserFragment browserFragment = this.owner;
                // The tab count is read before the new tab is added, so with 3 tabs open createTab
                // receives 3.
                int count = browserFragment.tabSwitcher.getCount();
                Animation animation = browserFragment.createRevealAnimation();
                TabSwitcher tabSwitcher = browserFragment.tabSwitcher;
                Tab tab = browserFragment.createTab(count);
                // Index 0 places the new tab first in the switcher.
                tabSwitcher.enqueuePendingAction(new AddTabAction(tabSwitcher, tab, 0, animation));
                return;
            }
            case 1: {
                BillingHelper initializationProvider = this.owner.initializer;
                com.android.billingclient.api.a_2 client = initializationProvider.billingClient;
                // The same callback serves the quick results below and any later response passed
                // through the request objects.
                MultiCallback callback = new MultiCallback(initializationProvider);
                com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) client;
                PurchaseResult result;
                // When a() returns false, the callback gets NOT_READY at once and no query is
                // started.
                if (!clientImpl.a()) {
                    result = ResponseResults.NOT_READY;
                } else if (TextUtils.isEmpty("subs")) {
                    BillingLogger.warn("BillingClient", "Please provide a valid SKU type.");
                    result = ResponseResults.INVALID_SKU_TYPE;
                } else {
                    // A non-null return from e ends the click here and leaves the response to the
                    // callback and TimeoutHandler given to it. A null return falls through to
                    // report the result of d().
                    if (clientImpl.e(new com.android.billingclient.api.c_2(clientImpl, "subs", callback), 30000L,
                            new TimeoutHandler(callback), clientImpl.b()) != null) {
                        return;
                    }
                    result = clientImpl.d();
                }
                ItemList<Object> emptyItems = ItemLists.EMPTY;
                // Each path that reaches this line reports its result together with EmptyItemList.
                callback.onPurchasesResponse(result, EmptyItemList.INSTANCE);
                return;
            }
            default: {
                TabSwitcher tabSwitcher = this.owner.tabSwitcher;
                // Handles every kind other than 0 and 1.
                tabSwitcher.enqueuePendingAction(new TabSwitcherAction(tabSwitcher));
                return;
            }
        }
    }

    public ToolbarClickListener(BrowserFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}

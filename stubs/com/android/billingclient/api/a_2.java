// Stand-in for the billing library's BillingClient: the client type the app holds.
package com.android.billingclient.api;

public abstract class a_2 {
}

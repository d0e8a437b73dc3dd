// Stand-in for the billing library's Purchase: a purchase token.
package com.android.billingclient.api;

public class Purchase {
    private final String token;

    public Purchase(String token) {
        this.token = token;
    }

    /** getPurchaseToken */
    public String a() {
        return token;
    }
}

// Stand-in for com.android.billingclient.api.Purchase (obfuscated name j): a() sku, c() purchase state
// (1 purchased, 2 pending), d() acknowledged.
package com.android.billingclient.api;

public class j {
    private final String sku;
    private final int state;
    boolean acknowledged;

    j(String sku, int state, boolean acknowledged) {
        this.sku = sku;
        this.state = state;
        this.acknowledged = acknowledged;
    }

    public String a() {
        return sku;
    }

    public int c() {
        return state;
    }

    public boolean d() {
        return acknowledged;
    }
}

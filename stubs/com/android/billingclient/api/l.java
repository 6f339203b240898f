// Stand-in for com.android.billingclient.api.SkuDetails (obfuscated name l): a() sku, c() title, d() description,
// b() price. Only the sku id is known here: the title is the sku id, the description empty, the price a placeholder.
package com.android.billingclient.api;

public class l {
    private final String sku;

    l(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }

    public String b() {
        return "—";
    }

    public String c() {
        return sku;
    }

    public String d() {
        return "";
    }
}

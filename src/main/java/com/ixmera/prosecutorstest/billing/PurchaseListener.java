/*
 * Declares the callbacks through which BillingManager reports product details, owned purchases,
 * purchase-flow results and granted access.
 */
package com.ixmera.prosecutorstest.billing;

import com.android.billingclient.api.j;
import com.android.billingclient.api.l;

import java.util.List;

/**
 * What a purchasing activity hears from the BillingManager.
 */
public interface PurchaseListener {

    /**
     * Called at most once per querySkuDetails call, with the entry whose a() equals the requested
     * sku.
     */
    void onSkuDetailsLoaded(l skuDetails);

    /** The purchases the user already owns, once the billing client is connected. */
    void onPurchasesQueried(List<j> purchases);

    /** The purchases a purchase flow ended with. */
    void onPurchasesUpdated(List<j> purchases);

    /** A purchase is acknowledged, so its product is open. */
    void onAccessGranted();
}

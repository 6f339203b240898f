/*
 * Wraps one BillingClient for an activity and passes its results to PurchaseListener callbacks.
 * The constructor starts the connection and, from its callback, reports the purchases the user
 * holds. After that the activity can load product details, start a purchase flow, pass each
 * purchase it receives to handlePurchase, and finally call endConnection.
 */
package com.ixmera.prosecutorstest.billing;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.j;
import com.android.billingclient.api.l;

import java.util.List;

/**
 * Connects to the billing client for one activity. Once connected it reports the purchases the user owns; it loads
 * product details, runs the purchase flow, and grants access only for a purchased product after acknowledging it.
 */
public class BillingManager {

    private final BillingClient billingClient;
    /**
     * Receives connection results and purchase-flow results. querySkuDetails and handlePurchase
     * report to the listener passed into those calls instead.
     */
    private final PurchaseListener listener;

    public BillingManager(Activity activity, PurchaseListener listener) {
        this.listener = listener;
        billingClient = new BillingClient(activity);
        // queryPurchases is called only inside the callback given to startConnection, not directly
        // in the constructor.
        billingClient.startConnection(() -> listener.onPurchasesQueried(billingClient.queryPurchases()));
    }

    /**
     * Loads the details of all products and hands those of sku to the listener.
     */
    public void querySkuDetails(String sku, List<String> productIds, PurchaseListener listener) {
        // All of productIds are requested; sku only picks which returned entry is reported.
        billingClient.querySkuDetails(productIds, skuDetailsList -> {
            for (l skuDetails : skuDetailsList) {
                // TextUtils.equals also treats two nulls as equal. The return means only the first
                // match is reported; if nothing matches, the listener is never called.
                if (TextUtils.equals(skuDetails.a(), sku)) {
                    listener.onSkuDetailsLoaded(skuDetails);
                    return;
                }
            }
        });
    }

    /**
     * A cancelled flow reports nothing.
     */
    public void launchPurchaseFlow(String sku) {
        billingClient.launchBillingFlow(sku, purchases -> {
            // An empty but non-null list is still passed on to the listener given at construction.
            if (purchases != null) {
                listener.onPurchasesUpdated(purchases);
            }
        });
    }

    /**
     * A purchased product is acknowledged first (once) and then granted. A pending purchase is left until it is
     * purchased.
     */
    public void handlePurchase(j purchase, PurchaseListener listener) {
        // Purchase state 1 means purchased
        if (purchase.c() != 1) {
            return;
        }
        // When d() is true the listener is told at once, with no further client call. Otherwise
        // onAccessGranted is the callback handed to acknowledgePurchase.
        if (purchase.d()) {
            listener.onAccessGranted();
        } else {
            billingClient.acknowledgePurchase(purchase, listener::onAccessGranted);
        }
    }

    public void endConnection() {
        billingClient.endConnection();
    }
}

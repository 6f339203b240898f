// Stand-in for the Play Billing client (com.android.billingclient.api.BillingClient); billing services are not rebuilt.
// It answers unpaid: a purchase exists only once a test's own call adds one (addPurchase), and a purchase flow ends
// cancelled unless a test's own call has set it to complete (completeNextPurchase). Purchases are kept per
// application, so each test starts with none. Results come back on the main thread while connected.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public class BillingClient {
    private static final Map<Context, Store> STORES = new WeakHashMap<>();

    private static final class Store {
        final List<j> owned = new ArrayList<>();
        int nextPurchaseState;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Store store;
    private boolean connected;

    /**
     * Public constructor, unlike Play Billing, whose BillingClient is abstract and built through
     * BillingClient.newBuilder(context).
     */
    public BillingClient(Context context) {
        store = store(context);
    }

    private static synchronized Store store(Context context) {
        return STORES.computeIfAbsent(context.getApplicationContext(), key -> new Store());
    }

    /** Test call: the application owns a purchase of sku in this state (1 purchased, 2 pending). */
    public static void addPurchase(Context context, String sku, int state, boolean acknowledged) {
        store(context).owned.add(new j(sku, state, acknowledged));
    }

    /** Test call: the next purchase flow completes with an unacknowledged purchase in this state. */
    public static void completeNextPurchase(Context context, int state) {
        store(context).nextPurchaseState = state;
    }

    /**
     * Connection always succeeds and takes a plain Runnable, unlike Play Billing, where a
     * BillingClientStateListener receives the setup result.
     */
    public void startConnection(Runnable onConnected) {
        connected = true;
        post(onConnected);
    }

    public void endConnection() {
        connected = false;
    }

    public List<j> queryPurchases() {
        return new ArrayList<>(store.owned);
    }

    public void querySkuDetails(List<String> skus, Consumer<List<l>> onLoaded) {
        List<l> details = new ArrayList<>();
        for (String sku : skus) details.add(new l(sku));
        post(() -> onLoaded.accept(details));
    }

    /** The flow's purchases, or null when it was cancelled. */
    public void launchBillingFlow(String sku, Consumer<List<j>> onResult) {
        int state = store.nextPurchaseState;
        store.nextPurchaseState = 0;
        if (state == 0) {
            post(() -> onResult.accept(null));
            return;
        }
        j purchase = new j(sku, state, false);
        store.owned.add(purchase);
        post(() -> onResult.accept(Collections.singletonList(purchase)));
    }

    public void acknowledgePurchase(j purchase, Runnable onAcknowledged) {
        purchase.acknowledged = true;
        post(onAcknowledged);
    }

    private void post(Runnable result) {
        main.post(() -> {
            if (connected) result.run();
        });
    }
}

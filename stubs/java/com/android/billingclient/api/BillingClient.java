/*
 * Stand-in for Google Play Billing's BillingClient (a remote billing service, not rebuilt here).
 * It plays an in-memory Play Store: product details come from a catalogue that a test fills, and
 * the store answers unpaid: nothing is owned and a purchase flow ends cancelled, unless a test's
 * own call has set the purchase that the flow returns. Answers arrive on the main thread; asked
 * for purchases before its connection is set up, it answers SERVICE_DISCONNECTED.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with no checks and drops the context, where Play Billing's build throws
         * IllegalArgumentException if no listener was set or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static final Map<String, ProductDetails> CATALOGUE = new LinkedHashMap<>();
    private static final Map<String, Purchase> NEXT_PURCHASES = new LinkedHashMap<>();
    private static final List<Purchase> OWNED = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** The store's catalogue (what a Play Console would hold); a test adds the products. */
    public static synchronized void putProduct(ProductDetails details) {
        CATALOGUE.put(details.getProductId(), details);
    }

    /** Test only: the next purchase flow for the purchase's product is paid and returns it. */
    public static synchronized void setNextPurchase(Purchase purchase) {
        NEXT_PURCHASES.put(purchase.getProducts().get(0), purchase);
    }

    /** Test only: a purchase the user already owns (as if paid before). */
    public static synchronized void addOwnedPurchase(Purchase purchase) {
        OWNED.add(purchase);
    }

    public static synchronized void reset() {
        CATALOGUE.clear();
        NEXT_PURCHASES.clear();
        OWNED.clear();
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "");
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Answers even before startConnection has finished, as do the flow, consume and acknowledge
     * below, where Play Billing answers SERVICE_DISCONNECTED until set up.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.products) {
                ProductDetails details = CATALOGUE.get(product.productId);
                if (details != null && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        handler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase purchase;
        synchronized (BillingClient.class) {
            // No purchase screen is shown and ownership is not checked: a product already owned
            // and not consumed can be paid again, where Play Billing answers ITEM_ALREADY_OWNED.
            if (!CATALOGUE.containsKey(productId)) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE);
            }
            purchase = NEXT_PURCHASES.remove(productId);
            if (purchase != null) {
                OWNED.add(purchase);
            }
        }
        if (purchase == null) {
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        } else {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        }
        return result(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        if (!ready) {
            handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), owned));
            return;
        }
        synchronized (BillingClient.class) {
            for (Purchase purchase : OWNED) {
                ProductDetails details = CATALOGUE.get(purchase.getProducts().get(0));
                if (details != null && details.getProductType().equals(params.productType)) {
                    owned.add(purchase);
                }
            }
        }
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : OWNED) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    OWNED.remove(purchase);
                    code = BillingResponseCode.OK;
                    break;
                }
            }
        }
        BillingResult consumed = result(code);
        handler.post(() -> responseListener.onConsumeResponse(consumed, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : OWNED) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult acknowledged = result(code);
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(acknowledged));
    }
}

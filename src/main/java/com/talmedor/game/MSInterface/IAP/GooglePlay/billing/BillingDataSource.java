/*
 * Connects to Google Play Billing, loads product details, starts purchases and finishes them,
 * reporting each outcome to the delegate. The constructor starts the connection. A successful
 * setup queries the in-app and subscription details into productDetails and then calls
 * OnReady(true). A failed setup calls OnReady(false) and schedules a delayed retry, as does a lost
 * connection. launchBillingFlow reads productDetails, so it works only after that load. Completed
 * purchases arrive in onPurchasesUpdated, and finalizePurchase lets the delegate act before
 * consumePurchase consumes or acknowledges them, with OnConsumePurchase on success.
 */
package com.talmedor.game.MSInterface.IAP.GooglePlay.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DeferredActionRunnable;

/**
 * Keeps the connection to Google Play Billing, loads the details of the game's products, starts
 * purchase flows and finishes purchases (consumes one-time products, acknowledges subscriptions).
 * Everything it learns goes to its delegate.
 */
public class BillingDataSource implements BillingClientStateListener, PurchasesUpdatedListener {
    private static final String TAG = "RSC2:BillingDataSource";
    /**
     * Delay before reconnect's deferred action runs, after either a failed setup or a lost
     * connection.
     */
    private static final long RECONNECT_DELAY_MS = 1000L;

    /**
     * Bound to the main looper, so the deferred action runs on the main thread whichever thread
     * the billing callback arrived on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BillingClient billingClient;
    private final IBillingDelegate delegate;
    /**
     * An Arrays.asList view over the caller's array: fixed size, and later writes to that array
     * show through here.
     */
    private final List<String> inAppSkus;
    private final List<String> subsSkus;
    /**
     * Filled from query callbacks and read by launchBillingFlow and the getters, hence concurrent;
     * keyed by product id. Entries are only put, never removed, so a later load overwrites but
     * does not clear them.
     */
    private final Map<String, ProductDetails> productDetails = new ConcurrentHashMap<>();

    public BillingDataSource(Context context, String[] inAppSkus, String[] subsSkus, IBillingDelegate delegate) {
        this.inAppSkus = Arrays.asList(inAppSkus);
        this.subsSkus = Arrays.asList(subsSkus);
        this.delegate = delegate;
        // The listener is this object, so purchase results come back through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        // The delegate is assigned above, so a setup callback arriving at any time finds it.
        billingClient.startConnection(this);
    }

    public static BillingClient getBillingClient(BillingDataSource dataSource) {
        return dataSource.billingClient;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any non-OK code means not ready; the delegate can get OnReady(false) on each failed
        // attempt and then OnReady(true) after a later successful setup.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "billing setup failed: " + billingResult.getDebugMessage());
            delegate.OnReady(false);
            reconnect();
            return;
        }
        queryProductDetails();
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A lost connection schedules the retry without telling the delegate.
        reconnect();
    }

    private void reconnect() {
        handler.postDelayed(new DeferredActionRunnable(this, 3), RECONNECT_DELAY_MS);
    }

    private void queryProductDetails() {
        // One query per product type. Example: three in-app ids and no subscription ids leave one
        // query after empty ones are dropped, so left starts at 1 and OnReady(true) follows that
        // single answer.
        List<List<QueryProductDetailsParams.Product>> queries = new ArrayList<>();
        queries.add(products(inAppSkus, BillingClient.ProductType.INAPP));
        queries.add(products(subsSkus, BillingClient.ProductType.SUBS));
        queries.removeIf(List::isEmpty);
        AtomicInteger left = new AtomicInteger(queries.size());
        // With no ids at all no query is sent, so readiness is reported at once.
        if (queries.isEmpty()) {
            delegate.OnReady(true);
        }
        for (List<QueryProductDetailsParams.Product> query : queries) {
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(query).build(),
                (result, detailsList) -> {
                    // A failed query still counts down below, so OnReady(true) still comes; its
                    // products are simply missing and launchBillingFlow then fails for them.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (ProductDetails details : detailsList) {
                            productDetails.put(details.getProductId(), details);
                        }
                    } else {
                        Log.e(TAG, "product details failed: " + result.getDebugMessage());
                    }
                    // The two queries answer independently, so an atomic counter makes sure only
                    // the last answer, the one reaching 0, reports readiness.
                    if (left.decrementAndGet() == 0) {
                        delegate.OnReady(true);
                    }
                });
        }
    }

    /**
     * Every id gets the same type; an empty list gives an empty list.
     */
    private static List<QueryProductDetailsParams.Product> products(List<String> skus, String type) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String sku : skus) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(type).build());
        }
        return products;
    }

    public ProductDetails getProductDetails(String sku) {
        return productDetails.get(sku);
    }

    public Collection<ProductDetails> getAllProductDetails() {
        // A read-only live view, so details loaded later show through it.
        return Collections.unmodifiableCollection(productDetails.values());
    }

    public boolean isSubscription(String sku) {
        return subsSkus.contains(sku);
    }

    public void launchBillingFlow(Activity activity, String sku) {
        ProductDetails details = productDetails.get(sku);
        // Details are missing before the load finishes or when the query failed; the delegate
        // hears OnPurchaseFailed instead of a flow starting.
        if (details == null) {
            Log.e(TAG, "no product details for " + sku);
            delegate.OnPurchaseFailed();
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params =
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // Only subscriptions carry offer details; the first offer's token is used, and in-app
        // products skip this step.
        if (details.getSubscriptionOfferDetails() != null) {
            params.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
        }
        List<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
        list.add(params.build());
        BillingResult result = billingClient.launchBillingFlow(activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build());
        // This checks only whether the flow could start; the purchase itself is reported later
        // through onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "billing flow failed for " + sku + ": " + result.getDebugMessage());
            delegate.OnPurchaseFailed();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancellation and every error code take this path alike.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.d(TAG, "purchase ended with code " + billingResult.getResponseCode());
            delegate.OnPurchaseFailed();
            return;
        }
        for (Purchase purchase : purchases) {
            // A pending purchase (paid later, e.g. in cash) is not delivered until it completes.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Each completed purchase is reported separately: a list of two gives two calls.
                delegate.OnPurchaseSuccess(purchase);
            }
        }
    }

    public void queryPurchases(String productType, PurchasesResponseListener listener) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
    }

    /**
     * Finishes a verified purchase: the delegate delivers it first (runBeforeSend), then the store
     * is told, unless it was already acknowledged.
     */
    public void finalizePurchase(Purchase purchase, Runnable runBeforeSend) {
        // An already acknowledged purchase is passed to the delegate but not sent to the store
        // again.
        boolean needSend = !purchase.isAcknowledged();
        // Runs before the consume starts, so the delegate acts on the purchase before the store is
        // told.
        delegate.OnPreFinalizePurchase(purchase, needSend, runBeforeSend);
        if (needSend) {
            consumePurchase(purchase);
        }
    }

    /** Consumes a one-time product or acknowledges a subscription; the delegate hears of success. */
    public void consumePurchase(Purchase purchase) {
        // The type is chosen by the purchase's first product id only.
        if (isSubscription(purchase.getProducts().get(0))) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                result -> onConsumed(purchase, result));
        } else {
            billingClient.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (result, token) -> onConsumed(purchase, result));
        }
    }

    /**
     * A failure is only logged; the delegate is not told, so it never gets OnConsumePurchase for
     * that purchase.
     */
    private void onConsumed(Purchase purchase, BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            delegate.OnConsumePurchase(purchase);
        } else {
            Log.e(TAG, "consume failed for " + purchase.getProducts() + ": " + result.getDebugMessage());
        }
    }
}

/*
 * Bridges Play Billing to the store controller. The constructor gives BillingDataSource one in-app
 * list (normal SKUs, then deprecated ones) and the subscription list, with this object as
 * delegate. OnReady with true runs loadSubscriptions, which fills the subscription map and then
 * calls productsReady. purchase_product posts work to the UI thread, and the outcome returns
 * through OnPurchaseSuccess or OnPurchaseFailed. A success is checked by MSFirebaseIAPVerifier,
 * closed by finalizePurchase and then reported by transactionSuccess, while OnPreFinalizePurchase
 * and OnConsumePurchase keep the token-keyed pending map that a shared main-looper handler
 * revisits on a delay.
 */
package com.talmedor.game.MSInterface.IAP.GooglePlay;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.talmedor.game.MSInterface.IAP.GooglePlay.billing.BillingDataSource;
import com.talmedor.game.MSInterface.IAP.GooglePlay.billing.IBillingDelegate;
import com.talmedor.game.MSInterface.IAP.MSIAPController;

import java.time.Instant;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DeferredActionRunnable;
import unnamed.MultiTaskRunnable;

/**
 * Google Play store back end. Purchases are made through Play Billing, checked with the receipt
 * verifier, delivered to the game and then consumed (one-time products) or acknowledged
 * (subscriptions). A delivered purchase that the store has not yet taken back stays pending and is
 * retried every 5 minutes.
 */
public class MSIAPGooglePlay extends MSIAPController implements IBillingDelegate {
    private static final String TAG = "RSC2:MSIAPGooglePlay";
    private static final long PENDING_RETRY_MS = 300000L;
    /**
     * Static, so every instance shares one main-looper handler; onConsumeResponse hands it out.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final BillingDataSource mBillingHelper;
    /**
     * Keyed by purchase token, so queueing the same purchase twice keeps a single entry; entries
     * are removed only in OnConsumePurchase.
     */
    private final Map<String, Purchase> mPendingPurchases = new ConcurrentHashMap<>();
    /**
     * Keyed by each purchase's first product id. It is filled when billing becomes ready and after
     * a successful subscription purchase, and the three subscription queries read it.
     */
    private final Map<String, Purchase> mSubscriptions = new ConcurrentHashMap<>();
    /**
     * Sent with every verification, so a check made before setClientId carries this initial value.
     */
    private String mClientId = "";
    /**
     * Remembered because OnPurchaseFailed receives no purchase that names the product; it is
     * cleared on either outcome.
     */
    private String mPurchasingSku;
    /**
     * Lets only one retry runnable be posted at a time; finishPending clears it, so a later
     * pending purchase can post the next one.
     */
    private boolean mRetryScheduled;

    public MSIAPGooglePlay(String[] normalSkus, String[] subSkus, String[] deprecatedSkus, String publicKey) {
        // For example, two normal SKUs and one deprecated SKU give a three-slot array with the
        // deprecated SKU last, and both kinds are queried as in-app products.
        String[] inAppSkus = new String[normalSkus.length + deprecatedSkus.length];
        System.arraycopy(normalSkus, 0, inAppSkus, 0, normalSkus.length);
        System.arraycopy(deprecatedSkus, 0, inAppSkus, normalSkus.length, deprecatedSkus.length);
        mBillingHelper = new BillingDataSource(mAct, inAppSkus, subSkus, this);
    }

    public static BillingDataSource getBillingHelper(MSIAPGooglePlay iap) {
        return iap.mBillingHelper;
    }

    public static Collection<Purchase> getPendingPurchases(MSIAPGooglePlay iap) {
        return iap.mPendingPurchases.values();
    }

    /**
     * Asks the billing helper to consume each pending purchase again; the map shrinks only when
     * OnConsumePurchase reports a purchase.
     */
    public static void retryPendingPurchases(MSIAPGooglePlay iap) {
        for (Purchase purchase : iap.mPendingPurchases.values()) {
            iap.mBillingHelper.consumePurchase(purchase);
        }
    }

    public static void finishPending(MSIAPGooglePlay iap) {
        iap.mRetryScheduled = false;
    }

    /** The handler that carries the consume retries. */
    public static Handler onConsumeResponse() {
        return HANDLER;
    }

    @Override
    public void setClientId(String clientID) {
        mClientId = clientID;
    }

    @Override
    public void purchase_product(String productID) {
        mPurchasingSku = productID;
        // Posts the store call to the UI thread, so this method returns before the purchase flow
        // starts.
        mAct.runOnUiThread(new MultiTaskRunnable(this, false, productID, 15));
    }

    @Override
    public void restore_products(String userName) {
        List<Purchase> owned = new ArrayList<>();
        // In-app purchases are queried first, and subscriptions only after that query succeeds.
        // owned collects both, and a failure of either query calls restoreFailed once and stops.
        mBillingHelper.queryPurchases(BillingClient.ProductType.INAPP, (inAppResult, inApp) -> {
            if (inAppResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                restoreFailed();
                return;
            }
            owned.addAll(inApp);
            mBillingHelper.queryPurchases(BillingClient.ProductType.SUBS, (subsResult, subs) -> {
                if (subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    restoreFailed();
                    return;
                }
                owned.addAll(subs);
                restoreOwned(owned);
            });
        });
    }

    private void restoreOwned(List<Purchase> owned) {
        // Keeps only completed purchases whose first product has loaded details, so pending
        // purchases and products without details are skipped.
        owned.removeIf(p -> p.getPurchaseState() != Purchase.PurchaseState.PURCHASED
            || mBillingHelper.getProductDetails(p.getProducts().get(0)) == null);
        // Counts the verifications still outstanding, and the callback that brings the count to
        // zero calls restoreFinish whether or not each purchase was valid. With three purchases
        // and one invalid, restoreSuccess runs twice and restoreFinish once.
        AtomicInteger left = new AtomicInteger(owned.size());
        // With nothing to verify no callback would ever fire, so the finish is reported here, and
        // the loop below does nothing.
        if (owned.isEmpty()) {
            restoreFinish();
        }
        for (Purchase purchase : owned) {
            verify(purchase, true, (result, message) -> {
                if (result == MSFirebaseIAPVerifier.RESULT_VALID) {
                    restoreSuccess(purchase.getPurchaseToken(), purchase.getOrderId(), purchase.getProducts().get(0));
                }
                if (left.decrementAndGet() == 0) {
                    restoreFinish();
                }
            });
        }
    }

    @Override
    public ProductInfo[] getAllProductInfo() {
        List<ProductInfo> infos = new ArrayList<>();
        for (ProductDetails details : mBillingHelper.getAllProductDetails()) {
            // A subscription is priced from the first pricing phase of its first offer; a product
            // without subscription offers uses its one-time offer price.
            ProductDetails.PricingPhase phase = subscriptionPhase(details);
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            infos.add(new ProductInfo(details.getProductId(), details.getTitle(), details.getDescription(),
                phase != null ? phase.getFormattedPrice() : offer.getFormattedPrice(),
                phase != null ? phase.getPriceCurrencyCode() : offer.getPriceCurrencyCode()));
        }
        return infos.toArray(new ProductInfo[0]);
    }

    private static ProductDetails.PricingPhase subscriptionPhase(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // Null marks a product with no subscription offers, and callers use that to choose between
        // the two price sources.
        return offers == null ? null : offers.get(0).getPricingPhases().getPricingPhaseList().get(0);
    }

    @Override
    public boolean isSubscriptionValid(String skuID) {
        return mSubscriptions.containsKey(skuID);
    }

    /** The end of the subscription's current billing period, in ms; 0 when it is not owned. */
    @Override
    public long getSubscriptionExpiryTime(String skuID) {
        Purchase purchase = mSubscriptions.get(skuID);
        ProductDetails details = mBillingHelper.getProductDetails(skuID);
        if (purchase == null || details == null) {
            return 0;
        }
        // Worked case: a P1M plan bought at time T and checked 2.5 months later while
        // auto-renewing moves the end from T+1M to T+2M to T+3M and returns T+3M. Without
        // auto-renew it returns T+1M even though that time has passed.
        Period period = Period.parse(subscriptionPhase(details).getBillingPeriod());
        // The period is added in UTC, so month and year steps fall the same way on every device.
        ZonedDateTime end = Instant.ofEpochMilli(purchase.getPurchaseTime()).atZone(ZoneOffset.UTC).plus(period);
        long now = System.currentTimeMillis();
        // Each pass adds one billing period until the end lies after now; for a purchase that is
        // not auto-renewing the loop never runs.
        while (purchase.isAutoRenewing() && end.toInstant().toEpochMilli() <= now) {
            end = end.plus(period);
        }
        return end.toInstant().toEpochMilli();
    }

    @Override
    public long getSubscriptionPurchaseTime(String skuID) {
        Purchase purchase = mSubscriptions.get(skuID);
        return purchase == null ? 0 : purchase.getPurchaseTime();
    }

    private void verify(Purchase purchase, boolean isRestore, MSFirebaseIAPVerifier.VerifyCallback callback) {
        // Only the first product of a purchase is checked, so the details and the subscription
        // flag are looked up by that product.
        String sku = purchase.getProducts().get(0);
        MSFirebaseIAPVerifier.getInstance().verifyPurchase(purchase, mBillingHelper.getProductDetails(sku),
            mBillingHelper.isSubscription(sku), isRestore, mClientId, callback);
    }

    private void loadSubscriptions() {
        // Only PURCHASED subscriptions enter the map, and productsReady runs after the loop, so
        // the map is filled before productsReady is called.
        mBillingHelper.queryPurchases(BillingClient.ProductType.SUBS, (result, subs) -> {
            for (Purchase purchase : subs) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    mSubscriptions.put(purchase.getProducts().get(0), purchase);
                }
            }
            productsReady();
        });
    }

    @Override
    public void OnReady(Boolean isReady) {
        // Boolean.TRUE.equals treats a null argument as not ready.
        if (Boolean.TRUE.equals(isReady)) {
            loadSubscriptions();
        } else {
            Log.e(TAG, "billing is not ready");
        }
    }

    @Override
    public void OnPurchaseFailed() {
        // The SKU is read before it is cleared, so the failure names the product being bought; a
        // second failure in a row reports null.
        String sku = mPurchasingSku;
        mPurchasingSku = null;
        transactionFailed(sku);
    }

    @Override
    public void OnPurchaseSuccess(Purchase purchase) {
        mPurchasingSku = null;
        String sku = purchase.getProducts().get(0);
        ProductDetails details = mBillingHelper.getProductDetails(sku);
        verify(purchase, false, (result, message) -> {
            // An invalid receipt is reported, and the purchase is neither finalized nor delivered.
            if (result != MSFirebaseIAPVerifier.RESULT_VALID) {
                Log.e(TAG, "receipt check failed for " + sku + ": " + result + " " + message);
                transactionVerifyFailed(sku);
                return;
            }
            ProductDetails.PricingPhase phase = subscriptionPhase(details);
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            // Prices come in micros: 990000 micros becomes 0.99 after the division by 1,000,000.0.
            long micros = phase != null ? phase.getPriceAmountMicros() : offer.getPriceAmountMicros();
            String currency = phase != null ? phase.getPriceCurrencyCode() : offer.getPriceCurrencyCode();
            // The subscription is recorded and the sale reported only inside finalizePurchase's
            // callback, not straight after verification.
            mBillingHelper.finalizePurchase(purchase, () -> {
                // phase is non-null only for products with subscription offers, so only those
                // enter mSubscriptions.
                if (phase != null) {
                    mSubscriptions.put(sku, purchase);
                }
                transactionSuccess(purchase.getPurchaseToken(), purchase.getOrderId(), sku, micros / 1_000_000.0,
                    currency, MSFirebaseIAPVerifier.buildGoogleReceipt(purchase, sku));
            });
        });
    }

    @Override
    public void OnPreFinalizePurchase(Purchase purchase, boolean needSend, Runnable runBeforeSendRunnable) {
        if (needSend) {
            // The purchase is queued under its token before runBeforeSendRunnable runs.
            mPendingPurchases.put(purchase.getPurchaseToken(), purchase);
            // The first pending purchase posts the retry; later ones join the map and are covered
            // by the same post.
            if (!mRetryScheduled) {
                mRetryScheduled = true;
                HANDLER.postDelayed(new DeferredActionRunnable(this, 17), PENDING_RETRY_MS);
            }
        }
        // Runs whether or not needSend is set.
        runBeforeSendRunnable.run();
    }

    @Override
    public void OnConsumePurchase(Purchase purchase) {
        // Removing by token does nothing for a purchase that was never pending.
        mPendingPurchases.remove(purchase.getPurchaseToken());
    }
}

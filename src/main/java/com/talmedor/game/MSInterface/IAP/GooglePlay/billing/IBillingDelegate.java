package com.talmedor.game.MSInterface.IAP.GooglePlay.billing;

import com.android.billingclient.api.Purchase;

/**
 * Callback methods for billing events.
 */
public interface IBillingDelegate {
    /**
     * Methods which using to subscribe or consume the purchase from Google Play Service.
     */
    public void OnConsumePurchase(Purchase purchase);

    /**
     * Called before a purchase is finalized.
     */
    void OnPreFinalizePurchase(Purchase purchase, boolean needSend, Runnable runBeforeSendRunnable);

    /**
     * Reports whether billing is ready. The parameter is a boxed Boolean, so null is a possible
     * value.
     */
    void OnReady(Boolean isReady);

    /**
     * Called when a purchase fails.
     */
    void OnPurchaseFailed();

    /**
     * Called when a purchase succeeds.
     */
    void OnPurchaseSuccess(Purchase purchase);
}

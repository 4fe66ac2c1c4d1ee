/*
 * Checks the in-app purchase manager against the Play Billing client: the connection, product
 * prices, purchases, restores, subscription state, the choice of store, and retries of the receipt
 * check. BillingClient is loaded with products and purchases, and Engine.setVerdict sets the
 * outcome of the server-side receipt check. Results reach the game engine as recorded NativeCalls.
 * Work hops between the main looper and the GL thread, so each step is followed by settle().
 */
package com.talmedor.game.MSInterface.IAP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.talmedor.game.MSInterface.Firebase.MSRemoteConfig;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NativeCalls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Engine;
import unnamed.FunctionsException;

@RunWith(RobolectricTestRunner.class)
public class IAPGooglePlayTest {
    /**
     * One day in milliseconds, used to place purchase times in the past.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Static, so remote config is initialised at most once; later setUp calls see the flag already
     * true and skip Init.
     */
    private static boolean configStarted;

    @Before
    public void setUp() {
        NativeCalls.clear();
        BillingClient.reset();
        // A null verdict means a paid purchase fails the receipt check, as the first half of the
        // paid-purchase test shows.
        Engine.setVerdict(null);
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        if (!configStarted) {
            // The game starts remote config (which holds the receipt-check mode) before its store.
            MSRemoteConfig.getInstance().Init(activity);
            configStarted = true;
        }
        // The price 990000 becomes 0.99 (a factor of one million) and shows as $0.99; the
        // subscription has a monthly period, P1M.
        BillingClient.putProduct(new ProductDetails("gems_100", BillingClient.ProductType.INAPP, "100 Gems", "A pile of gems", 990000, "USD", null));
        BillingClient.putProduct(new ProductDetails("vip_month", BillingClient.ProductType.SUBS, "VIP", "Monthly VIP", 4990000, "EUR", "P1M"));
    }

    /**
     * Six rounds of draining the main looper and waiting for the GL thread let callbacks that
     * bounce between the two threads run to the end.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Cocos2dxHelper.waitForGLThread();
        }
    }

    private static MSIAPManager start() throws Exception {
        // Registers gems_100 as a one-time product, vip_month as a subscription, and no items in
        // the third group, then settles so the connection and product query have finished before
        // the manager is returned.
        MSIAPManager manager = new MSIAPManager(new String[]{"gems_100"}, new String[]{"vip_month"}, new String[0], "key");
        settle();
        return manager;
    }

    /**
     * Builds the purchase JSON the billing library parses, with orderId "GPA." plus the token, so
     * tests can match order ids such as GPA.t2.
     */
    private static Purchase purchase(String sku, String token, long time, boolean autoRenewing) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\",\"orderId\":\"GPA." + token + "\",\"purchaseToken\":\"" + token
            + "\",\"packageName\":\"com.talmedor.game.risingsuperchef2\",\"purchaseTime\":" + time
            + ",\"autoRenewing\":" + autoRenewing + "}", "");
    }

    /**
     * Sets a receipt-check result whose isValid field accepts or refuses the purchase.
     */
    private static void setValid(boolean valid) {
        Map<String, Object> verdict = new HashMap<>();
        verdict.put("isValid", valid);
        Engine.setVerdict(verdict);
    }

    private static List<NativeCalls.Call> calls(String method) {
        return NativeCalls.calls("MSIAPManager." + method);
    }

    @Test
    public void storeConnectsAndProductsReachTheEngine() throws Exception {
        MSIAPManager manager = start();
        // The engine is told exactly once that products are ready.
        assertEquals(1, calls("onProductsReady").size());
        assertTrue(manager.isReady());
        Map<String, MSIAPController.ProductInfo> infos = new HashMap<>();
        for (MSIAPController.ProductInfo info : manager.getAllProductInfo()) {
            infos.put(info.mProductId, info);
        }
        assertEquals("$0.99", infos.get("gems_100").mPrice);
        assertEquals("USD", infos.get("gems_100").mCurrency);
        assertEquals("100 Gems", infos.get("gems_100").mTitle);
        assertEquals("EUR", infos.get("vip_month").mCurrency);
    }

    @Test
    public void unpaidPurchaseFails() throws Exception {
        // With no purchase queued in the billing client, the flow ends in onTransactionFailed, and
        // neither success nor a verify failure is reported.
        start().purchase_product("gems_100");
        settle();
        assertEquals("gems_100", calls("onTransactionFailed").get(0).args[0]);
        assertTrue(calls("onTransactionSuccess").isEmpty());
        assertTrue(calls("onTransactionVerifyFailed").isEmpty());
    }

    @Test
    public void paidPurchaseIsRefusedByTheReceiptCheckThenDeliveredWithAValidVerdict() throws Exception {
        MSIAPManager manager = start();
        BillingClient.setNextPurchase(purchase("gems_100", "t1", 1000L, false));
        manager.purchase_product("gems_100");
        settle();
        // The purchase was paid, but the null verdict refuses it, so the engine gets
        // onTransactionVerifyFailed instead of a delivery.
        assertEquals("gems_100", calls("onTransactionVerifyFailed").get(0).args[0]);
        assertTrue(calls("onTransactionSuccess").isEmpty());

        setValid(true);
        BillingClient.setNextPurchase(purchase("gems_100", "t2", 2000L, false));
        manager.purchase_product("gems_100");
        settle();
        // Success arguments are token, order id, product id, price as a double, currency, and a
        // string that includes the token.
        Object[] args = calls("onTransactionSuccess").get(0).args;
        assertEquals("t2", args[0]);
        assertEquals("GPA.t2", args[1]);
        assertEquals("gems_100", args[2]);
        assertEquals(0.99, (Double) args[3], 1e-9);
        assertEquals("USD", args[4]);
        assertTrue(((String) args[5]).contains("t2"));
        assertTrue(calls("onTransactionFailed").isEmpty());
    }

    @Test
    public void restoreFailsBeforeTheStoreConnectsThenReportsEachVerifiedPurchaseAndFinishes() throws Exception {
        BillingClient.addOwnedPurchase(purchase("vip_month", "s1", 1000L, true));
        // Built without settle(), so the store has not connected when the first restore runs.
        MSIAPManager manager = new MSIAPManager(new String[]{"gems_100"}, new String[]{"vip_month"}, new String[0], "key");
        manager.restore_products("player");
        settle();
        // A restore before the connection reports onRestoreFailed once.
        assertEquals(1, calls("onRestoreFailed").size());
        manager.restore_products("player");
        settle();
        assertTrue(calls("onRestoreSuccess").isEmpty());
        // After connecting, the owned purchase fails the null-verdict check: no success is
        // reported, but the restore still finishes.
        assertEquals(1, calls("onRestoreFinish").size());

        setValid(true);
        manager.restore_products("player");
        settle();
        Object[] args = calls("onRestoreSuccess").get(0).args;
        assertEquals("s1", args[0]);
        assertEquals("GPA.s1", args[1]);
        assertEquals("vip_month", args[2]);
        List<NativeCalls.Call> all = NativeCalls.calls();
        // With a valid verdict, each verified purchase is reported first and onRestoreFinish is
        // the last call of all.
        assertEquals("MSIAPManager.onRestoreFinish", all.get(all.size() - 1).name);
        // The failure count is still one, so later restores did not fail again.
        assertEquals(1, calls("onRestoreFailed").size());
    }

    @Test
    public void subscriptionValidityExpiryAndPurchaseTime() throws Exception {
        // Placing the purchase 40 days back means one monthly period from purchase has already
        // passed.
        long bought = System.currentTimeMillis() - 40 * DAY;
        BillingClient.addOwnedPurchase(purchase("vip_month", "s1", bought, true));
        MSIAPManager manager = start();
        assertTrue(manager.isSubscriptionValid("vip_month"));
        assertEquals(bought, manager.getSubscriptionPurchaseTime("vip_month"));
        long expiry = manager.getSubscriptionExpiryTime("vip_month");
        // The expiry must lie in the future but no later than 62 days after purchase, so an expiry
        // of one month from purchase, already past, would fail this check.
        assertTrue(expiry > System.currentTimeMillis() && expiry <= bought + 62 * DAY);

        BillingClient.reset();
        manager = start();
        assertFalse(manager.isSubscriptionValid("vip_month"));
        // Without an owned purchase, the subscription is invalid and its expiry time is 0.
        assertEquals(0, manager.getSubscriptionExpiryTime("vip_month"));
    }

    @Test
    public void amazonChannelPicksTheAmazonStore() throws Exception {
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        // Sets the UMENG_CHANNEL meta-data of the app to amazon before the manager is built.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
            .applicationInfo.metaData.putString("UMENG_CHANNEL", "amazon");
        MSIAPManager manager = start();
        assertEquals("amazon", MSIAPManager.getMarketName());
        // The Amazon store gives no product list here and never announces products ready.
        assertNull(manager.getAllProductInfo());
        assertTrue(calls("onProductsReady").isEmpty());
    }

    @Test
    public void googlePlayLeavesActivityResultsToOthers() throws Exception {
        // The Google Play store does not claim activity results; returning false leaves them to
        // other handlers.
        assertFalse(start().handleActivityResult(1001, 0, null));
    }

    @Test
    public void networkErrorInTheCheckIsRetriedAfter2And5And10SecondsThenReported() throws Exception {
        MSIAPManager manager = start();
        // The receipt check now fails with an UNAVAILABLE error, which counts as a network error
        // and is retried.
        Engine.setVerdict(new FunctionsException("unavailable", FunctionsException.Code.UNAVAILABLE));
        BillingClient.setNextPurchase(purchase("gems_100", "t3", 1000L, false));
        manager.purchase_product("gems_100");
        settle();
        // Waits of 2, 5 and 9 seconds put the clock at 16 s, one second short of the third retry,
        // which comes at 2 + 5 + 10 = 17 s, so nothing is reported yet.
        for (long seconds : new long[]{2, 5, 9}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            settle();
        }
        assertTrue(calls("onTransactionVerifyFailed").isEmpty());
        // One more second reaches 17 s; the last attempt also fails and the verify failure is
        // reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals("gems_100", calls("onTransactionVerifyFailed").get(0).args[0]);
        assertTrue(calls("onTransactionSuccess").isEmpty());
    }
}

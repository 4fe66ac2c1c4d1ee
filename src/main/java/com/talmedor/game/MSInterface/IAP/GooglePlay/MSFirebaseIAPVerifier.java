/*
 * Verifies Google Play purchases by calling a cloud function and reports a result code to a
 * VerifyCallback on the main thread. verifyPurchase registers a token under a per-purchase key,
 * then asks remote config whether the region skips verification. verifyPurchaseWithRegion either
 * delivers VALID at once or builds the request and swaps the token for a PendingVerification
 * before callVerify sends it. mActiveVerifications is the shared state: each async step checks by
 * identity that its own entry still owns the key, so a newer verification for the same purchase
 * silently supersedes older ones. Failures are retried on a fixed schedule unless the purchase is
 * a restore.
 */
package com.talmedor.game.MSInterface.IAP.GooglePlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.talmedor.game.MSInterface.Firebase.MSFirebase;
import com.talmedor.game.MSInterface.Firebase.MSRemoteConfig;
import com.talmedor.game.MSInterface.MSSysUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallFunctionContinuation;
import unnamed.CallableOptions;
import unnamed.ContextContinuation;
import unnamed.Engine;
import unnamed.FirebaseApp;
import unnamed.FunctionsComponent;
import unnamed.FunctionsException;
import unnamed.Preconditions2;
import unnamed.TaggedHolder;
import unnamed.VerificationToken;

public final class MSFirebaseIAPVerifier {

    private static final String TAG = "RSC2:MSFirebaseIAPVerifier";

    /**
     * Result codes passed to VerifyCallback.onResult; resultName turns them into log labels and
     * prints any other value as its number.
     */
    public static final int RESULT_VALID = 1;
    public static final int RESULT_INVALID = 2;
    public static final int RESULT_NETWORK_ERROR = 3;
    public static final int RESULT_POLICY_DENIED = 4;
    public static final int RESULT_SESSION_RETRY_EXHAUSTED = 5;

    /**
     * functionNameFor picks FUNC_TEST whenever isVerifyTest is true, otherwise FUNC_V2 for MODE_V2
     * and FUNC_V1 for every other mode.
     */
    private static final String FUNC_V1 = "verifyGooglePlayReceipt";
    private static final String FUNC_V2 = "verifyGooglePlayReceiptV2";
    private static final String FUNC_TEST = "verifyGooglePlayReceiptTest";

    /**
     * Read by validationMode: 0 turns remote validation off, 2 selects V2, and any other value
     * selects V1.
     */
    private static final String RC_KEY_IAP_VALIDATE_LV = "IAPValidateLV";

    private static final String PREFS_TEST = "iap_test";
    private static final String KEY_TEST_FAIL_MODE = "iapTestFailMode";
    private static final String KEY_TEST_FAIL_CODE = "iapTestErrorCode";
    private static final String KEY_TEST_FAIL_COUNT = "iapTestFailCount";

    private static final int MODE_OFF = 0;
    private static final int MODE_V1 = 1;
    private static final int MODE_V2 = 2;

    /**
     * Delays in milliseconds, indexed by the attempt count before it is incremented: the first
     * failure waits 2000, the second 5000, the third 10000, and the fourth gives up.
     */
    private static final long[] SESSION_RETRY_INTERVALS = { 2000L, 5000L, 10000L };
    private static final int SESSION_MAX_RETRIES = SESSION_RETRY_INTERVALS.length;

    /**
     * Retries, result dispatch and finishVerification all post here, so callbacks run on the main
     * looper.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile MSFirebaseIAPVerifier sInstance;

    public interface VerifyCallback {
        void onResult(int result, String errorMessage);
    }

    private final Engine mFunctions;
    /**
     * Maps a purchase key to its VerificationToken while the region lookup runs, then to its
     * PendingVerification while the call and its retries run; replace and the two-argument remove
     * act only when the stored value is the caller's own.
     */
    private final Map<String, Object> mActiveVerifications = new ConcurrentHashMap<>();

    /**
     * Looks up the functions instance cached under "us-central1" in the component's map, creating
     * and storing it on first use; the component's lock makes concurrent callers share one
     * instance.
     */
    private MSFirebaseIAPVerifier(Context context) {
        TaskCompletionSource providerInstalled = Engine.providerInstalled;
        FunctionsComponent component = (FunctionsComponent) FirebaseApp.getDefault()
            .getComponent(FunctionsComponent.class);
        Preconditions2.checkNotNull(component, "Functions component does not exist.");
        Engine functions;
        synchronized (component) {
            functions = (Engine) component.instances.get("us-central1");
            if (functions == null) {
                functions = component.factory.create();
                component.instances.put("us-central1", functions);
            }
        }
        mFunctions = functions;
    }

    public static MSFirebaseIAPVerifier getInstance() {
        if (sInstance == null) {
            synchronized (MSFirebaseIAPVerifier.class) {
                if (sInstance == null) {
                    sInstance = new MSFirebaseIAPVerifier(Cocos2dxActivity.getContext());
                }
            }
        }
        return sInstance;
    }

    // Accessors used by the helper tasks of this verifier.
    public static Map activeVerifications(MSFirebaseIAPVerifier verifier) {
        return verifier.mActiveVerifications;
    }

    /**
     * Static bridges that let the helper tasks reach the private dispatch and call methods.
     */
    public static void dispatchResultFor(MSFirebaseIAPVerifier verifier, PendingVerification pending,
                                      int code, String msg) {
        verifier.dispatchResultForState(pending, code, msg);
    }

    public static void callVerifyFor(MSFirebaseIAPVerifier verifier, PendingVerification pending) {
        verifier.callVerify(pending);
    }

    public void verifyPurchase(Purchase purchase, ProductDetails productDetails,
                               boolean isSubscription, boolean isRestore, String clientId,
                               VerifyCallback callback) {
        // Takes the purchase's first product and falls back to the details' id when the purchase
        // lists none.
        String productId = purchase.getProducts().isEmpty()
            ? productDetails.getProductId()
            : purchase.getProducts().get(0);
        // key 用 token，兜底 orderId / productId
        VerificationToken token = beginVerification(purchase, productId);

        // The token is registered before this async lookup, so a later verifyPurchase for the same
        // key replaces it and this continuation returns early.
        MSRemoteConfig.getInstance().isIAPNonVerifyRegionAsync(
            nonVerifyRegion -> verifyPurchaseWithRegion(purchase, productDetails,
                isSubscription, isRestore, clientId, callback, nonVerifyRegion, token));
    }

    public void verifyPurchaseWithRegion(Purchase purchase, ProductDetails productDetails,
                                         boolean isSubscription, boolean isRestore,
                                         String clientId, VerifyCallback callback,
                                         boolean nonVerifyRegion, VerificationToken token) {
        // Superseded or cancelled while the region lookup ran; the callback is never invoked for
        // this token.
        if (!isCurrentVerification(token)) {
            return;
        }

        int mode = validationMode(nonVerifyRegion);

        String productId = purchase.getProducts().isEmpty()
            ? productDetails.getProductId()
            : purchase.getProducts().get(0);

        if (mode == MODE_OFF) {
            Log.d(TAG, "Remote validation disabled (IAPValidateLV=0), delivering for " + productId);
            // Delivers VALID with "validation_disabled", but only if the token still owns the key
            // when the posted task runs.
            finishVerification(token, () -> deliverValidationDisabled(callback));
            return;
        }

        Object[] priceInfo = extractPriceAndCurrencyPair(productDetails, isSubscription);
        double price = (double) priceInfo[0];
        String currencyCode = (String) priceInfo[1];
        // A subscription pricing phase or a one-time offer may report no currency code.
        if (currencyCode == null) currencyCode = "USD";
        boolean subs = isSubscription;
        String productName = productDetails.getTitle();
        String bundleId = purchase.getPackageName();
        String receipt = buildGoogleReceipt(purchase, productId);

        Map<String, Object> data = new HashMap<>();
        data.put("bundleId", bundleId);
        data.put("productId", productId);
        data.put("receipt", receipt);
        data.put("isSubscription", subs);
        data.put("price", price);
        data.put("currency", currencyCode);
        data.put("productName", productName);
        data.put("appInstanceId", MSFirebase.getInstance().AppInstanceId.get());
        data.put("clientId", clientId);
        data.put("version", MSSysUtils.getInstance().getVersion());
        String functionName = functionNameFor(mode);

        String key = token.key;
        Log.d(TAG, "verifyPurchase productId=" + productId + " subs=" + subs + " restore=" + isRestore
              + " price=" + price + " " + currencyCode + " clientId=" + clientId
              + " func=" + functionName + " key=" + key);

        PendingVerification pending = new PendingVerification(
            key, functionName, data, callback, productId, isRestore);
        // Atomically swaps the token for the pending entry only if the token is still stored; if
        // it was cancelled or replaced after the check above, no request is sent.
        if (!mActiveVerifications.replace(key, token, pending)) {
            return;
        }
        callVerify(pending);
    }

    /**
     * Test parameters are merged again on every attempt, so each retry in test mode consumes one
     * test fail count.
     */
    private void callVerify(PendingVerification pending) {
        Map<String, Object> data = mergeTestParams(pending.params);
        Engine functions = this.mFunctions;
        String functionName = pending.functionName;
        CallableOptions options = new CallableOptions();
        Executor executor = functions.executor;
        // The request runs after the provider-installed task and the context step, on the
        // functions executor; a failure at any stage reaches handleFailure.
        Task task = Engine.providerInstalled.getTask()
            .continueWithTask(executor, new ContextContinuation(12, functions, options))
            .continueWithTask(executor, new CallFunctionContinuation(functions, functionName, data, options));
        task.addOnSuccessListener(new TaggedHolder(23, this, pending))
            .addOnFailureListener(e -> handleFailure(pending, e));
    }

    /**
     * Any non-FunctionsException, such as an I/O error, maps to NETWORK_ERROR; a
     * FunctionsException maps to POLICY_DENIED only when its code ordinal is one of the five
     * listed, otherwise to NETWORK_ERROR.
     */
    private static int classifyFailure(Exception e) {
        if (!(e instanceof FunctionsException)) return RESULT_NETWORK_ERROR;
        int ordinal = ((FunctionsException) e).code.ordinal();
        if (ordinal != 3 && ordinal != 5 && ordinal != 7 && ordinal != 9 && ordinal != 16) {
            return RESULT_NETWORK_ERROR;
        }
        return RESULT_POLICY_DENIED;
    }

    private void handleFailure(PendingVerification pending, Exception e) {
        // Identity check, so a failure from an older verification whose key now holds a newer
        // entry is only logged.
        if (mActiveVerifications.get(pending.key) != pending) {
            Log.d(TAG, "verify onFailure dropped (superseded) productId=" + pending.productId);
            return;
        }
        String msg = e.getMessage();
        int code = classifyFailure(e);
        if (e instanceof FunctionsException) {
            FunctionsException fe = (FunctionsException) e;
            Log.e(TAG, "verify failed productId=" + pending.productId + " code=" + fe.code + " -> " + resultName(code) + " attempt=" + (pending.attempts + 1) + " msg=" + msg);
        } else {
            Log.e(TAG, "verify error productId=" + pending.productId + " -> " + resultName(code) + " attempt=" + (pending.attempts + 1) + ": " + msg, e);
        }

        // Only non-restore purchases are retried. With attempts at 0, the retry waits 2000 ms and
        // attempts becomes 1; once attempts reaches 3, the next failure falls through to dispatch.
        if (!pending.isRestore && pending.attempts < SESSION_MAX_RETRIES
            && mActiveVerifications.get(pending.key) == pending) {
            long interval = SESSION_RETRY_INTERVALS[pending.attempts];
            pending.attempts++;
            Log.d(TAG, "session retry scheduled productId=" + pending.productId
                  + " in " + interval + "ms (" + pending.attempts + "/" + SESSION_MAX_RETRIES + ")");
            // Rechecked when the delay expires, because the entry may have been cancelled or
            // superseded in the meantime.
            MAIN_HANDLER.postDelayed(() -> {
                if (mActiveVerifications.get(pending.key) == pending) {
                    callVerify(pending);
                }
            }, interval);
            return;
        }

        // Restores report the classified failure at once; other purchases report
        // SESSION_RETRY_EXHAUSTED after their retries, with "verify_exhausted" when the exception
        // has no message.
        int resultCode = pending.isRestore ? code : RESULT_SESSION_RETRY_EXHAUSTED;
        dispatchResultForState(pending, resultCode, msg != null ? msg : "verify_exhausted");
    }

    private Map<String, Object> mergeTestParams(Map<String, Object> base) {
        if (!isVerifyTest()) return base;
        // Copies the base map so the stored request parameters are not altered by the test flag.
        HashMap<String, Object> merged = new HashMap<>(base);
        merged.put("testErrorCode", "INTERNAL");
        consumeTestFailCount();
        return merged;
    }

    public native boolean isVerifyTest();
    public native void consumeTestFailCount();

    /**
     * Static, so it reaches the test check through the singleton.
     */
    private static String functionNameFor(int mode) {
        if (getInstance().isVerifyTest()) return FUNC_TEST;
        return mode == MODE_V2 ? FUNC_V2 : FUNC_V1;
    }

    private int validationMode(boolean nonVerifyRegion) {
        if (nonVerifyRegion) return MODE_OFF;
        long value = MSRemoteConfig.getInstance().getRemoteLong(RC_KEY_IAP_VALIDATE_LV);
        if (value == 0) return MODE_OFF;
        if (value == 2) return MODE_V2;
        return MODE_V1;
    }

    /**
     * put overwrites any entry already stored for the same key, so older tokens or pending entries
     * for this purchase stop passing the identity checks.
     */
    public VerificationToken beginVerification(Purchase purchase, String productId) {
        String key = resolveRetryKey(purchase, productId);
        VerificationToken token = new VerificationToken(key);
        mActiveVerifications.put(key, token);
        return token;
    }

    public void cancelVerification(VerificationToken token) {
        mActiveVerifications.remove(token.key, token);
    }

    public void finishVerification(VerificationToken token, Runnable deliverCallback) {
        // Removing the entry and delivering happen together on the main thread; the conditional
        // removal lets each token deliver at most once.
        MAIN_HANDLER.post(() -> {
            if (mActiveVerifications.remove(token.key, token)) {
                deliverCallback.run();
            }
        });
    }

    public boolean isCurrentVerification(VerificationToken token) {
        return mActiveVerifications.get(token.key) == token;
    }

    private void dispatchResultForState(PendingVerification pending, int code, String msg) {
        MAIN_HANDLER.post(new ResultDispatchTask(this, pending, code, msg));
    }

    private static void deliverValidationDisabled(VerifyCallback callback) {
        callback.onResult(RESULT_VALID, "validation_disabled");
    }

    /**
     * 用于 verify lookup 的稳定 key：purchaseToken > orderId > productId。
     */
    private static String resolveRetryKey(Purchase purchase, String productId) {
        // Null and empty values both count as absent, and "unknown" is used when the purchase has
        // neither value and no product id is given.
        String token = purchase.getPurchaseToken();
        if (token != null && !token.isEmpty()) return token;
        String orderId = purchase.getOrderId();
        if (orderId != null && !orderId.isEmpty()) return orderId;
        return productId != null ? productId : "unknown";
    }

    private static String resultName(int code) {
        switch (code) {
            case RESULT_VALID: return "VALID";
            case RESULT_INVALID: return "INVALID";
            case RESULT_NETWORK_ERROR: return "NETWORK_ERROR";
            case RESULT_POLICY_DENIED: return "POLICY_DENIED";
            case RESULT_SESSION_RETRY_EXHAUSTED: return "SESSION_RETRY_EXHAUSTED";
            default: return String.valueOf(code);
        }
    }

    /**
     * Nests three JSON levels: the purchase fields are serialized as a string under "json", and
     * that object is serialized again under "Payload". Null fields become empty strings, and a
     * JSONException is logged while the level is left incomplete, so the method never throws it.
     */
    public static String buildGoogleReceipt(Purchase purchase, String productId) {
        String pid = productId != null ? productId : "";
        String pkg = purchase.getPackageName() != null ? purchase.getPackageName() : "";
        String token = purchase.getPurchaseToken() != null ? purchase.getPurchaseToken() : "";
        String ord = purchase.getOrderId() != null ? purchase.getOrderId() : "";

        JSONObject inner = new JSONObject();
        try {
            inner.put("orderId", ord);
            inner.put("packageName", pkg);
            inner.put("productId", pid);
            inner.put("purchaseToken", token);
            inner.put("purchaseTime", purchase.getPurchaseTime());
        } catch (JSONException e) {
            Log.e(TAG, "buildGoogleReceipt inner failed", e);
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put("json", inner.toString());
        } catch (JSONException e) {
            Log.e(TAG, "buildGoogleReceipt payload failed", e);
        }

        JSONObject outer = new JSONObject();
        try {
            outer.put("Payload", payload.toString());
        } catch (JSONException e) {
            Log.e(TAG, "buildGoogleReceipt root failed", e);
        }

        return outer.toString();
    }

    /**
     * Returns a two-element array of a Double price and a currency String, which may be null.
     * Micros are divided by one million, so 4990000 becomes 4.99. Subscriptions use the first
     * pricing phase of the first offer, and any missing offer yields 0.0 in USD.
     */
    private static Object[] extractPriceAndCurrencyPair(
        ProductDetails details, boolean isSubscription) {
        if (isSubscription) {
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                List<ProductDetails.PricingPhase> phases =
                    offers.get(0).getPricingPhases().getPricingPhaseList();
                if (phases != null && !phases.isEmpty()) {
                    ProductDetails.PricingPhase phase = phases.get(0);
                    return new Object[]{
                        phase.getPriceAmountMicros() / 1_000_000.0,
                        phase.getPriceCurrencyCode()
                    };
                }
            }
            return new Object[]{0.0d, "USD"};
        }
        ProductDetails.OneTimePurchaseOfferDetails otpd = details.getOneTimePurchaseOfferDetails();
        if (otpd != null) {
            return new Object[]{
                otpd.getPriceAmountMicros() / 1_000_000.0,
                otpd.getPriceCurrencyCode()
            };
        }
        return new Object[]{0.0d, "USD"};
    }

}

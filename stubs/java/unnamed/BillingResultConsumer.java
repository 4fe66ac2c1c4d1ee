/* Stand-in for Google Play Billing's result listener (shrunk): takes a billing result. */
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface BillingResultConsumer {
    void accept(BillingResult result);
}

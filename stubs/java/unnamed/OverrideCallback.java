/* Stand-in for Google Play Billing's license-tester override callback (shrunk): the billing
 * client, operation and listener of the call, and the fallback run when no override is read. */
package unnamed;

public class OverrideCallback {
    public Object billingClient;
    public int operation;
    public Object listener;
    public Object fallback;

    public void onFailure(Throwable failure) {
        ((Runnable) fallback).run();
    }
}

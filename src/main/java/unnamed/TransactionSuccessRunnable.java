/*
 * Holds a purchase's six values from construction until run, then passes them in the same order to
 * onTransactionSuccess on the current MSIAPManager.
 */
package unnamed;

import com.talmedor.game.MSInterface.IAP.MSIAPManager;

/** Hands a verified purchase to the game. */
public final class TransactionSuccessRunnable implements Runnable {
    private final String receiptID;
    private final String orderNumber;
    private final String skuID;
    private final double price;
    private final String currencyCode;
    private final String receipt;

    public TransactionSuccessRunnable(String receiptID, String orderNumber, String skuID, double price,
                                      String currencyCode, String receipt) {
        this.receiptID = receiptID;
        this.orderNumber = orderNumber;
        this.skuID = skuID;
        this.price = price;
        this.currencyCode = currencyCode;
        this.receipt = receipt;
    }

    @Override
    public void run() {
        // The manager is looked up when run executes, not when the task is built, so the purchase
        // goes to whichever instance is current then.
        MSIAPManager.getCurInstance().onTransactionSuccess(receiptID, orderNumber, skuID, price, currencyCode, receipt);
    }
}

package unnamed;

import com.talmedor.game.MSInterface.IAP.MSIAPManager;

/**
 * Hands one store event that names a product to the game: 1 needs restore, 2 transaction failed,
 * 3 verification failed, 4 subscription renewed.
 */
public final class DispatchStringRunnable implements Runnable {
    private final String skuID;
    private final int event;

    public DispatchStringRunnable(String skuID, int event) {
        this.skuID = skuID;
        this.event = event;
    }

    @Override
    public void run() {
        MSIAPManager manager = MSIAPManager.getCurInstance();
        switch (event) {
            case 1:
                manager.onProductNeedRestore(skuID);
                return;
            case 2:
                manager.onTransactionFailed(skuID);
                return;
            case 3:
                manager.onTransactionVerifyFailed(skuID);
                return;
            default:
                manager.onSubscriptionRenew(skuID);
        }
    }
}

/*
 * Calls the store manager's current instance for one event code; the instance is looked up when
 * run executes, not when the runnable is made.
 */
package unnamed;

import com.talmedor.game.MSInterface.IAP.MSIAPManager;

/** Hands one store event to the game: 5 products ready, 6 restore failed, 7 restore finished. */
public final class DispatchIntRunnable implements Runnable {
    private final int event;

    public DispatchIntRunnable(int event) {
        this.event = event;
    }

    @Override
    public void run() {
        MSIAPManager manager = MSIAPManager.getCurInstance();
        switch (event) {
            case 5:
                manager.onProductsReady();
                return;
            case 6:
                manager.onRestoreFailed();
                return;
            // Any code other than 5 or 6, not only 7, reaches onRestoreFinish.
            default:
                manager.onRestoreFinish();
        }
    }
}

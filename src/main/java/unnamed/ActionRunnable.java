/*
 * Packs a call target, a boolean flag and one argument with an integer code, so that one Runnable
 * class can later forward to one of five static methods. run() casts the stored target and
 * argument to the types the chosen branch expects and passes the flag through. Codes 0 to 3 each
 * select one fixed call. Every other value, negative ones included, takes the default branch.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.talmedor.game.MSInterface.Ads.MSInterstitialSession;
import com.talmedor.game.MSInterface.GPGSManager;

public final class ActionRunnable implements Runnable {
    public final int opcode2;
    public final Object target;
    public final boolean flag;
    public final Object argument;

    /**
     * This constructor takes the target before the flag. The one at the bottom takes the flag
     * first. Both store the same four fields, so a task's behaviour depends only on the values and
     * not on which constructor built it.
     */
    public ActionRunnable(Object target, boolean flag, Object argument, int opcode2) {
        this.opcode2 = opcode2;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    /**
     * Copies the fields into locals and dispatches on the code. If target or argument is not of
     * the type its branch casts to, the task throws ClassCastException when it runs, not when it
     * is built.
     */
    @Override
    public final void run() {
        int opcode2 = this.opcode2;
        Object argument = this.argument;
        Object target = this.target;
        boolean flag = this.flag;

        switch (opcode2) {
            case 0:
                GPGSManager.invokeNativeLogin((GPGSManager) target, flag, (String) argument);
                return;
            case 1:
                MSInterstitialSession.finishWithCallback((MSInterstitialSession) target, flag, (Runnable) argument);
                return;
            case 2:
                com.applovin.impl.i0.a((com.applovin.impl.i0) target, flag, (Runnable) argument);
                return;
            case 3:
                com.applovin.impl.x2.r(flag, (MaxAdRevenueListener) target, (MaxAd) argument);
                return;

            // Reached for any code outside 0 to 3. Here target must be a MaxAdRequestListener and
            // argument a String.
            default:
                com.applovin.impl.x2.l(flag, (MaxAdRequestListener) target, (String) argument);
                return;

        }


    }

    /**
     * Takes the flag first. Otherwise it is the same as the first constructor.
     */
    public ActionRunnable(boolean flag, Object target, Object argument, int opcode2) {
        this.opcode2 = opcode2;
        this.flag = flag;
        this.target = target;
        this.argument = argument;
    }


}

/*
 * Defers one call on an AppLovin SDK manager with an initialization listener so it can be posted
 * to any executor. Opcode 0 runs the manager's static b with both objects. Every other opcode runs
 * a.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

public final class SdkInitRunnable implements Runnable {
    public final int opcode;
    public final com.applovin.impl.sdk.l manager;
    public final AppLovinSdk.SdkInitializationListener listener;

    public SdkInitRunnable(com.applovin.impl.sdk.l manager, AppLovinSdk.SdkInitializationListener listener, int opcode) {
        this.opcode = opcode;
        this.manager = manager;
        this.listener = listener;
    }


    @Override
    public final void run() {
        int opcode = this.opcode;
        AppLovinSdk.SdkInitializationListener listener = this.listener;
        com.applovin.impl.sdk.l manager = this.manager;

        // Only the value 0 is special. Any other opcode, negative ones included, ends in the
        // default branch.
        switch (opcode) {
            case 0:
                com.applovin.impl.sdk.l.b(manager, listener);
                return;
            default:
                com.applovin.impl.sdk.l.a(manager, listener);
                return;

        }


    }
}

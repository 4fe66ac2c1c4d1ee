/*
 * Wraps one deferred call into the mediation class h as a Runnable, so it can be posted for later
 * execution. The constructor captures the mediator, the response parameters, the activity and a
 * mode number. run then uses the mode to pick one of four static methods of h, and each receives
 * the same three captured values.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class AdapterCallbackRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.mediation.h mediator;
    public final MaxAdapterResponseParameters parameters;
    public final Activity activity;

    public AdapterCallbackRunnable(com.applovin.impl.mediation.h mediator, MaxAdapterResponseParameters parameters, Activity activity, int mode) {
        this.mode = mode;
        this.mediator = mediator;
        this.parameters = parameters;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Modes 0, 1 and 2 each pick a specific method. Any other value, including a negative one,
        // falls through to the default branch.
        switch(this.mode) {
            case 0:
                com.applovin.impl.mediation.h.s(this.mediator, this.parameters, this.activity);
                break;
            case 1:
                com.applovin.impl.mediation.h.l(this.mediator, this.parameters, this.activity);
                break;
            case 2:
                com.applovin.impl.mediation.h.b(this.mediator, this.parameters, this.activity);
                break;
            default:
                com.applovin.impl.mediation.h.m(this.mediator, this.parameters, this.activity);
        }

    }
}

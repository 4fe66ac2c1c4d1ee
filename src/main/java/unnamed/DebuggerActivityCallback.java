/*
 * Holds an ad unit, its details and an SDK object, and when handed an Activity forwards all three,
 * plus that activity, to one of two static helpers in com.applovin.impl.p, chosen by variant.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.n;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

public final class DebuggerActivityCallback implements com.applovin.impl.d.b
{
    public final int variant;
    public final n adUnit;
    public final com.applovin.impl.n2 details;
    public final com.applovin.impl.sdk.l sdk;

    public DebuggerActivityCallback(final n adUnit, final com.applovin.impl.n2 details, final com.applovin.impl.sdk.l sdk, final int variant) {
        this.variant = variant;
        this.adUnit = adUnit;
        this.details = details;
        this.sdk = sdk;
    }

    @Override
    public final void a(final Activity activity) {
        // Variant 0 casts the activity to MaxDebuggerAdUnitDetailActivity and calls p.c; every
        // other value casts it to MaxDebuggerWaterfallSegmentsActivity and calls p.b, so an
        // activity of the other type fails with ClassCastException.
        switch (this.variant) {
            default:
                com.applovin.impl.p.b(this.adUnit, this.details, this.sdk, (MaxDebuggerWaterfallSegmentsActivity)activity);
                break;
            case 0:
                com.applovin.impl.p.c(this.adUnit, this.details, this.sdk, (MaxDebuggerAdUnitDetailActivity)activity);
                break;
        }
    }
}

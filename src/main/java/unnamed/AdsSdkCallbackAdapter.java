/*
 * Subclass of v01$a that only forwards its owning v01 to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsSdkCallbackAdapter extends v01$a {
    public AdsSdkCallbackAdapter(ads_mobile_sdk.v01 owner) {
        super(owner);
    }
}

/*
 * Concrete subclass of v01$a that only forwards its source to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdBuilderWrapper extends v01$a {
    public AdBuilderWrapper(ads_mobile_sdk.v01 source) {
        super(source);
    }
}

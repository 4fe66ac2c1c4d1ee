/*
 * Final subclass of v01$a that only passes its owner to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsMobileSdkSecondAdapter extends v01$a {
    public AdsMobileSdkSecondAdapter(final ads_mobile_sdk.v01 owner) {
        super(owner);
    }
}

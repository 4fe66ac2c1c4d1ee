/*
 * Hands an ad player host straight to the inherited stub constructor and adds nothing else.
 */
package unnamed;

import ads_mobile_sdk.AdPlayerHost$Stub;

public final class AdPlayerStub extends AdPlayerHost$Stub {
    public AdPlayerStub(ads_mobile_sdk.AdPlayerHost host) {
        super(host);
    }
}

/*
 * A builder that only forwards its message to the v01$a base constructor.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class MessageBuilder6 extends v01$a {
    public MessageBuilder6(ads_mobile_sdk.v01 message) {
        super(message);
    }
}

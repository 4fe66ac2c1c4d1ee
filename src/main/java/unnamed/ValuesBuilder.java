/*
 * Edits the message held in the base class's b field. It exposes that message's map as a read-only
 * view, adds entries to it, and sets two booleans while ORing a distinct bit into an int.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

import java.util.Collections;
import java.util.Map;

public final class ValuesBuilder extends v01$a {
    public ValuesBuilder(ads_mobile_sdk.v01 message) {
        super(message);
    }

    /**
     * The result is read-only; writes go through putAllValues.
     */
    public final Map getValues() {
        return Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.ft.e((ads_mobile_sdk.ft) this.b)));
    }

    public final void putAllValues(Map map) {
        d$4();
        ads_mobile_sdk.ft message = (ads_mobile_sdk.ft) this.b;
        // Replace the shared map with a mutable copy before writing.
        if (!ads_mobile_sdk.ft.e(message).d()) {
            ads_mobile_sdk.ft.g(message, ads_mobile_sdk.ft.e(message).f());
        }
        // Keys in map replace equal keys already present.
        ads_mobile_sdk.ft.e(message).putAll(map);
    }

    public final void setEnabled(boolean z) {
        d$4();
        ads_mobile_sdk.ft message = (ads_mobile_sdk.ft) this.b;
        // Bit value 4 is ORed into the existing int, so bits set earlier stay set; for example, 2
        // becomes 6.
        ads_mobile_sdk.ft.f(message, ads_mobile_sdk.ft.d(message) | 4);
        ads_mobile_sdk.ft.i(message, z);
    }

    public final void setHidden(boolean z) {
        d$4();
        ads_mobile_sdk.ft message = (ads_mobile_sdk.ft) this.b;
        // Same pattern with bit value 2; for example, 4 becomes 6.
        ads_mobile_sdk.ft.f(message, ads_mobile_sdk.ft.d(message) | 2);
        ads_mobile_sdk.ft.j(message, z);
    }
}

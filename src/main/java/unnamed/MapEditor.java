/*
 * Edits a map held by the wrapped object: put2 and remove2 reject null keys before any change, and
 * getMap hands out a read-only view whose writes throw UnsupportedOperationException.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class MapEditor extends v01$a {
    public final void remove2(String key) {
        Objects.requireNonNull(key);
        d$4();
        ads_mobile_sdk.r1 target = (ads_mobile_sdk.r1) this.b;
        // Both mutators run this same conditional step on the target before changing the map, in
        // the same order; a new mutator should follow it.
        if (!ads_mobile_sdk.r1.e(target).d()) ads_mobile_sdk.r1.i(target, ads_mobile_sdk.r1.e(target).f());
        ads_mobile_sdk.r1.e(target).remove(key);
    }
    public final void put2(String key, ads_mobile_sdk.ry0 value) {
        Objects.requireNonNull(key);
        d$4();
        ads_mobile_sdk.r1 target = (ads_mobile_sdk.r1) this.b;
        if (!ads_mobile_sdk.r1.e(target).d()) ads_mobile_sdk.r1.i(target, ads_mobile_sdk.r1.e(target).f());
        ads_mobile_sdk.r1.e(target).put(key, value);
    }
    public MapEditor(ads_mobile_sdk.v01 base) { super(base); }
    public final Map getMap() { return Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.r1.e((ads_mobile_sdk.r1) b))); }
}

/*
 * Wraps CapabilitiesCheckerKt.isClassResolvable as a ClassPresenceCheck.
 * WorkManagerCapabilitiesChecker uses the shared INSTANCE when bit 2 of its default mask is set.
 */
package com.unity3d.ads.core.domain.capability;

import unnamed.ClassPresenceCheck;
import unnamed.ReflectiveFunctionRef;

final class WorkManagerIsClassResolvableFunction extends ReflectiveFunctionRef
implements ClassPresenceCheck {
    public static final WorkManagerIsClassResolvableFunction INSTANCE = new WorkManagerIsClassResolvableFunction();

    public WorkManagerIsClassResolvableFunction() {
        super(1, CapabilitiesCheckerKt.class, "isClassResolvable", "isClassResolvable(Ljava/lang/String;)Z", 1);
    }

    @Override
    public Object invoke(Object p0) {
        // The generic entry casts its argument to String, so a non-String argument throws
        // ClassCastException.
        return invoke((String) p0);
    }

    public final Boolean invoke(String className) {
        className.getClass();
        // The boolean result is autoboxed to Boolean, which matches the explicit Boolean.valueOf
        // used in IsClassResolvableFunction.
        return CapabilitiesCheckerKt.isClassResolvable(className);
    }
}

/*
 * Wraps CapabilitiesCheckerKt.isClassResolvable as a ClassPresenceCheck object.
 * ClassPresenceCapabilitiesChecker uses the shared INSTANCE as its predicate when none is
 * supplied.
 */
package com.unity3d.ads.core.domain.capability;

import unnamed.ClassPresenceCheck;
import unnamed.ReflectiveFunctionRef;

final class IsClassResolvableFunction extends ReflectiveFunctionRef implements ClassPresenceCheck {
    public static final IsClassResolvableFunction INSTANCE = new IsClassResolvableFunction();

    public IsClassResolvableFunction() {
        super(1, CapabilitiesCheckerKt.class, "isClassResolvable", "isClassResolvable(Ljava/lang/String;)Z", 1);
    }

    @Override
    public Object invoke(Object p0) {
        // The generic entry casts its argument to String, so a non-String argument throws
        // ClassCastException.
        return invoke((String) p0);
    }

    public final Boolean invoke(String className) {
        // A null class name throws NullPointerException here, before any class lookup.
        className.getClass();
        return Boolean.valueOf(CapabilitiesCheckerKt.isClassResolvable(className));
    }
}

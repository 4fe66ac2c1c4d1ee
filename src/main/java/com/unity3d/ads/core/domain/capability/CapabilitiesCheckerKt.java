/*
 * Tests whether a class name can be loaded by the class loader of CapabilitiesChecker, without
 * initializing the class.
 */
package com.unity3d.ads.core.domain.capability;

import unnamed.FailureResult;

public final class CapabilitiesCheckerKt {

    public static final boolean isClassResolvable(String str) {
        str.getClass();
        Object obj;

        try {
            // Passing false means no static initializer of the probed class runs. Any Throwable,
            // including a LinkageError, is turned into a FailureResult and counts as not
            // resolvable.
            obj = Class.forName(str, false, CapabilitiesChecker.class.getClassLoader());
        } catch (Throwable th) {
            obj = new FailureResult(th);
        }

        return !(obj instanceof FailureResult);
    }
}

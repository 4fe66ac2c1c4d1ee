/* Stand-in for the Facebook SDK (shrunk name): FetchedAppSettings; b is the session timeout in
 * seconds. */
package com.facebook.internal;

public final class c0 {
    public final int b;

    public c0(int sessionTimeoutInSeconds) {
        this.b = sessionTimeoutInSeconds;
    }
}

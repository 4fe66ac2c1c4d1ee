/* Stand-in for the Facebook SDK's locked value (shrunk name): the value, and the latch released once it is set. */
package com.facebook.internal;

import java.util.concurrent.CountDownLatch;

public final class i0 {
    public Object b;
    public final Object d = new CountDownLatch(1);
}

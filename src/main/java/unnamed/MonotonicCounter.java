/*
 * The counter starts at -1, and reset stores the larger of its negated value and 0: -1 becomes 1,
 * while 5 becomes 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class MonotonicCounter extends CounterBase {
    public static final int DEFAULT_VALUE;
    public final AtomicLong COUNTER = new AtomicLong(-1L);

    static {
        DEFAULT_VALUE = 0;
        new ValueSlot(3);
    }

    @Override
    public final void reset() {
        AtomicLong atomicLong = this.COUNTER;
        atomicLong.set(Math.max(-atomicLong.get(), 0L));
    }
}

/* Stand-in for Guava's shrunk setting: whether a cancelled future keeps a cause. */
package unnamed;

public final class Holder {
    public static final boolean generateCancellationCauses =
            Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
}

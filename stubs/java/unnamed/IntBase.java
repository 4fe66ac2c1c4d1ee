package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what IntBaseTask and SmallIntTag uses.
public abstract class IntBase {
    public final int value;

    /** Kotlin's Int.toDuration, as nanoseconds (what DurationValue holds). */
    public static long toDuration(int amount, DurationUnitKind unit) {
        return unit.unit.toNanos(amount);
    }

    protected IntBase(int value) {
        this.value = value;
    }
}

package unnamed;

/** Holds the ad object an ad load callback reports to. */
public final class Supplier {
    public final Object target;

    public Supplier(Object target) {
        this.target = target;
    }
}

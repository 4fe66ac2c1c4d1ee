package unnamed;

/** A boolean a worker thread hands back. */
public final class BooleanHolder {
    public boolean value;
}

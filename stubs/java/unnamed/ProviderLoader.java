/* Stand-in for an SDK provider loader (shrunk name): the holder of the provider it loads. */
package unnamed;

public final class ProviderLoader {
    public static final class Holder {
        public Object provider;
    }

    public final Holder holder = new Holder();
}

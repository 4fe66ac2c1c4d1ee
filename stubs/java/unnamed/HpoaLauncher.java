/* Stand-in for the HPOA UI launcher (shrunk name): where its UI client comes from. */
package unnamed;

public final class HpoaLauncher {
    public static final class ClientHolder {
        public ClientProvider clientProvider;
    }

    public interface ClientProvider {
        Object obtain();
    }

    public final ClientHolder clientHolder = new ClientHolder();
}

/* Stand-in for the HSDP client's end-session step (shrunk name): its connection to the service. */
package unnamed;

public final class SessionEndTask {
    public static final class Connection {
        public Object service;
    }

    public final Connection connection = new Connection();
}

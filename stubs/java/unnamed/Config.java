/* Stand-in for WorkManager's configuration (shrunk name): its task dispatcher. */
package unnamed;

public final class Config {
    public final Object dispatcher;

    public Config(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}

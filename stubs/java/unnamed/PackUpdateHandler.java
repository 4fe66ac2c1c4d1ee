/* Stand-in for Play Core's asset pack update handler (shrunk name): its sync, listeners and notifier. */
package unnamed;

public final class PackUpdateHandler {
    public final SyncRunner packRunner = new SyncRunner();
    public final MainThreadListenerRegistry mainRegistry = new MainThreadListenerRegistry();
    public final NotifierProvider stateNotifierProvider;

    public PackUpdateHandler(NotifierProvider stateNotifierProvider) {
        this.stateNotifierProvider = stateNotifierProvider;
    }
}

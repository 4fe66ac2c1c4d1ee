/* Stand-in for a listener registry (shrunk name): its dispatcher and the notifier of its listeners. */
package unnamed;

public final class ListenerRegistry {
    public interface Notifier {
        void notifyListeners();
    }

    public final Dispatcher dispatcher = new Dispatcher();
    public final Notifier notifier;
    public final SyncRunner syncRunner = new SyncRunner();
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public NotifierProvider notifierProvider;

    public ListenerRegistry(Notifier notifier) {
        this.notifier = notifier;
    }
}

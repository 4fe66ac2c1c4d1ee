/* Stand-in for Play Core's asset pack state notifier (shrunk name). */
package unnamed;

public interface PackStateNotifier {
    void notifyUpdated();
}

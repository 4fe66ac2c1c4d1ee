/* Stand-in for Play Core's lazy provider of the asset pack state notifier (shrunk name). */
package unnamed;

public interface NotifierProvider {
    Object provide();
}

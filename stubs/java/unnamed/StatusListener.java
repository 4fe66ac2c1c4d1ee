/* Stand-in for a shrunk SDK status listener (CallbackAdapter's ExecutorListeners). */
package unnamed;

public interface StatusListener {
}

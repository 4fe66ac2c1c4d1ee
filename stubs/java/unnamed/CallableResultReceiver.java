/* Stand-in for the receiver of a BackgroundCallable's result (shrunk name). */
package unnamed;

public interface CallableResultReceiver {
    void onResult(Object result);
}

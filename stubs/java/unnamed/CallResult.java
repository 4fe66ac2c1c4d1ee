/* Stand-in for Firebase's HttpsCallableResult: the data a callable function answered. */
package unnamed;

public final class CallResult {
    public final Object data;

    CallResult(Object data) {
        this.data = data;
    }
}

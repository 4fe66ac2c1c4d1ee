/* Stand-in for the Facebook SDK's graph request callback delivery (shrunk): hands a response to
 * the request's callback, if it has one. */
package unnamed;

public final class GraphCallbacks {
    public interface Callback {
        void onCompleted(com.facebook.s response);
    }

    public static void deliver(Callback callback, com.facebook.s response) {
        if (callback != null) {
            callback.onCompleted(response);
        }
    }
}

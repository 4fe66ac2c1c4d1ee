/* Stand-in for the Facebook SDK's graph request (shrunk): the callback its response goes to. */
package unnamed;

public class GraphRequestHolder {
    public GraphCallbacks.Callback callback;
}

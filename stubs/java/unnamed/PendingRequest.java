/* Stand-in for an SDK pending request (shrunk name): its id and its handler. */
package unnamed;

public final class PendingRequest {
    public Object id;
    public Object handler;
}

/* Stand-in for a state step of Cronet's Java request (shrunk name); kind 9 follows a redirect. */
package unnamed;

public final class StateTask implements Runnable {
    private final HttpRequestImpl request;

    public StateTask(HttpRequestImpl request, boolean unused, RedirectResponse response, int kind) {
        this.request = request;
    }

    @Override
    public void run() {
        request.currentUrl = request.pendingRedirectUrl;
    }
}

/* Stand-in for UMP's action call (shrunk name): hands one action to a payload handler. */
package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ActionCallable implements Callable<Boolean> {
    private final PayloadHandler handler;
    private final String action;
    private final JSONObject args;

    public ActionCallable(PayloadHandler handler, String action, JSONObject args) {
        this.handler = handler;
        this.action = action;
        this.args = args;
    }

    @Override
    public Boolean call() {
        return handler.handleMessage(action, args);
    }
}

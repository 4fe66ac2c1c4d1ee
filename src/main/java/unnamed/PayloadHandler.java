/*
 * Receives an event type with its JSON payload and names the executor to handle it on.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface PayloadHandler {
    boolean handleMessage(String eventType, JSONObject payload);

    Executor getExecutor();
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One queued achievement request of GPGSManager: type 1 unlock, 2 increment, 3 set steps. It is
 * stored as {action, id, steps}, the form GPGSManager loads back.
 */
public final class AchievementRequest {
    public final int type;
    public final String id;
    public final int steps;

    public AchievementRequest(int type, String id, int steps) {
        this.type = type;
        this.id = id;
        this.steps = steps;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("action", type == 1 ? "UNLOCK" : type == 2 ? "INCREMENT" : "SET_STEPS");
            json.put("id", id);
            json.put("steps", steps);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}

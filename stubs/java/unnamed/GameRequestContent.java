/* Stand-in for the Facebook SDK's GameRequestContent, under its shrunk name. */
package unnamed;

import java.util.List;

public final class GameRequestContent {
    public final String message;
    public final List<String> recipients;
    public final String objectId;
    public final GameRequestAction actionType;
    public final String data;

    /**
     * The SDK's class also keeps title, filters and suggestions.
     */
    public GameRequestContent(GameRequestBuilder builder) {
        message = builder.message;
        recipients = builder.recipients;
        objectId = builder.objectId;
        actionType = builder.actionType;
        data = builder.data;
    }
}

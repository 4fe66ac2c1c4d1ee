/* Stand-in for the Facebook SDK's GameRequestContent.Builder, under its shrunk name. */
package unnamed;

import java.util.List;

public final class GameRequestBuilder {
    public String message;
    public List<String> recipients;
    public String objectId;
    public GameRequestAction actionType;
    public String data;

    public GameRequestBuilder(int kind) {
    }
}

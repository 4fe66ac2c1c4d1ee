/* Stand-in for the KMS SDK's GrantListEntry JSON reader (shrunk); the served SDK's own reader does the work. */
package unnamed;

import com.amazonaws.services.kms.model.GrantListEntry;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;

public final class GrantEntryParser implements Unmarshaller<GrantListEntry, JsonUnmarshallerContext> {
    public static GrantEntryParser instance;
    private final Unmarshaller<GrantListEntry, JsonUnmarshallerContext> reader =
            AwsMarshallers.unmarshaller("com.amazonaws.services.kms.model.transform.GrantListEntryJsonUnmarshaller");

    @Override
    public GrantListEntry unmarshall(JsonUnmarshallerContext context) throws Exception {
        return reader.unmarshall(context);
    }
}

/* Stand-in for the AWS SDK's WriteApplicationSettingsRequest JSON marshaller (Pinpoint), under the shrunk name. */
package unnamed;

import com.amazonaws.services.pinpoint.model.WriteApplicationSettingsRequest;
import com.amazonaws.util.json.AwsJsonWriter;

public final class ErrorListener {
    public static ErrorListener instance;
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    public static void write(WriteApplicationSettingsRequest value, AwsJsonWriter writer) throws Exception {
        AwsMarshallers.marshall("com.amazonaws.services.pinpoint.model.transform.WriteApplicationSettingsRequestJsonMarshaller", value, writer);
    }
}

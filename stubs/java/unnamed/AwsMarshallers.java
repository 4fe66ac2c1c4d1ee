/*
 * Hands a model object to the AWS SDK's own JSON marshaller of that type, and gets the SDK's own
 * unmarshaller of a model type; the SDK keeps both package-private (used by the
 * KeysAndAttributesWriter, ErrorListener, KeyedItemUnmarshaller, ReplicaSettingsUnmarshaller,
 * RoleMappingUnmarshaller, GrantEntryParser and PlatformApplicationUnmarshaller stand-ins).
 */
package unnamed;

import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonWriter;

import java.lang.reflect.Method;

final class AwsMarshallers {
    static void marshall(String marshallerClass, Object value, AwsJsonWriter writer) throws Exception {
        Class type = Class.forName(marshallerClass);
        Method marshall = type.getDeclaredMethod("marshall", value.getClass(), AwsJsonWriter.class);
        marshall.setAccessible(true);
        marshall.invoke(instance(type), value, writer);
    }

    static Unmarshaller unmarshaller(String unmarshallerClass) {
        try {
            return (Unmarshaller) instance(Class.forName(unmarshallerClass));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(unmarshallerClass, e);
        }
    }

    private static Object instance(Class type) throws ReflectiveOperationException {
        Method getInstance = type.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        return getInstance.invoke(null);
    }
}

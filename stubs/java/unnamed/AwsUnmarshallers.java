/*
 * Gets the AWS SDK's own unmarshaller of a model type, which the SDK keeps package-private (used by
 * the KeyedItemUnmarshaller, ReplicaSettingsUnmarshaller, RoleMappingUnmarshaller, GrantEntryParser
 * and PlatformApplicationUnmarshaller stand-ins).
 */
package unnamed;

import com.amazonaws.transform.Unmarshaller;

import java.lang.reflect.Method;

final class AwsUnmarshallers {
    static Unmarshaller of(String unmarshallerClass) {
        try {
            Method getInstance = Class.forName(unmarshallerClass).getDeclaredMethod("getInstance");
            getInstance.setAccessible(true);
            return (Unmarshaller) getInstance.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(unmarshallerClass, e);
        }
    }
}

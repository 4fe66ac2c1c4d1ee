/*
 * Hands a model object to the AWS SDK's own JSON marshaller of that type, which the SDK keeps
 * package-private (used by the KeysAndAttributesWriter and ErrorListener stand-ins).
 */
package unnamed;

import com.amazonaws.util.json.AwsJsonWriter;

import java.lang.reflect.Method;

final class AwsMarshallers {
    static void marshall(String marshallerClass, Object value, AwsJsonWriter writer) throws Exception {
        Class type = Class.forName(marshallerClass);
        Method getInstance = type.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Method marshall = type.getDeclaredMethod("marshall", value.getClass(), AwsJsonWriter.class);
        marshall.setAccessible(true);
        marshall.invoke(getInstance.invoke(null), value, writer);
    }
}

/* Stand-in for the DynamoDB mapper's ArgumentUnmarshaller lookup (shrunk). */
package unnamed;

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.ArgumentUnmarshaller;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public interface UnmarshallerFactory {
    ArgumentUnmarshaller memberUnmarshaller(Type type);

    ArgumentUnmarshaller getUnmarshaller(Method getter, Method setter);
}

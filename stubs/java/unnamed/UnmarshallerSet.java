/* Stand-in for the DynamoDB mapper's default unmarshaller set (shrunk). */
package unnamed;

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.ArgumentUnmarshaller;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class UnmarshallerSet implements UnmarshallerFactory {
}

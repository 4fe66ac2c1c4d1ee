/* Stand-in for the DynamoDB mapper's annotation lookup (shrunk). */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class Annotations {
    public static <T extends Annotation> T find(Method method, Class<T> type) {
        return method.getAnnotation(type);
    }
}

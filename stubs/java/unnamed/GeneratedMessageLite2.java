/*
 * Stand-in for protobuf-lite's GeneratedMessageLite (shrunk, renamed): the default instance of each
 * message type, and its method switch (4 = a new instance, 5 = a new builder).
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite2 {
    private static final Map<Class, GeneratedMessageLite2> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, GeneratedMessageLite2 instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public abstract Object dynamicMethod(int method);

    public final Object createBuilder() {
        return dynamicMethod(5);
    }
}

package unnamed;

import java.lang.reflect.Method;

// Stand-in for a shrunk SDK type that the build lacks; only what MultiFunction (android.os.SystemProperties.get, looked up once) uses.
public final class ReflectionHelper {
    public static final Method getMethod = find();

    private static Method find() {
        try {
            return Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

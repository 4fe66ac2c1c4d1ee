/*
 * Stand-in for the Firebase app (com.google.firebase.FirebaseApp under the shrunk name the code
 * uses): the default app of the process, with its application context and a registry of
 * components, each made on its first request from a constructor taking the app, or none.
 */
package unnamed;

import android.app.ActivityThread;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public static FirebaseApp getDefault() {
        return DEFAULT;
    }

    public Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }

    public boolean isDataCollectionEnabled() {
        return true;
    }

    public Object get(Class<?> type) {
        return components.computeIfAbsent(type, t -> {
            try {
                try {
                    return t.getConstructor(FirebaseApp.class).newInstance(this);
                } catch (NoSuchMethodException e) {
                    return t.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component " + t.getName(), e);
            }
        });
    }

    public Object getComponent(Class<?> type) {
        return get(type);
    }
}

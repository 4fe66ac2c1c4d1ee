/*
 * Contract for a component that builds an object from a Context and lists its dependencies.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ComponentInitializer {
    Object create(Context context) throws NoSuchMethodException, InvocationTargetException;

    List dependencies();
}

/*
 * Declares one method that takes a ComponentActivity and leaves registration to each implementer.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public interface ActivityRegistrar {
    void registerActivity(ComponentActivity activity);
}

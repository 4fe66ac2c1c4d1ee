/* Stand-in for Firebase Functions' component: the functions clients by region and their factory. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FunctionsComponent {
    public interface Factory {
        Engine create();
    }

    public final Map<String, Object> instances = new HashMap<>();
    public final Factory factory = Engine::new;
}

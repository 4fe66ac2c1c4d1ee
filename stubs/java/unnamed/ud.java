/* Stand-in for kotlinx.coroutines as shrunk into the Google Mobile Ads SDK: CoroutineScope(context). */
package unnamed;

import java.util.concurrent.Executor;

public final class ud {
    public static Executor a(Executor context) {
        return context;
    }
}

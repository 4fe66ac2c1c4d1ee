/* Stand-in for kotlinx.coroutines as shrunk into the Google Mobile Ads SDK: launch (i) a block in
 * a scope, and runBlocking (r) a block on the calling thread. */
package unnamed;

import java.util.concurrent.Executor;

public final class cc1 {
    public static void i(Executor scope, Object context, Object start, Runnable block, int mask) {
        scope.execute(block);
    }

    public static void r(Runnable block) {
        block.run();
    }
}

/* Stand-in for kotlinx.coroutines as shrunk into the Google Mobile Ads SDK: launches a block in a
 * scope, here an executor. */
package ads_mobile_sdk;

import java.util.concurrent.Executor;

public final class sy3 {
    public static void a(Executor scope, Object context, Runnable block, int mask) {
        scope.execute(block);
    }
}

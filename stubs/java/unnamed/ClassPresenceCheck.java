/* Stand-in for Kotlin's Function1 as the shrunk Unity Ads capability checkers name it: a class name in, Boolean out. */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ClassPresenceCheck extends Function1 {
}

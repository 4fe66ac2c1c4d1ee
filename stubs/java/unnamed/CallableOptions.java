/* Stand-in for Firebase's callable-function options (none are set by the code). */
package unnamed;

public final class CallableOptions {
}

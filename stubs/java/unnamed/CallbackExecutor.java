/* Stand-in for AndroidX's font callback executor (shrunk). */
package unnamed;

public interface CallbackExecutor {
    void execute(Runnable runnable);
}

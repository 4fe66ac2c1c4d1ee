/* Stand-in for Guava's FutureCallback (shrunk name), as MultiTaskRunnable kind 0 calls it. */
package unnamed;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}

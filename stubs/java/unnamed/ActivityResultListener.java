/* Stand-in for AndroidX ActivityResultCallback (shrunk). */
package unnamed;

public interface ActivityResultListener {
    void onActivityResult(Object result);
}

/* Stand-in for Firebase's component runtime (shrunk, renamed): the holder of the app context. */
package unnamed;

public class ContextHolder {
    public Object context;
}

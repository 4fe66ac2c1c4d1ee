/* Stand-in for AndroidX ActivityResultRegistry (shrunk, renamed). */
package unnamed;

public class ResultRegistry {
}

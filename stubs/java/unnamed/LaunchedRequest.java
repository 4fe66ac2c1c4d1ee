/* Stand-in for AndroidX FragmentManager.LaunchedFragmentInfo (shrunk). */
package unnamed;

public final class LaunchedRequest {
    public String who;
    public int requestCode;
}

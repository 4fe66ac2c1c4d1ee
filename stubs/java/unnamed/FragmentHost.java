/* Stand-in for AndroidX Fragment (shrunk, renamed): the fragment's host (FragmentHostCallback) and its activity. */
package unnamed;

public class FragmentHost {
    public HostActivity activity;
}

/* Stand-in for AndroidX Fragment (shrunk, renamed): a fragment and the host it is attached to. */
package unnamed;

public class BaseFragment {
    public FragmentHost host;

    public HostActivity requireHostActivity() {
        if (host == null || host.activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host.activity;
    }
}

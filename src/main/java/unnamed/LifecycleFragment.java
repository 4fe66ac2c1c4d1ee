/*
 * A platform Fragment that forwards its lifecycle callbacks to named LifecycleComponent objects
 * kept in a LifecycleHelper. Each start, resume, stop and destroy callback first runs the
 * Fragment's own super method, records a numeric state in the helper, then calls the matching
 * method on every registered component. Creation and state saving are handed to the helper itself,
 * and components are added by key through register.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleOwner {

    public final LifecycleHelper lifecycleHelper = new LifecycleHelper();
    /**
     * Weak keys let an entry be collected once nothing else refers to its key.
     */
    public static final WeakHashMap instances;

    static {
        instances = new WeakHashMap();
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        // Components are visited in the iteration order of the helper's map.
        for (LifecycleComponent dump : (Collection<LifecycleComponent>) ((Map) this.lifecycleHelper.components).values()) {
            dump.dump(str, fileDescriptor, printWriter, strArr);
        }
    }

    @Override
    public final Activity getHostActivity() {
        // The platform returns null here while the fragment is not attached to an activity.
        return LifecycleFragment.this.getActivity();
    }

    @Override
    public final LifecycleComponent getComponent(final Class c, final String key) {
        // Looks up by key only: the result is null when nothing is registered under key, and
        // c.cast throws ClassCastException when the stored component is not of class c.
        return (LifecycleComponent) c.cast(((Map) this.lifecycleHelper.components).get(key));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        for (LifecycleComponent onActivityResult : (Collection<LifecycleComponent>) ((Map) this.lifecycleHelper.components).values()) {
            onActivityResult.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The helper receives the saved Bundle, which the platform passes as null on a first
        // creation.
        this.lifecycleHelper.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.lifecycleHelper.state = 5;
        for (LifecycleComponent onDestroy : (Collection<LifecycleComponent>) ((Map) this.lifecycleHelper.components).values()) {
            onDestroy.onDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.lifecycleHelper.state = 3;
        for (LifecycleComponent onResume : (Collection<LifecycleComponent>) ((Map) this.lifecycleHelper.components).values()) {
            onResume.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.lifecycleHelper.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // State codes rise through the lifecycle: 2 on start, 3 on resume, 4 on stop, 5 on
        // destroy, each set before any component is called.
        this.lifecycleHelper.state = 2;
        for (LifecycleComponent onStart : (Collection<LifecycleComponent>) ((Map) this.lifecycleHelper.components).values()) {
            onStart.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.lifecycleHelper.state = 4;
        for (LifecycleComponent onStop : (Collection<LifecycleComponent>) ((Map) this.lifecycleHelper.components).values()) {
            onStop.onStop();
        }
    }

    @Override
    public final void register(String str, LifecycleComponent lifecycleComponent) {
        this.lifecycleHelper.addComponent(str, lifecycleComponent);
    }
}

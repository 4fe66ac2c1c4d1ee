/* Stand-in for a sign-in result check (shrunk name): whether the result bundle holds a token. */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class AuthResultFactory implements Callable<Boolean> {
    private final Bundle bundle;

    public AuthResultFactory(int kind, Dispatcher dispatcher, Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public Boolean call() {
        return bundle != null && bundle.containsKey("authtoken");
    }
}

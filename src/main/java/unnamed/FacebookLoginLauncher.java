/*
 * Registers a result launcher for a fragment under a unique key and stores it in a shared
 * AtomicReference, where it can be picked up later.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FacebookLoginLauncher {
    public final com.facebook.login.u fragment;
    public final CallbackAdapter requestCodeFactory;
    public final AtomicReference pendingRequest;
    public final ResultContract callbackRegistry;
    public final ResultCallback loginManager;

    public FacebookLoginLauncher(com.facebook.login.u fragment, CallbackAdapter requestCodeFactory, AtomicReference pendingRequest, ResultContract callbackRegistry,
                          ResultCallback loginManager) {
        this.fragment = fragment;
        this.requestCodeFactory = requestCodeFactory;
        this.pendingRequest = pendingRequest;
        this.callbackRegistry = callbackRegistry;
        this.loginManager = loginManager;
    }

    public final void launch() {
        BaseFragment fragment = this.fragment;

        // The counter makes each key unique per fragment: fragment id abc with counter 3 gives
        // fragment_abc_rq#3 and leaves the counter at 4.
        String intentRequestId = "fragment_" + fragment.fragmentId + "_rq#" + fragment.nextRequestCode.getAndIncrement();
        // The registry comes from applying requestCodeFactory to null, and the callback registry
        // and loginManager are registered together with the key.
        ResultLauncher rq =
        ((ResultRegistry)requestCodeFactory.apply(null)).register(intentRequestId, fragment, callbackRegistry, loginManager);
        pendingRequest.set(rq);
    }
}

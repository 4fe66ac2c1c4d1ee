/*
 * Handles a JavaScript isolate termination delivered through accept. It logs the termination and
 * passes an IsolateError to engine.f.a under the label
 * "SandboxJavascriptEngine.onIsolateTerminated". It then calls engine.a with the listener and a
 * fatal flag.
 */
package unnamed;

public final class IsolateTerminationListener implements Consumer2 {
    public final ads_mobile_sdk.ff3 engine;
    public final IsolateCallback listener;

    public IsolateTerminationListener(ads_mobile_sdk.ff3 engine, IsolateCallback listener) {
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        IsolateTermination termination = (IsolateTermination) value;
        String message = "JavaScriptIsolate terminated: " + termination;
        ads_mobile_sdk.f11.c(message, null);
        ads_mobile_sdk.ff3 engine = this.engine;
        engine.f.a("SandboxJavascriptEngine.onIsolateTerminated", new IsolateError(message, null));
        int status = termination.status;
        boolean isFatal;
        // Only statuses 2 and 3 count as fatal; every other status passes false.
        if (status != 2 && status != 3) {
            isFatal = false;
        } else {
            isFatal = true;
        }

        engine.a(this.listener, isFatal);
    }
}

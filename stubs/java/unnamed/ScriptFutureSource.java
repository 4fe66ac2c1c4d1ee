package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

// Stand-in for a shrunk androidx.javascriptengine type: evaluates a script to a future result (CallbackAdapter).
public interface ScriptFutureSource {
    ListenableFuture<?> evaluateJavascript(String script);
}

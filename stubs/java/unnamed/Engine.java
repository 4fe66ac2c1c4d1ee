/*
 * Stand-in for Firebase's callable-functions client (FirebaseFunctions, shrunk to "Engine") and the
 * remote functions it calls (a server that can't be had here). The receipt check refuses: every
 * call answers {isValid: false}, unless a test's own call has set the verdict (the data a function
 * answers, or the failure a call ends with). A call that asks for a test error (the game's verify
 * test mode sends "testErrorCode") fails with that code.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class Engine {
    /** Completed once the security provider is installed (at once here). */
    public static final TaskCompletionSource providerInstalled = new TaskCompletionSource();

    static {
        providerInstalled.setResult(null);
    }

    private static Object verdict;

    public final Executor executor = Runnable::run;

    /** Test only: the data every call answers from now on, or the Exception it fails with. */
    public static synchronized void setVerdict(Object dataOrFailure) {
        verdict = dataOrFailure;
    }

    Task call(String name, Object data, CallableOptions options) {
        Object answer;
        synchronized (Engine.class) {
            answer = verdict;
        }
        if (data instanceof Map && ((Map) data).get("testErrorCode") instanceof String) {
            String code = (String) ((Map) data).get("testErrorCode");
            return Tasks.forException(new FunctionsException(code, FunctionsException.Code.valueOf(code)));
        }
        if (answer instanceof Exception) {
            return Tasks.forException((Exception) answer);
        }
        if (answer == null) {
            Map<String, Object> refusal = new HashMap<>();
            refusal.put("isValid", false);
            refusal.put("message", "receipt not verified");
            answer = refusal;
        }
        return Tasks.forResult(new CallResult(answer));
    }
}

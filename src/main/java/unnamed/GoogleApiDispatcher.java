/*
 * Queues sign-in pending results for a Google API client by posting a request message to the
 * client's manager handler, then returns the same result object so the caller can wait on it or
 * attach callbacks.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class GoogleApiDispatcher
{
	public static final Set sRetained = Collections.newSetFromMap(new WeakHashMap());
	public final GoogleApiClient client;
	
	public GoogleApiDispatcher(final GoogleApiClient client) {
		this.client = client;
	}
	
	public final SignInPendingResult enqueue(final SignInPendingResult result) {
        // The main-thread callback flag is sticky: it stays true once set, and otherwise takes the
        // value held in BasePendingResult's shared flag.
        result.mainThreadCallback = result.mainThreadCallback || (Boolean)BasePendingResult.j.get();
        final GoogleApiClient client = this.client;
        final GoogleApiManager manager = client.manager;
        manager.getClass();
        final ResultCallback callback = new ResultCallback(result);
        // Message code 4 carries the wrapped callback, the manager's current request counter and
        // the client; the request is handled later on the handler's thread, not inside this call.
        manager.handler.sendMessage(manager.handler.obtainMessage(4, new ApiRequest(callback, manager.requestCounter.get(), client)));
        return result;
	}
}

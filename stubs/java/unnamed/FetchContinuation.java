/* Stand-in for the Firebase Remote Config fetch step: it fetches from the fetch stand-in. */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetcher fetcher;
    private final long minimumFetchInterval;
    private final Map<String, String> headers;

    public FetchContinuation(ConfigFetcher fetcher, long minimumFetchInterval, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> stored) {
        // Ignores the stored task, unlike Remote Config, which first checks the cache's age
        // against the interval.
        return fetcher.fetch(minimumFetchInterval, headers);
    }
}

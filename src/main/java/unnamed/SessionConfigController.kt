package unnamed

import android.util.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

private const val TAG = "FirebaseSessions"

/**
 * Keeps the config values in memory and writes updated values to [configFetcher].
 *
 * @param scopeContext Context on which the initial config load runs.
 * @property timeProvider Time interface; provides way to retrieve current time.
 * @property configFetcher Store the config values are loaded from and written to.
 */
class SessionConfigController(
    scopeContext: CoroutineContext,
    @JvmField val timeProvider: e73,
    @JvmField val configFetcher: oc0
) {
    /**
     * Null until a first load finishes, either from the init coroutine or from the config getter.
     */
    @JvmField
    val cachedConfig = AtomicReference<aw2>()

    init {
        // The constructor does not wait for this load. Its set is unconditional, so it can replace
        // a value the getter already stored.
        CoroutineScope(scopeContext).launch {
            cachedConfig.set(configFetcher.fetchConfig())
        }
    }

    /**
     * Returns the cached config, loading it synchronously when nothing has been cached yet.
     */
    val config: aw2
        get() {
            if (cachedConfig.get() == null) {
                // Blocks the calling thread until the fetch completes.
                val loaded = runBlocking { configFetcher.fetchConfig() }
                // Retry until this value is stored or another thread has stored one.
                while (!cachedConfig.compareAndSet(null, loaded) && cachedConfig.get() == null) {
                }
            }
            return cachedConfig.get()!!
        }

    /**
     * Returns false while the cached config is younger than its cache duration, true otherwise,
     * including when the fetch time or the cache duration is missing.
     */
    fun isStillValid(): Boolean {
        val fetchedAt = config.e
        val cacheDuration = config.d
        if (fetchedAt != null && cacheDuration != null) {
            // Example: fetchedAt 1000, duration 3600. At time 4000 this returns false; at 4600 it
            // returns true.
            val dwellTime = e73.a().c - fetchedAt
            val localTimeoutDuration = cacheDuration
            if (dwellTime < localTimeoutDuration) {
                return false
            }
        }
        return true
    }

    suspend fun updateConfigValues(newConfig: aw2) {
        try {
            // cachedConfig is updated once the write succeeds. Only an IOException is caught; other
            // exceptions propagate.
            configFetcher.a { newConfig }
            cachedConfig.set(newConfig)
        } catch (ex: IOException) {
            Log.w(TAG, "Failed to update config values: $ex")
        }
    }
}

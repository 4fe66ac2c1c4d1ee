/* Stand-in for Firebase Remote Config's ConfigCacheClient (shrunk). */
package unnamed;

public class CacheClient {
}

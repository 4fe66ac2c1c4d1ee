/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: CacheClient. */
package unnamed;

public class CacheClient {
}

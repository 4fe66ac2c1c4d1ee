/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: MetadataClient. */
package unnamed;

public class MetadataClient {
}

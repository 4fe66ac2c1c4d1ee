/* Stand-in for Firebase Remote Config's metadata client (shrunk). */
package unnamed;

public class MetadataClient {
}

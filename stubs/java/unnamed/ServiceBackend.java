/* Stand-in for a Firebase service back end (shrunk). */
package unnamed;

public interface ServiceBackend {
}

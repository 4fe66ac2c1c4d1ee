/* Stand-in for the HSDP service interface (shrunk name). */
package unnamed;

public interface HsdpService {
}

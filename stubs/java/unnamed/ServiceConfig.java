/* Stand-in for a shrunk SDK type: the configuration a context-bound service is built with (MessengerIpcClient). */
package unnamed;

public interface ServiceConfig {
}

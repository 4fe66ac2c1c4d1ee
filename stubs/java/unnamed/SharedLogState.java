/* Stand-in for Flogger's backend (shrunk, renamed): the state shared by its loggers. */
package unnamed;

public class SharedLogState {
}

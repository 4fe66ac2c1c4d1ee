/* Stand-in for Guava's ExecutionSequencer run states (shrunk). */
package unnamed;

public enum RunState {
    NOT_RUN, CANCELLED, STARTED
}

/* Stand-in for the shrunk final UI state. */
package unnamed;

public final class FinalState extends UiState {
}

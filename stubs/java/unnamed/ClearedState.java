/* Stand-in for the shrunk cleared UI state. */
package unnamed;

public final class ClearedState extends UiState {
}

/* Stand-in for the shrunk UI state ranked by priority. */
package unnamed;

public final class RankedState extends UiState {
}

/* Stand-in for a shrunk UI state with a priority. */
package unnamed;

public abstract class UiState {
    public int priority;
}

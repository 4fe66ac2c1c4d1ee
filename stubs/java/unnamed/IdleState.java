/* Stand-in for the shrunk idle UI state. */
package unnamed;

public final class IdleState extends UiState {
    public static final IdleState INSTANCE = new IdleState();
}

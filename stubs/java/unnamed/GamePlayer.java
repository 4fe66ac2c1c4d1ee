/*
 * Stand-in for Play Games' Player: the player signed in on this device.
 */
package unnamed;

public final class GamePlayer {
    private final String playerId;
    private final String displayName;

    public GamePlayer(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}

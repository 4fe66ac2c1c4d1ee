package unnamed;

/** One invited friend of a game record. */
public final class InvitedFriendRecord {
    public String friendId;
    public long inviteTime;
    public int star;
}

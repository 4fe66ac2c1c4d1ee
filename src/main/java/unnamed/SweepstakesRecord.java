package unnamed;

/** One sweepstakes event of a game record, with the stored string it came from. */
public final class SweepstakesRecord {
    public String eventId;
    public int round;
    public int progress;
    public int claimState;
    public String rewardInfo;
    public String extraInfo;
    public String rawRecord;
}

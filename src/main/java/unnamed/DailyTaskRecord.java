package unnamed;

/** One daily task of a game record: "taskId|count|day|..|state" in the stored string. */
public final class DailyTaskRecord {
    public int taskId;
    public int count;
    public int day;
    public int state;
}

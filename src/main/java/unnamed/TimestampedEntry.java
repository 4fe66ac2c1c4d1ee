/*
 * The first int and first string go to BaseEntry; the second int is kept as count, then the
 * timestamp, and the last string as label.
 */
package unnamed;

public final class TimestampedEntry extends BaseEntry {
    public final int count;
    public final long timestamp;
    public final String label;

    public TimestampedEntry(int totalRunCount, int runCount, long timestamp, String appVersion, String language) {
        super(totalRunCount, appVersion);
        this.count = runCount;
        this.timestamp = timestamp;
        this.label = language;
    }
}

/* Stand-in for Flogger's backend (shrunk, renamed): a log entry: its time and its log site. */
package unnamed;

public class LogEntry {
    public long timestampNanos;
    public Object logSite;
}

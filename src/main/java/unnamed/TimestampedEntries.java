/*
 * Pairs a timestamp with a list of entries, keeping the list exactly as it was passed in.
 */
package unnamed;

import java.util.List;

public final class TimestampedEntries {
	public final long timestamp;
	public final List entries;
	
	public TimestampedEntries(long timestamp, List entries) {
		this.timestamp = timestamp;
		this.entries = entries;
	}
	
}

/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: EntryValue. */
package unnamed;

public class EntryValue {
}

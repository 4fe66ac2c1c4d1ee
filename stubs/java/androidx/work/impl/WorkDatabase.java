/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: WorkDatabase. */
package androidx.work.impl;

public class WorkDatabase {
}

/* Stand-in for AndroidX WorkManager's WorkDatabase (Room database of the work queue). */
package androidx.work.impl;

public class WorkDatabase {
}

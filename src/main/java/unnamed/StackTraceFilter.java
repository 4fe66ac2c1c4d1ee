/*
 * Takes a stack trace array and returns the filtered array through one method.
 */
package unnamed;

public interface StackTraceFilter {
    public abstract StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElementArr);
}

/*
 * Stand-in for a scheduled task's handle (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

public class TaskHandle {
}

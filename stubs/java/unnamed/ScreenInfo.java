/*
 * Stand-in for an analytics screen record (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

public class ScreenInfo {
}

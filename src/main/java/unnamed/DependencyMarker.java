/*
 * Marker interface that adds no members to MarkerInterface.
 */
package unnamed;

public interface DependencyMarker extends MarkerInterface {
}

/*
 * Resolves, when the class loads, lookups for the map and size fields of MapHolder.
 */
package unnamed;

public abstract class MapDescriptors {
	public static final RequestInfo mapDescriptor = FieldLookup.forField(MapHolder.class, "map");
	public static final RequestInfo sizeDescriptor = FieldLookup.forField(MapHolder.class, "size");
}

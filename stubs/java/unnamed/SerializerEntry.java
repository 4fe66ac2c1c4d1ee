/* Stand-in for a shrunk cache entry that holds a serializer. */
package unnamed;

public final class SerializerEntry {
    public final TypeSerializer serializer;

    public SerializerEntry(TypeSerializer serializer) {
        this.serializer = serializer;
    }
}

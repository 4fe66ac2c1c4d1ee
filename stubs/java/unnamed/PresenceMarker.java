/* Stand-in for Guava's MapMaker.Dummy (shrunk): the value an interner stores. */
package unnamed;

public final class PresenceMarker {
    public static final PresenceMarker VALUE = new PresenceMarker();
}

package unnamed;

// Stand-in for a shrunk SDK type: the flag source that ProtoConstants hands its flag cache.
public final class AuthInstance {
}

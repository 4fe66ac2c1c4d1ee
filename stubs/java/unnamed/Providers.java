package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what SharedState uses; also the Tink key
// serialization handed to KeyFormatParser (KeyHandler).
public final class Providers {
}

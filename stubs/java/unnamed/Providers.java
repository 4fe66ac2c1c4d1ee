package unnamed;

// Stand-in for a shrunk Tink type: a key serialization handed to KeyFormatParser (KeyHandler).
public final class Providers {
}

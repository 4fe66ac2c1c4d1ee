package unnamed;

// Stand-in for a shrunk Tink check: a keyset is usable when its primary entry is one of its entries.
public final class KeysetValidator {
    public static boolean hasValidPrimary(ClientSettings keyset) {
        return keyset.primary != null && ((java.util.List) keyset.entries).contains(keyset.primary);
    }
}

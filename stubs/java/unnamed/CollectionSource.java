package unnamed;

import java.util.Arrays;

// Stand-in for a shrunk Tink type: immutable bytes (secret key bytes, output prefixes).
public final class CollectionSource {
    private final byte[] bytes;

    public CollectionSource(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CollectionSource && Arrays.equals(bytes, ((CollectionSource) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

/*
 * Pairs a ServiceStorage key with a StorageRecord; a null key throws at construction, while the
 * record may be null.
 */
package unnamed;

import java.util.Objects;

public final class RequestPair {
    public final ServiceStorage key;
    public final StorageRecord value;
    public RequestPair(ServiceStorage key, StorageRecord value) {
        Objects.requireNonNull(key);
        this.key = key;
        this.value = value;
    }
}

package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReferenceArray;

// Stand-in for a shrunk SDK class (the decompiled src/main/java/unnamed/MessengerIpcClient.java
// stays out of the build): the measurement flag cache that ProtoConstants builds and Tink's
// primitive registry that KeyHandler.wrap asks. A flag reads its default; no primitive
// constructor is registered.
public final class MessengerIpcClient {
    private final AtomicReferenceArray<BaseSetting> slots;

    public MessengerIpcClient(AuthInstance authInstance, int i) {
        this.slots = new AtomicReferenceArray<>(i);
    }

    public final BaseSetting getOrCreateLongEntry(int i, String str, long value) {
        slots.compareAndSet(i, null, new BaseSetting(str, value));
        return slots.get(i);
    }

    public final BaseSetting getOrCreateStringEntry(int i, String str, String value) {
        slots.compareAndSet(i, null, new BaseSetting(str, value));
        return slots.get(i);
    }

    public final Object constructPrimitive(ParsedKey parsedKey) throws GeneralSecurityException {
        throw new GeneralSecurityException("No PrimitiveConstructor registered for key class "
                + parsedKey.key.getClass().getName());
    }
}

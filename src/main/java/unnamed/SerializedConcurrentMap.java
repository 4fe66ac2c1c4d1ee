/*
 * Serialization proxy for a concurrent map: writeObject stores the entry count, each key and
 * value, and a null end marker, and readObject rebuilds a delegate map from the saved strengths,
 * key equivalence and concurrency level before reading the entries back. readResolve then returns
 * that delegate, so deserializing yields the map itself rather than this proxy.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SerializedConcurrentMap extends MapSerializationProxy {
    private static final long serialVersionUID = 3;

    public SerializedConcurrentMap(Strength keyStrength, Strength valueStrength, KeyEquivalence keyEquivalence, int concurrencyLevel, CustomConcurrentMap map) {
        super(keyStrength, valueStrength, keyEquivalence, concurrencyLevel, map);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // The count written by writeObject only sizes the new map; the entry loop below stops at
        // the null marker instead.
        int size = objectInputStream.readInt();
        MapSettings settings = new MapSettings();
        // A negative count from the stream fails the argument check.
        ObjectsUtil.checkArgument(size >= 0);
        settings.initialCapacity = size;
        Strength previousKeyStrength = settings.keyStrength;
        // Each setting must still be unset on the fresh MapSettings, which checkState enforces
        // before it is filled from the saved fields.
        ObjectsUtil.checkState(previousKeyStrength == null, "Key strength was already set to %s", previousKeyStrength);
        Strength keyStrength = this.keyStrength;
        keyStrength.getClass();
        settings.keyStrength = keyStrength;
        StrongStrength strong = Strength.STRONG;
        // Any strength other than STRONG marks the settings customized.
        if (keyStrength != strong) {
            settings.customized = true;
        }
        Strength previousValueStrength = settings.valueStrength;
        ObjectsUtil.checkState(previousValueStrength == null, "Value strength was already set to %s", previousValueStrength);
        Strength valueStrength = this.valueStrength;
        valueStrength.getClass();
        settings.valueStrength = valueStrength;
        if (valueStrength != strong) {
            settings.customized = true;
        }
        KeyEquivalence previousEquivalence = settings.keyEquivalence;
        ObjectsUtil.checkState(previousEquivalence == null, "key equivalence was already set to %s", previousEquivalence);
        KeyEquivalence keyEquivalence = this.keyEquivalence;
        keyEquivalence.getClass();
        settings.keyEquivalence = keyEquivalence;
        // Setting a key equivalence marks the settings customized regardless of the strengths, so
        // the delegate is a CustomConcurrentMap.
        settings.customized = true;
        int currentLevel = settings.concurrencyLevel;
        // The fresh settings must hold -1 for concurrency level; any other value is reported as
        // already set and reading stops.
        if (!(currentLevel == -1)) {
            Failures.illegalState(StringFormat.format("concurrency level was already set to %s", currentLevel));
            return;
        }
        // The saved concurrency level must be positive.
        ObjectsUtil.checkArgument(this.concurrencyLevel > 0);
        settings.concurrencyLevel = this.concurrencyLevel;
        if (!settings.customized) {
            int capacity = settings.initialCapacity;
            if (capacity == -1) {
                capacity = 16;
            }
            int level = settings.concurrencyLevel;
            if (level == -1) {
                level = 4;
            }
            this.delegate = new ConcurrentHashMap(capacity, 0.75f, level);
        } else {
            MapStaticState state = CustomConcurrentMap.DEFAULT_STATE;
            // The strength pair picks the entry helper among strong/strong, strong/weak,
            // weak/strong and weak/weak; any other pair throws AssertionError.
            if (settings.getKeyStrength() == strong && settings.getValueStrength() == strong) {
                this.delegate = new CustomConcurrentMap(settings, StrongKeyStrongValueHelper.INSTANCE);
            } else if (settings.getKeyStrength() == strong && settings.getValueStrength() == Strength.WEAK) {
                this.delegate = new CustomConcurrentMap(settings, StrongKeyWeakValueHelper.INSTANCE);
            } else if (settings.getKeyStrength() != Strength.WEAK || settings.getValueStrength() != strong) {
                if (settings.getKeyStrength() != Strength.WEAK || settings.getValueStrength() != Strength.WEAK) {
                    throw new AssertionError();
                }
                this.delegate = new CustomConcurrentMap(settings, WeakKeyWeakValueHelper.INSTANCE);
            } else {
                this.delegate = new CustomConcurrentMap(settings, WeakKeyStrongValueHelper.INSTANCE);
            }
        }
        while (true) {
            Object key = objectInputStream.readObject();
            // A null key ends the loop, matching the marker writeObject writes after the last
            // entry.
            if (key == null) {
                return;
            }
            Object value = objectInputStream.readObject();
            this.delegate.put(key, value);
        }
    }

    private Object readResolve() {
        // Replaces this proxy with the rebuilt map during deserialization.
        return this.delegate;
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeInt(this.delegate.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.delegate.entrySet()) {
            objectOutputStream.writeObject(entry.getKey());
            objectOutputStream.writeObject(entry.getValue());
        }
        // Trailing null marks the end of the entries for readObject's loop.
        objectOutputStream.writeObject(null);
    }
}

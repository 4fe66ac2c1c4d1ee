/*
 * Writes a map as a zero flag byte, an int entry count and then each key followed by its value,
 * and reads that layout back into a new HashMapBuilder. readResolve then makes deserialization
 * yield the builder rather than this wrapper.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

/**
 * Serialized form of a map.
 */
public final class SerializableMap implements Externalizable { private final Object readResolve() { return map; }

    @Override
    public void readExternal(ObjectInput input)
            throws IOException, ClassNotFoundException {
        byte flags = input.readByte();
        // Any flag byte other than the 0 written below is rejected, so a stream with unknown flags
        // fails instead of being misread.
        if (flags != 0) {
            throw new InvalidObjectException(StringConcat.prefixed(flags, "Unsupported flags value: "));
        }
        int size = input.readInt();
        // A negative count is reported through SerializationErrors.illegalValue before any entry
        // is read.
        if (size < 0) {
            SerializationErrors.illegalValue(size, "Illegal size value: ");
            return;
        }
        HashMapBuilder builder = new HashMapBuilder(size);
        // Keys and values are read in pairs, in the order writeExternal wrote them.
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked") // reading data stored by writeExternal()
                    Object k = input.readObject();
            @SuppressWarnings("unchecked") // reading data stored by writeExternal()
                    Object v = input.readObject();
            builder.put(k, v);
        }
        map = builder.build();
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeByte(0); // Flags field, currently unused
        // The count written must equal the number of entries iterated below, or readExternal pairs
        // the wrong objects. A map {a=1, b=2} is written as 0, 2, a, 1, b, 2.
        output.writeInt(map.entryCount);
        for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
            output.writeObject(entry.getKey());
            output.writeObject(entry.getValue());
        }
    }

    public HashMapBuilder map; // non-final for deserialization
    /**
     * A fixed serialVersionUID of 0 must stay unchanged for streams written earlier to remain
     * readable.
     */
    private static final long serialVersionUID = 0;

    
}

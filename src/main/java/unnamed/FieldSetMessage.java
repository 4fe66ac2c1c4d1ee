/*
 * Holds protocol-buffer-style field values in a FieldMap and writes single values in that wire
 * format. writeField writes a tag made from the field number and the type's wire type, then the
 * encoding chosen by the type's ordinal. makeImmutable freezes the message once, in a fixed order:
 * nested messages first, then repeated-value lists, then the map's overflow maps. The immutable
 * flag turns later calls into no-ops. clone copies the entries into a fresh mutable message, and
 * equals compares maps entry by entry, letting lazy values decide their own equality.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FieldSetMessage
{

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Entries live partly in an indexed part (entryAt, entryCount) and partly in overflowEntries,
     * and makeImmutable walks both parts.
     */
    public final FieldMap fields;
    /**
     * Set only at the end of makeImmutable; once it is true, makeImmutable returns at once.
     */
    public boolean immutable;

    static
    {
        new FieldSetMessage(0);
    }

    /**
     * Builds an empty map and freezes it straight away; the second makeImmutable call returns
     * early because the flag is already set.
     */
    public FieldSetMessage(int i)
    {
        this.fields = new FieldMap();
        makeImmutable();
        makeImmutable();
    }

    /**
     * The value must be the boxed type that its case casts to (Double, Float, Long, Integer,
     * Boolean, String or ByteSource, byte[], message or EnumValue), otherwise the cast throws
     * ClassCastException.
     */
    public static void writeField(CodedSink output, FieldType type, int number, Object value)
    {
        if (type != FieldType.GROUP)
        {
            int wireType = type.wireType;
            output.writeTag(number, wireType);
            ValueKind kind = ValueKind.INT;
            switch (type.ordinal())
            {
            case 0: // '\0'
                // Doubles are written as their raw IEEE-754 bit pattern in 64 bits, so NaN
                // payloads are kept as they are; floats are written the same way in 32 bits.
                output.writeFixed64(Double.doubleToRawLongBits(((Double)value).doubleValue()));
                break;

            case 1: // '\001'
                output.writeFixed32(Float.floatToRawIntBits(((Float)value).floatValue()));
                break;

            case 2: // '\002'
                output.writeUInt64(((Long)value).longValue());
                break;

            case 3: // '\003'
                output.writeUInt64(((Long)value).longValue());
                break;

            case 4: // '\004'
                output.writeInt32(((Integer)value).intValue());
                break;

            case 5: // '\005'
                output.writeFixed64(((Long)value).longValue());
                break;

            case 6: // '\006'
                output.writeFixed32(((Integer)value).intValue());
                break;

            case 7: // '\007'
                // Booleans take a single byte: 1 for true and 0 for false.
                byte b = ((Boolean)value).booleanValue() ? (byte)1 : 0;
                output.writeByte(b);
                break;

            case 8: // '\b'
                // A string may arrive already encoded as a ByteSource, which is written as a
                // varint length followed by its bytes; a plain String goes to writeString instead.
                if (value instanceof ByteSource)
                {
                    ByteSource source = (ByteSource)value;
                    output.writeUInt32(source.size());
                    source.writeTo(output);
                } else
                {
                    output.writeString((String)value);
                }
                break;

            // Written with no length prefix, unlike case 10, which first writes getSerializedSize
            // so that a reader can find where the nested message ends.
            case 9: // '\t'
                ((MessageLite2)value).writeTo(output);
                break;

            case 10: // '\n'
                MessageLite2 message = (MessageLite2)value;
                output.writeUInt32(message.getSerializedSize());
                message.writeTo(output);
                break;

            case 11: // '\013'
                if (value instanceof ByteSource)
                {
                    ByteSource source = (ByteSource)value;
                    output.writeUInt32(source.size());
                    source.writeTo(output);
                } else
                {
                    // Raw arrays get the same length-then-bytes layout as a ByteSource.
                    byte bytes[] = (byte[])value;
                    int length = bytes.length;
                    output.writeUInt32(length);
                    output.writeBytes(bytes, 0, length);
                }
                break;

            case 12: // '\f'
                output.writeUInt32(((Integer)value).intValue());
                break;

            case 13: // '\r'
                // An enum value may be an EnumValue or an Integer that has already been unwrapped;
                // either way its number is written as an int32.
                if (value instanceof EnumValue)
                {
                    output.writeInt32(((EnumValue)value).getNumber());
                } else
                {
                    output.writeInt32(((Integer)value).intValue());
                }
                break;

            case 14: // '\016'
                output.writeFixed32(((Integer)value).intValue());
                break;

            case 15: // '\017'
                output.writeFixed64(((Long)value).longValue());
                break;

            case 16: // '\020'
                // zigzag encoding
                int intValue = ((Integer)value).intValue();
                // Operator precedence makes this (v+v) ^ (v>>31), which is zigzag: 1 becomes 2 ^ 0
                // = 2, -1 becomes -2 ^ -1 = 1, and -2 becomes -4 ^ -1 = 3, so small negative
                // numbers stay short varints.
                output.writeUInt32(intValue + intValue ^ intValue >> 31);
                break;

            case 17: // '\021'
                // zigzag encoding
                long longValue = ((Long)value).longValue();
                // The same mapping in 64 bits: -3 becomes -6 ^ -1 = 5.
                output.writeUInt64(longValue + longValue ^ longValue >> 63);
                break;
            }
            return;
        } else
        {
            // group: start tag, body, end tag
            MessageLite2 message1 = (MessageLite2)value;
            // Wire type 3 opens the group and wire type 4 closes it, both with the same field
            // number; the body carries no length.
            output.writeTag(number, 3);
            message1.writeTo(output);
            output.writeTag(number, 4);
            return;
        }
    }

    public final void makeImmutable()
    {
        if (immutable)
        {
            return;
        }
        FieldMap map = fields;
        int count = map.entryCount;
        for (int i = 0; i < count; i++)
        {
            // Each nested message is frozen through the schema for its class before it is marked,
            // so its own contents are locked as well.
            Object value = map.entryAt(i).value;
            if (value instanceof MutableMessage)
            {
                MutableMessage message = (MutableMessage)value;
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        // Entries beyond the indexed part sit in the overflow collection and get the same
        // treatment.
        Iterator iterator = map.overflowEntries().iterator();
        while (iterator.hasNext())
        {
            Object value = ((Map.Entry)iterator.next()).getValue();
            if (value instanceof MutableMessage)
            {
                MutableMessage message = (MutableMessage)value;
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        // Lists are replaced in place through setValue with unmodifiable wrappers; this has to run
        // before map.immutable is set below, because the guard skips it after that.
        if (!map.immutable)
        {
            // Repeated fields hold their values in a list, which is frozen as well.
            for (int i = 0; i < map.entryCount; i++)
            {
                Map.Entry entry = (Map.Entry)map.entryAt(i);
                if (entry.getValue() instanceof List)
                {
                    entry.setValue(Collections.unmodifiableList((List)entry.getValue()));
                }
            }
            for (Object item : map.overflowEntries())
            {
                Map.Entry entry = (Map.Entry)item;
                if (entry.getValue() instanceof List)
                {
                    entry.setValue(Collections.unmodifiableList((List)entry.getValue()));
                }
            }
        }
        if (!map.immutable)
        {
            // An empty overflow map becomes the shared empty map instead of a wrapper; after this
            // step both overflow maps reject changes.
            map.overflow = map.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map.overflow);
            map.overflowDescending = map.overflowDescending.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map.overflowDescending);
            map.immutable = true;
        }
        immutable = true;
    }

    @Override
    public final Object clone()
    {
        // Uses the no-arg constructor, which leaves the copy mutable even when this message is
        // frozen; the entries are then put one by one through the Map view.
        FieldSetMessage fieldsetmessage = new FieldSetMessage();
        FieldMap map = fields;
        for (Object item : map.entrySet())
        {
            Map.Entry entry = (Map.Entry)item;
            ((Map)fieldsetmessage.fields).put(entry.getKey(), entry.getValue());
        }
        return fieldsetmessage;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof FieldSetMessage))
        {
            return false;
        } else
        {
            FieldMap other = ((FieldSetMessage)obj).fields;
            FieldMap mine = fields;
            // Size and key set are checked first, so the loop only has to compare values for keys
            // present in both maps.
            if (mine.size() != other.size())
            {
                return false;
            }
            if (!mine.keySet().equals(other.keySet()))
            {
                return false;
            }
            for (Object item : mine.entrySet())
            {
                Map.Entry entry = (Map.Entry)item;
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object otherValue = other.get(key);
                boolean same;
                // Whichever side holds a LazyFieldValue has its equals called, so comparing a lazy
                // value with a plain one gives the same answer in either order.
                if (value == otherValue)
                {
                    same = true;
                } else if (value == null || otherValue == null)
                {
                    same = false;
                } else if (value instanceof LazyFieldValue)
                {
                    same = value.equals(otherValue);
                } else if (otherValue instanceof LazyFieldValue)
                {
                    same = otherValue.equals(value);
                } else
                {
                    same = value.equals(otherValue);
                }
                if (!same)
                {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        return fields.hashCode();
    }

    public FieldSetMessage()
    {
        fields = new FieldMap();
    }

}

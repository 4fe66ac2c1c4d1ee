/*
 * Stores protobuf fields that a parser did not recognise as parallel arrays of tags and values, so
 * they can be written back out unchanged. A tag packs the field number above its low three bits
 * and the wire type in those bits, so tag 10 is field 1 with wire type 2. writeTo and
 * getSerializedSize switch on the wire type in the same way, recursing into nested sets for
 * groups. The serialized size is cached after the first full computation, and storeField appends
 * only while the set is marked mutable.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet
{
	/**
	 * Shared empty instance; it is not mutable, so storeField never adds to it.
	 */
	public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean mutable;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;

    public UnknownFieldSet(final int count, final int[] tags, final Object[] objects, final boolean mutable)
    {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    /**
     * Grows to the largest of count * 1.5, the requested capacity and 8. For example, count 10
     * with capacity 11 gives 15, and count 2 with capacity 3 gives 8. Growth is based on count
     * rather than on the current array length.
     */
    public final void ensureCapacity(final int capacity)
    {
        if (capacity > this.tags.length) {
            int count = this.count;
            count += count / 2;
            if (count < capacity) {
                count = capacity;
            }
            if (count < 8) {
                count = 8;
            }
            this.tags = Arrays.copyOf(this.tags, count);
            this.objects = Arrays.copyOf(this.objects, count);
        }
    }
    
    public final void writeTo(final CallbackAdapter CallbackAdapterWriter) throws IOException {
        if (this.count == 0) {
            return;
        }
        final ProtoWriter writer = (ProtoWriter)CallbackAdapterWriter.target;
        for (int i = 0; i < this.count; ++i) {
            final int tag = this.tags[i];
            final Object o = this.objects[i];
            final int fieldNumber = tag >>> 3;
            // the low three bits of a tag hold the wire type
            switch (tag & 0x7) {
                case 0: {
                    writer.writeVarint64(fieldNumber, (Long)o);
                    continue;
                }
                case 1: {
                    writer.writeFixed64(fieldNumber, (Long)o);
                    continue;
                }
                case 2: {
                    writer.writeBytes(fieldNumber, (ByteString)o);
                    continue;
                }
                case 3: {
                    // A group is framed by a start tag of wire type 3 and an end tag of wire type
                    // 4, with the nested set written between them.
                    writer.writeTag(fieldNumber, 3);
                    ((UnknownFieldSet)o).writeTo(CallbackAdapterWriter);
                    writer.writeTag(fieldNumber, 4);
                    continue;
                }
                case 5: {
                    writer.writeFixed32(fieldNumber, (Integer)o);
                    continue;
                }
                default: {
                    // An unsupported wire type stops the whole write after it is reported, so
                    // later fields are not written.
                    ErrorReporter.report(ErrorMessages.unknownTagMessage());
                    return;
                }
            }
        }
    }
    
    public final int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int n = 0;
        for (int i = 0; i < this.count; ++i) {
            final int tag = this.tags[i];
            final int n2 = tag >>> 3;
            switch (tag & 0x7) {
                case 0: {
                    n += ProtoWriter.tagSize(n2) + ProtoWriter.varintSize((long)this.objects[i]);
                    break;
                }
                case 1: {
                    final Object o = this.objects[i];
                    ((Long)o).getClass();
                    n += ProtoWriter.tagSize(n2) + 8;
                    break;
                }
                case 2: {
                    n += ProtoWriter.bytesFieldSize(n2, (ByteString)this.objects[i]);
                    break;
                }
                case 3: {
                    // Counts the tag twice, once for the group start and once for the group end,
                    // plus the size of the nested set.
                    n += ProtoWriter.tagSize(n2) * 2 + ((UnknownFieldSet)this.objects[i]).getSerializedSize();
                    break;
                }
                case 5: {
                    final Object o2 = this.objects[i];
                    ((Integer)o2).getClass();
                    n += ProtoWriter.tagSize(n2) + 4;
                    break;
                }
                default: {
                    ErrorLogger.log(ErrorMessages.unknownTagMessage());
                    // Returns 0 without caching it, so the next call scans the fields again.
                    return 0;
                }
            }
        }
        this.memoizedSerializedSize = n;
        return n;
    }

    public final void storeField(final int n, final Object o) {
        // Appends after growing the arrays to fit one more entry; when the set is not mutable
        // nothing is stored and a separate handler is called instead.
        if (this.mutable) {
            this.ensureCapacity(this.count + 1);
            this.tags[this.count] = n;
            this.objects[this.count] = o;
            ++this.count;
        }
        else {
            com.facebook.appevents.l.l();
        }
    }

    /**
     * Compares only the first count tags and values, so spare array capacity never affects
     * equality; values are compared with their own equals, in order.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof UnknownFieldSet)) {
            return false;
        }
        final UnknownFieldSet set = (UnknownFieldSet)o;
        if (this.count != set.count) {
            return false;
        }
        final int[] tags = this.tags;
        final int[] tags2 = set.tags;
        for (int i = 0; i < this.count; ++i) {
            if (tags[i] != tags2[i]) {
                return false;
            }
        }
        final Object[] objects = this.objects;
        Object[] objects2 = set.objects;
        for (int j = 0; j < this.count; ++j) {
            if (!objects[j].equals(objects2[j])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same count, tags and values that equals compares, so equal sets give equal hashes.
     */
    @Override
    public final int hashCode() {
        int n = (527 + this.count) * 31;
        final int[] tags = this.tags;
        int n2 = 17;
        for (int i = 0; i < this.count; ++i) {
            n2 = n2 * 31 + tags[i];
        }
        final int n3 = (n + n2) * 31;
        final Object[] objects = this.objects;
        final int count = this.count;
        int n4 = 17;
        for (int j = 0; j < count; ++j) {
            n4 = n4 * 31 + objects[j].hashCode();
        }
        return n3 + n4;
    }
}

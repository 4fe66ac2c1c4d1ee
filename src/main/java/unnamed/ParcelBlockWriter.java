/*
 * Lays out a parcel as a run of field blocks, each starting with an int length and an int field
 * id. startField back-patches the previous block's length when the next block begins. readField
 * walks forward block by block, using those lengths, until it meets the wanted id, passes it in
 * order, or reaches end. createSubBlock opens a nested writer at the current parcel position; it
 * shares the three caches and adds two spaces to the prefix.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelBlockWriter extends ParcelBlockBase {

    public final Parcel parcel;

    public final String prefix;

    public final int offset;
    public final int end;
    public int nextRead;
    public final SparseIntArray fieldOffsets;
    public int currentField;
    public int nextFieldId;

    public ParcelBlockWriter(Parcel parcel) {
        // The block spans from the parcel's current position to its data size, with an empty
        // prefix and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(0), new CacheMap(0), new CacheMap(0));
    }

    public ParcelBlockWriter(Parcel parcel, int offset, int end, String prefix, CacheMap readerCache, CacheMap writerCache, CacheMap typeCache) {
        super(readerCache, writerCache, typeCache);
        this.fieldOffsets = new SparseIntArray();
        this.currentField = -1;
        // -1 in either field means no field has been started or read yet.
        this.nextFieldId = -1;
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        this.nextRead = this.offset;
        this.prefix = prefix;
    }

    @Override // unnamed.ParcelBlockBase
    public final ParcelBlockWriter createSubBlock() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.nextRead;
        // If nothing has been read yet, the sub-block is bounded by this block's end. Otherwise it
        // ends at nextRead, the start of the first unread block.
        if (end == this.offset) {
            end = this.end;
        }
        return new ParcelBlockWriter(parcel, dataPosition, end, this.prefix + "  ", this.readerCache, this.writerCache, this.typeCache);
    }

    /** Skips ahead through length-prefixed field blocks until the given field id is found. */
    @Override // unnamed.ParcelBlockBase
    public final boolean readField(int fieldId) {
        while (true) {
            int position = this.nextRead;
            int nextId = this.nextFieldId;
            if (position >= this.end) {
                // At the end of the block, a match is still possible if the last header read
                // carried the wanted id.
                return nextId == fieldId;
            }
            if (nextId == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings. For example, current id 10 against wanted 9
            // gives "10" < "9", so scanning continues.
            if (String.valueOf(nextId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            int readPosition = this.nextRead;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(readPosition);
            int readInt = parcel.readInt();
            // A block at 100 with length 24 and id 3 leaves nextRead at 124 and nextFieldId at 3
            // for the next loop check.
            this.nextFieldId = parcel.readInt();
            this.nextRead += readInt;
        }
    }

    /** Closes the previous field block by writing its length, then starts a new one. */
    @Override // unnamed.ParcelBlockBase
    public final void startField(int fieldId) {
        int previousField = this.currentField;
        SparseIntArray sparseIntArray = this.fieldOffsets;
        Parcel parcel = this.parcel;
        // On the first call currentField is -1, so there is no earlier block to patch.
        if (previousField >= 0) {
            int start = sparseIntArray.get(previousField);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            // The length counts from the block start, header included. A block started at 40 with
            // the position now at 72 gets a length of 32.
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
        this.currentField = fieldId;
        sparseIntArray.put(this.currentField, parcel.dataPosition());
        // The placeholder length of 0 is overwritten by the next startField.
        parcel.writeInt(0);
        parcel.writeInt(this.currentField);
    }
}

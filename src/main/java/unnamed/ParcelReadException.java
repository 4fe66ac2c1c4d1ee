/*
 * Unchecked exception whose message adds the parcel's current read position and total data size to
 * the given text.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelReadException extends RuntimeException {
    public ParcelReadException(String str, Parcel parcel) {
        // The capacity is exact, because 13 and 6 are the lengths of " Parcel: pos=" and " size=".
        // For example, "Overread" at position 12 of 40 yields "Overread Parcel: pos=12 size=40"
        // with no buffer regrowth.
        super(new StringBuilder(str.length() + 13 + String.valueOf(parcel.dataPosition()).length() + 6 + String.valueOf(parcel.dataSize()).length()).append(str).append(" Parcel: pos=").append(parcel.dataPosition()).append(" size=").append(parcel.dataSize()).toString());
    }
}

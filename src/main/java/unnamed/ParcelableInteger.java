/*
 * Wraps one int as a safe-parcelable value whose equality and hash depend only on that int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ParcelableInteger extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableInteger> CREATOR = new ParcelCreator(28);
    public final int value;

    public ParcelableInteger(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableInteger)) {
            return false;
        }
        return Integer.valueOf(this.value).equals(Integer.valueOf(((ParcelableInteger) obj).value));
    }

    @Override
    public final int hashCode() {
        // Objects.hash over one element gives 31 plus the value, so value 5 hashes to 36, and
        // equal values always hash alike.
        return Objects.hash(Integer.valueOf(this.value));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value is written as field 1, and the int from beginObjectHeader must reach
        // finishObjectHeader once all fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

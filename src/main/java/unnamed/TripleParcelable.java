/*
 * Holds three strings that compare by value and can be written to an Android Parcel, with the
 * static CREATOR rebuilding instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class TripleParcelable extends ParcelableBase {
    public static final Parcelable.Creator<TripleParcelable> CREATOR;
    public final String first;
    public final String second;
    public final String third;

    static {
        CREATOR = new ParcelCreator(4);
    }

    /**
     * Only first and second go through checkString; third is stored unchecked.
     */
    public TripleParcelable(String first, String second, String third) {
        Checks.checkString(first);
        this.first = first;
        Checks.checkString(second);
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if(!(o instanceof TripleParcelable)) {
            return false;
        }
        TripleParcelable tripleParcelable = (TripleParcelable)o;
        // Objects.equals lets fields that are null on both sides compare equal.
        return Objects.equals(this.first, tripleParcelable.first) && Objects.equals(this.second, tripleParcelable.second) && Objects.equals(this.third, tripleParcelable.third);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new Object[]{this.first, this.second, this.third});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Keeps the value beginObjectHeader returns so finishObjectHeader can close the object
        // after the fields numbered 2 to 4 are written.
        int header = ParcelFieldWriter.beginObjectHeader(dest, 20293);
        ParcelFieldWriter.writeString(dest, 2, this.first);
        ParcelFieldWriter.writeString(dest, 3, this.second);
        ParcelFieldWriter.writeString(dest, 4, this.third);
        ParcelFieldWriter.finishObjectHeader(dest, header);
    }
}

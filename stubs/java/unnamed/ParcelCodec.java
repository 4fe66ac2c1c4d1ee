/* Stand-in for Play services' parcel helper: writes a parcelable with its presence marker. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    public static int marker = 1;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(marker);
        value.writeToParcel(parcel, 0);
    }
}

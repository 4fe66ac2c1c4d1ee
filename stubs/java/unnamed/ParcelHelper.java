/* Stand-in for the shrunk parcel helper: the marker written ahead of a non-null Parcelable, and a
 * binder written into a parcel. */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelHelper {
    public static final int marker = 1;

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}

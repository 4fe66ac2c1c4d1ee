/*
 * A Parcelable with no state. writeToParcel writes nothing and describeContents reports 0. CREATOR
 * is a shared factory built with argument 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable implements Parcelable {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelableCreatorFactory(4);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}

/* Stand-in for Play services' shrunk Parcelable creator that serves several classes by kind; only
 * kind 4 (EmptyParcelable, which writes no data) is built. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 4:
                return new EmptyParcelable();
            default:
                throw new IllegalStateException("No Parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new EmptyParcelable[size];
            default:
                throw new IllegalStateException("No Parcelable of kind " + kind);
        }
    }
}

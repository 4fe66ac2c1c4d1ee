/*
 * Holds a status code and two nested parcelables, and writes them as one framed object with field
 * ids 1, 2 and 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelCreator(17);
    public final int statusCode;
    public final PayloadParcel firstPayload;
    public final DetailParcel secondPayload;

    public ResultParcel(int i, PayloadParcel payload, DetailParcel detail) {
        this.statusCode = i;
        this.firstPayload = payload;
        this.secondPayload = detail;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObject must receive the header returned here and run after every field is written;
        // the flags i pass through to both nested writes.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.statusCode);
        ParcelWriter.writeParcelable(parcel, 2, this.firstPayload, i);
        ParcelWriter.writeParcelable(parcel, 3, this.secondPayload, i);
        ParcelWriter.finishObject(parcel, header);
    }
}

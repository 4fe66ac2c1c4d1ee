/*
 * Parcelable record of an id, payload bytes, tag, extras bundle, code, expiry and token.
 * writeToParcel writes these in the safe-parcel format under field ids 1 to 7, all inside one
 * object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessageRecord extends AbstractSafeParcelable {

    /**
     * Shared creator, a ParcelCreator in mode 8, used to build instances from parcels.
     */
    public static final Parcelable.Creator<MessageRecord> CREATOR = new ParcelCreator(8);
    public final long id;
    public byte[] payload;
    public final String tag;
    public final Bundle extras;
    public final int code;
    public final long expiry;
    public String token;

    public MessageRecord(long id, byte[] payload, String tag, Bundle extras, int code, long expiry, String token) {
        this.id = id;
        this.payload = payload;
        this.tag = tag;
        this.extras = extras;
        this.code = code;
        this.expiry = expiry;
        this.token = token;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header position is kept so finishObjectHeader can close the object once all
        // seven fields have been written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeLong(dest, 1, this.id);
        SafeParcelWriter.G(dest, 2, this.payload);
        SafeParcelWriter.P(dest, 3, this.tag);
        SafeParcelWriter.F(4, this.extras, dest);
        SafeParcelWriter.writeInt(dest, 5, this.code);
        SafeParcelWriter.writeLong(dest, 6, this.expiry);
        SafeParcelWriter.P(dest, 7, this.token);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}

/*
 * Holds a record made of texts, timestamps, a flag and nested parcelable entries, and writes it as
 * a tagged field list. writeToParcel opens a header, tags each field with an id from 2 through 12,
 * then closes the header at the saved position. Both constructors fill the same eleven fields, and
 * CREATOR supplies the Parcelable creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableCreatorFactory(22);
    public String primaryText;
    public String secondaryText;
    public ParcelableValue token;
    public long timestamp;
    public boolean enabled;
    public String label;
    public final ParcelableEntry source;
    public long expiresAt;
    public ParcelableEntry target;
    public final long createdAt;
    public final ParcelableEntry origin;

    /**
     * Copies the field values one by one. The token and the three ParcelableEntry fields become
     * shared references, so changes inside those objects show through both records.
     */
    public ParcelableRecord(ParcelableRecord parcelableRecord) {
        Preconditions2.checkNotNull(parcelableRecord);
        this.primaryText = parcelableRecord.primaryText;
        this.secondaryText = parcelableRecord.secondaryText;
        this.token = parcelableRecord.token;
        this.timestamp = parcelableRecord.timestamp;
        this.enabled = parcelableRecord.enabled;
        this.label = parcelableRecord.label;
        this.source = parcelableRecord.source;
        this.expiresAt = parcelableRecord.expiresAt;
        this.target = parcelableRecord.target;
        this.createdAt = parcelableRecord.createdAt;
        this.origin = parcelableRecord.origin;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is the one passed to Y after the last field, so every field
        // write must stay between these two calls.
        int headerPosition = SafeParcelWriter.T(parcel, 20293);
        // The ids run from 2 to 12 in declaration order, and changing an id changes the encoded
        // form of that field.
        SafeParcelWriter.P(parcel, 2, this.primaryText);
        SafeParcelWriter.P(parcel, 3, this.secondaryText);
        SafeParcelWriter.O(parcel, 4, this.token, i);
        SafeParcelWriter.M(parcel, 5, this.timestamp);
        SafeParcelWriter.D(parcel, 6, this.enabled);
        SafeParcelWriter.P(parcel, 7, this.label);
        SafeParcelWriter.O(parcel, 8, this.source, i);
        SafeParcelWriter.M(parcel, 9, this.expiresAt);
        SafeParcelWriter.O(parcel, 10, this.target, i);
        SafeParcelWriter.M(parcel, 11, this.createdAt);
        SafeParcelWriter.O(parcel, 12, this.origin, i);
        SafeParcelWriter.Y(parcel, headerPosition);
    }

    public ParcelableRecord(String primaryText, String secondaryText, ParcelableValue token, long timestamp, boolean enabled, String label, ParcelableEntry source, long expiresAt, ParcelableEntry target, long createdAt, ParcelableEntry origin) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.token = token;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.label = label;
        this.source = source;
        this.expiresAt = expiresAt;
        this.target = target;
        this.createdAt = createdAt;
        this.origin = origin;
    }
}

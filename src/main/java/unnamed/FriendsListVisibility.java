/*
 * Parcelable value holding one int visibility status. Equality compares only the status against
 * any VisibilityStatus, and hashCode uses the same value so equal objects hash alike. The parcel
 * form writes the status as field 1 inside a safe-parcel object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class FriendsListVisibility extends LabeledItem implements VisibilityStatus
{
    public static final Parcelable.Creator<FriendsListVisibility> CREATOR;
    public final int status;
    
    static {
        CREATOR = new ParcelCreator(24);
    }
    
    public FriendsListVisibility(final VisibilityData visibilityData) {
        this.status = visibilityData.getStatus();
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Matches any VisibilityStatus implementation with the same status, not only this class,
        // so instances can equal other types.
        return o instanceof VisibilityStatus && (o == this || ((VisibilityStatus)o).getStatus() == this.getStatus());
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] { this.getStatus() });
    }
    
    @Override
    public final String toString() {
        final KeysetBuilder hashCode = new KeysetBuilder((Object)this);
        hashCode.add(this.getStatus(), "FriendsListVisibilityStatus");
        return hashCode.toString();
    }
    
    @Override
    public final int getStatus() {
        return this.status;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The header position returned here must be passed to finishObjectHeader after the fields
        // are written so the object's length is recorded.
        final int objectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field number 1 identifies the status inside the parcel.
        SafeParcelWriter.writeInt(parcel, 1, this.status);
        SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
    }
    
    public FriendsListVisibility(final int status) {
        this.status = status;
    }
}

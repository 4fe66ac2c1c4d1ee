/*
 * Parcelable that holds one non-null token string. Equality and hash depend only on that string,
 * and writeToParcel stores it as field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TokenParcelable extends SafeParcelableBase {
    public final String token;
    public static final Parcelable.Creator<TokenParcelable> CREATOR = new ParcelableCreatorFactory(0x15);

    public TokenParcelable(String token) {
        Preconditions2.checkNotNull(token);
        this.token = token;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof TokenParcelable)) {
            return false;
        }
        // The constructor rejects a null token, so equals can call token.equals directly.
        return this.token.equals(((TokenParcelable)object).token);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // finishHeader receives the position that beginHeader returned, so the pair brackets every
        // field written between them.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.token);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}

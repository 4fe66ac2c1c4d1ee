/*
 * Parcelable wrapper around a list of flag overrides, with list-based equality, a readable
 * toString and a parcel writer that stores the list as one field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class FlagOverrides extends SafeParcelableBase {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new IndexedParcelCreator(0);
    public final List overrides;

    public FlagOverrides(ArrayList overrides) {
        this.overrides = overrides;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagOverrides)) {
            return false;
        }
        // Equal when both lists are equal element by element, as List.equals defines.
        return this.overrides.equals(((FlagOverrides) obj).overrides);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FlagOverrides(");
        boolean first = true;
        // Each override appends its own text, separated by ", ", so two overrides print as
        // FlagOverrides(first, second).
        for (FlagOverride override : (List<FlagOverride>) this.overrides) {
            if (!first) {
                sb.append(", ");
            }
            override.appendTo(sb);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeList(parcel, this.overrides, 2);
        // finishHeader takes the position returned by beginHeader, so the two calls must pair
        // around the field writes.
        ParcelWriter.finishHeader(parcel, header);
    }
}

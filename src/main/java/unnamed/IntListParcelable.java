/*
 * A Parcelable holding a list of Integer codes, written through SafeParcelWriter as an outer
 * header wrapping field 1. That field holds a count followed by each int. of builds a one-element
 * list from the first CodedType's code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntListParcelable> CREATOR = new IndexedParcelCreator(9);
    public final List values;

    public IntListParcelable(ArrayList values) {
        this.values = values;
    }

    public static IntListParcelable of(CodedType... types) {
        ArrayList values = new ArrayList<>(1);
        // Only types[0] is read. Extra arguments are ignored, and a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        values.add(Integer.valueOf(types[0].code));
        return new IntListParcelable(values);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.T(out, 20293);
        List values = this.values;
        // A null list leaves field 1 out entirely, and only the outer header is written.
        if (values != null) {
            int fieldStart = SafeParcelWriter.T(out, 1);
            int size = values.size();
            out.writeInt(size);
            for (int i = 0; i < size; i++) {
                out.writeInt((Integer) values.get(i));
            }
            SafeParcelWriter.Y(out, fieldStart);
        }

        SafeParcelWriter.Y(out, start);
    }
}

/* Stand-in for the shrunk parcel helper: the marker written ahead of a non-null Parcelable. */
package unnamed;

public final class ParcelHelper {
    public static final int marker = 1;
}

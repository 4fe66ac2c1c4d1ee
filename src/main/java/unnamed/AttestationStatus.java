/*
 * Holds an attestation status, parsed from a string, with an optional message, and writes both to
 * a Parcel. Equality and hash code use the same two fields, so equal instances hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AttestationStatus extends ParcelableBase {
  public static final Parcelable.Creator<AttestationStatus> CREATOR;
  static {
    CREATOR = new ParcelCreator(13);
    new AttestationStatus("supported", null);
    new AttestationStatus("not-supported", null);
  }
  public final AttestationValue status;
  public final String message;

  public AttestationStatus(String status, String message) {
    Preconditions2.validateArgument(status);
    try {
      // An unknown status string raises UnsupportedValueException, which is passed to l.k; if that
      // returns, throw null raises a NullPointerException.
      this.status = AttestationValue.fromString(status);
    } catch (UnsupportedValueException e) {
      com.facebook.appevents.l.k(e);
      throw null;
    }
    this.message = message;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof AttestationStatus)) {
      return false;
    }
    AttestationStatus other = (AttestationStatus) obj;
    return SelectUtils.equal(this.status, other.status)
        && SelectUtils.equal(this.message, other.message);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.status, this.message});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Writes the status text as field 2 and the message as field 3 inside one object header, and
    // the offset p from beginObject must be passed to finishObject.
    int p = SharedUtils.beginObject(dest, 20293);
    SharedUtils.writeString(dest, 2, this.status.value);
    SharedUtils.writeString(dest, 3, this.message);
    SharedUtils.finishObject(dest, p);
  }
}

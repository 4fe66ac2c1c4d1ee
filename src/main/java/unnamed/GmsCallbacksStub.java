/*
 * Receives GMS callback transactions over Binder. handleUnknownTransaction unpacks codes 1 to 3
 * from the parcel and calls the matching abstract callback. Handled codes write an exception-free
 * reply and return true; any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public abstract class GmsCallbacksStub extends BinderStub implements GmsCallbacks {

  public GmsCallbacksStub() {
    super("com.google.android.gms.common.internal.IGmsCallbacks", 5);
  }

  @Override
  public final boolean handleUnknownTransaction(int code, Parcel data, Parcel reply) {
    switch (code) {
      case 1:
        // Fields are read in the sender's write order: an int status, a strong binder, then a
        // Bundle. finishReading runs before the callback.
        int statusCode = data.readInt();
        IBinder serviceBinder = data.readStrongBinder();
        Bundle connectionInfo = (Bundle) SafeParcelReader.readParcelable(data, Bundle.CREATOR);
        SafeParcelReader.finishReading(data);
        onServiceConnected(statusCode, serviceBinder, connectionInfo);
        break;
      case 2:
        int statusCode2 = data.readInt();
        Bundle bundle = (Bundle) SafeParcelReader.readParcelable(data, Bundle.CREATOR);
        SafeParcelReader.finishReading(data);
        onStatusChanged(statusCode2, bundle);
        break;
      case 3:
        int statusCode3 = data.readInt();
        IBinder serviceBinder2 = data.readStrongBinder();
        // Same layout as code 1, except that the last field is a ConnectionInfo instead of a
        // Bundle.
        ConnectionInfo connectionInfo2 =
            (ConnectionInfo) SafeParcelReader.readParcelable(data, ConnectionInfo.CREATOR);
        SafeParcelReader.finishReading(data);
        onServiceConnectedWithConfig(statusCode3, serviceBinder2, connectionInfo2);
        break;
      default:
        return false;
    }
    reply.writeNoException();
    return true;
  }
}

/*
 * Exception wrapping a Google Play services ConnectionResult that must have a resolution; the
 * constructor passes hasResolution to checkArgument with a message stating that requirement.
 */
package unnamed;

public final class ResolvableConnectionException extends Exception {
    public final com.google.android.gms.common.ConnectionResult connectionResult;

    public ResolvableConnectionException(com.google.android.gms.common.ConnectionResult result) {
        Preconditions2.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.", result.hasResolution());
        this.connectionResult = result;
    }
}

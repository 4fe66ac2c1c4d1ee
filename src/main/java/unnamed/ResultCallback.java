/*
 * Gets either a ConnectionResult2 through onResult or a bare failure.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ConnectionResult2 connectionResult);

    void onFailure();
}

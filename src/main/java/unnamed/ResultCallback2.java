/*
 * Callback with a success method that returns a value and a failure method that takes a
 * ConnectionResult2.
 */
package unnamed;

public interface ResultCallback2 {
    Object onSuccess(Object result);

    void onFailure(ConnectionResult2 connectionResult);
}

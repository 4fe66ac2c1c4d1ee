/*
 * Callback interface with one method that receives a failure's status code, its cause and the
 * response body bytes.
 */
package unnamed;

public interface FailureCallback
{
    void onFailure(final int statusCode, final Throwable e, final byte[] responseBody);
}

/* Stand-in for Cronet's Java upload data sink (shrunk name): the request it feeds. */
package unnamed;

public final class UploadSinkImpl extends UploadSinkBase {
    public final HttpRequestImpl request;

    public UploadSinkImpl(HttpRequestImpl request) {
        this.request = request;
    }
}

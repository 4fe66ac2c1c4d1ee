/* Stand-in for Crashlytics' HttpResponse (shrunk name): status code and body. */
package unnamed;

public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}

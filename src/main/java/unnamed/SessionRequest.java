/*
 * Value object carrying a request target, a callback adapter, a callback and a request code,
 * exposed through the base class getters. The settings field has no getter here and is reachable
 * only as a public field.
 */
package unnamed;

public final class SessionRequest extends SessionRequestBase {
    public final RequestTarget request;
    public final CallbackAdapter settings;
    public final RequestCallback callback;
    /**
     * Integer rather than int, so this may be null.
     */
    public final Integer requestCode;

    public SessionRequest(RequestTarget request, CallbackAdapter settings, RequestCallback callback, Integer requestCode) {
        this.request = request;
        this.settings = settings;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override // unnamed.SessionRequestBase
    public final Integer getRequestCode() {
        return this.requestCode;
    }

    @Override // unnamed.SessionRequestBase
    public final RequestSource getRequest() {
        return this.request;
    }

    @Override // unnamed.SessionRequestBase
    public final RequestCallback getCallback() {
        return this.callback;
    }
}

/*
 * Exposes a platform android.net.http.UrlRequest through Cronet's ExperimentalUrlRequest API.
 * cancel, read, followRedirect, isDone, getStatus and start forward straight to the delegate.
 * notifyFinished hands the stored url, headers, executor and listener adapter to
 * RequestFinishedReporter together with the outcome.
 */
package unnamed;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;
import java.util.Collection;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;

public final class CronetUrlRequest extends ExperimentalUrlRequest {
    public final UrlRequest delegate;
    public final RequestExecutor executor;
    public final RequestFinishedListenerAdapter listenerAdapter;
    public final Collection requestHeaders;
    public final String url;

    public CronetUrlRequest(UrlRequest delegate, RequestExecutor executor, String url, Collection requestHeaders, RequestFinishedInfo.Listener listener) {
        this.delegate = delegate;
        this.executor = executor;
        this.url = url;
        this.requestHeaders = requestHeaders;
        // Without a listener, listenerAdapter stays null, and notifyFinished passes that null on
        // to the reporter.
        this.listenerAdapter = listener == null ? null : new RequestFinishedListenerAdapter(listener);
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final void read(ByteBuffer byteBuffer) {
        this.delegate.read(byteBuffer);
    }

    @Override
    public final void followRedirect() {
        this.delegate.followRedirect();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void getStatus(final org.chromium.net.UrlRequest.StatusListener statusListener) {
        // The Cronet status listener is wrapped so the platform request can call it; a new wrapper
        // is made on each call.
        this.delegate.getStatus(new UrlRequestStatusListenerAdapter(statusListener));
    }

    @Override
    public final void start() {
        this.delegate.start();
    }

    public final void notifyFinished(int status, ResponseInfoAdapter responseInfo, CronetException exception) {
        // The stored request data is combined with the status, response info and exception
        // supplied at finish time.
        RequestFinishedReporter.report(this.executor, this.url, this.requestHeaders, this.listenerAdapter, status, responseInfo, exception);
    }
}

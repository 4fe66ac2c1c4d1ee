/*
 * Asynchronous mapper whose kind picks its behavior. Kind 0 rethrows an ApiException as a
 * StatusCodeException carrying the same status code, message and cause. Kinds other than 0 and 1
 * ignore the Uri and return a completed future of an empty string.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResultMapper implements AsyncMapper {
    public static final ResultMapper ERROR_MAPPER = new ResultMapper(0);
    public static final ResultMapper EMPTY_URI_MAPPER = new ResultMapper(2);
    /**
     * Shared instances exist for kinds 0 and 2.
     */
    public final int kind;

    public ResultMapper(int i) {
        this.kind = i;
    }

    @Override // unnamed.AsyncMapper
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                ApiException apiException = (ApiException) obj;
                throw new StatusCodeException(apiException.getStatusCode(), apiException.getMessage(), apiException);
            case 1:
                PendingResponse response = (PendingResponse) obj;
                throw null;
            default:
                Uri uri = (Uri) obj;
                return FutureHelpers.immediate("");
        }
    }
}

/*
 * Interface with four load overloads taking a URI or a string together with a context, a handler
 * or options; each overload takes a continuation argument and returns an Object.
 */
package unnamed;

import android.net.Uri;

public interface ResourceLoader {
    Object load(Uri uri, ads_mobile_sdk.ResourceContext resourceContext, ads_mobile_sdk.UriLoadContinuation continuation);

    Object load(ads_mobile_sdk.ResourceContext resourceContext, String str, ads_mobile_sdk.PathLoadContinuation continuation);

    Object load(String str, LoadHandler handler, ads_mobile_sdk.HandlerLoadContinuation continuation);

    Object load(String str, LoadOptions options, ContinuationBase continuationBase);
}

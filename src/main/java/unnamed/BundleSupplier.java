/*
 * Implements com.facebook.internal.m by building Bundles from the app call and ParcelableRequest
 * given to the constructor. d() passes appCall.a() and the request to KeyMaterialSource.create,
 * and getParameters() passes the same pair to DialogParameters.create. The fields are final, so
 * every call reuses those constructor values.
 */
package unnamed;

import android.os.Bundle;

public final class BundleSupplier implements com.facebook.internal.m {
    public final int type;
    public final com.facebook.internal.a appCall;
    public final ParcelableRequest requestData;

    public BundleSupplier(com.facebook.internal.a callId, ParcelableRequest requestData, int type) {
        this.type = type;
        this.appCall = callId;
        this.requestData = requestData;
    }

    @Override  // com.facebook.internal.m
    public final Bundle d() {
        if (this.type != 0) {
            return KeyMaterialSource.create(this.appCall.a(), this.requestData);
        }

        return KeyMaterialSource.create(this.appCall.a(), this.requestData);
    }

    @Override  // com.facebook.internal.m
    public final Bundle getParameters() {
        if (this.type != 0) {
            return DialogParameters.create(this.appCall.a(), this.requestData);
        }

        return DialogParameters.create(this.appCall.a(), this.requestData);
    }
}

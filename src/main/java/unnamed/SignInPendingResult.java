/*
 * Tracks a pending sign-in result; requestType chooses which remote call sendRequest makes. Type 0
 * sends transaction 102 with a result binder tagged 0, and any other type sends 103 with a binder
 * tagged 1. Both calls pass the client's sign-in options after the service's interface token.
 * setFailedResult turns a failed status into the result and hands it to the inherited e.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInPendingResult extends BasePendingResult {
    public final int requestType;

    public SignInPendingResult(GoogleApiDispatcher googleApiDispatcher, int requestType) {
        super(googleApiDispatcher);
        this.requestType = requestType;
        Checks.checkNotNull(googleApiDispatcher, "GoogleApiClient must not be null");
        Checks.checkNotNull(SignInApi.API, "Api must not be null");
    }

    @Override
    public final ApiResult b(Status status) {
        // Both branches return the status itself, so requestType does not affect the result built
        // here.
        switch(this.requestType) {
            case 0: {
                return status;
            }
            default: {
                return status;
            }
        }
    }

    public final void sendRequest(ClientHandle client) throws RemoteException {
        switch(this.requestType) {
            case 0: {
                SignInApiClient signInClient = (SignInApiClient)client;
                SignInService signInService = (SignInService)signInClient.getService();
                SignInResultBinder resultBinder = new SignInResultBinder(this, 0);
                GoogleSignInOptions options = signInClient.options;
                // Written in a fixed order, interface token then result binder then options, which
                // the receiving service must read back in the same order.
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(signInService.descriptor);
                int version = SignInParcelUtils.version;
                parcel.writeStrongBinder(resultBinder);
                SignInParcelUtils.writeOptions(parcel, options);
                signInService.transact(parcel, 102);
                return;
            }
            default: {
                SignInApiClient signInClient = (SignInApiClient)client;
                SignInService signInService = (SignInService)signInClient.getService();
                SignInResultBinder resultBinder = new SignInResultBinder(this, 1);
                GoogleSignInOptions options = signInClient.options;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(signInService.descriptor);
                int version = SignInParcelUtils.version;
                parcel.writeStrongBinder(resultBinder);
                SignInParcelUtils.writeOptions(parcel, options);
                signInService.transact(parcel, 103);
            }
        }
    }

    public final void setFailedResult(Status status) {
        boolean notSuccess = true;
        // Any status for which Z() is true fails the checkArgument below, so only non-success
        // statuses are delivered.
        if(status.Z()) {
            notSuccess = false;
        }
        Checks.checkArgument("Failed result must not be success", notSuccess);
        ApiResult result = this.b(status);
        this.e(result);
    }
}

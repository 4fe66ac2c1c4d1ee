package unnamed;

import com.amazonaws.mobile.user.RSC2CognitoIdentityProvider;
import com.talmedor.game.MSInterface.MSAWSDataSet;

/**
 * Reports a result to native code (run on the GL thread): kind 1 a dataset save, kind 2 a login.
 */
public final class LoginResultNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean success;

    public LoginResultNotifier(int kind, Object target, boolean success) {
        this.kind = kind;
        this.target = target;
        this.success = success;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                MSAWSDataSet.savedToServerOf((MSAWSDataSet) target, success);
                break;
            default:
                RSC2CognitoIdentityProvider.notifyNativeLoginResult((RSC2CognitoIdentityProvider) target, success);
                break;
        }
    }
}

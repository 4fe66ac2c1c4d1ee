package unnamed;

import com.amazonaws.mobile.user.IdentityManager;
import com.amazonaws.mobile.user.IdentityProvider;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

import org.cocos2dx.utils.Logger;

/**
 * Result of the AWS sign-in that follows a Facebook login: on success the profile is fetched
 * (which completes the login), otherwise the login fails.
 */
public final class FacebookLoginListener implements IdentityManager.SignInResultsHandler {
    public final MSSNSControllerFacebook controller;

    public FacebookLoginListener(MSSNSControllerFacebook controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess(IdentityProvider provider) {
        controller.fetchProfile();
    }

    @Override
    public final void onCancel(IdentityProvider provider) {
        MSSNSControllerFacebook.endLogin();
        controller.notifyLogin(false);
    }

    @Override
    public final void onError(IdentityProvider provider, Exception ex) {
        Logger.e("MSSNSControllerFacebook", "AWS sign-in failed " + ex);
        MSSNSControllerFacebook.endLogin();
        controller.notifyLogin(false);
    }
}

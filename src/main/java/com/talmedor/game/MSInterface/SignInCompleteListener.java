/*
 * Handles a sign-in Task. On success with an authenticated SignInResult, it asks the manager for
 * the player ID, and PlayerIdSignInCallback reports the login. Otherwise it logs the exception and
 * reports a failed login with an empty ID.
 */
package com.talmedor.game.MSInterface;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import unnamed.SignInResult;

public final class SignInCompleteListener implements OnCompleteListener {
    public final GPGSManager manager;
    public SignInCompleteListener(GPGSManager manager) {
        this.manager=manager;
    }
    public final void onComplete(Task task) {
        if(task.isSuccessful()&&(((SignInResult)task.getResult()).authenticated) ){
            GPGSManager.logDebug("Signed in successfully");
            this.manager.getCurrentPlayerId(new PlayerIdSignInCallback(this));
        }
        else {
            GPGSManager.logError("Sign in failed: "+String.valueOf(task.getException()));
            GPGSManager.forwardNativeLogin( this.manager,false, "");
        }
    }
}

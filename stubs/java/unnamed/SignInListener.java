/* Stand-in for the Firebase Auth listener that makes a signed-in user current. */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public final class SignInListener {
    private final FirebaseAuth auth;

    public SignInListener(FirebaseAuth auth) {
        this.auth = auth;
    }

    void onSignedIn(AuthUser user) {
        auth.f = user;
    }
}

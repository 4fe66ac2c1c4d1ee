/* Stand-in for a Firebase Auth user. */
package unnamed;

public final class AuthUser {
    public static final class Info {
        public final String uid;

        public Info(String uid) {
            this.uid = uid;
        }
    }

    public final Info userInfo;
    private final boolean anonymous;
    /**
     * Every user made here starts as new; in Firebase Auth, whether a user is new comes from the
     * sign-in response.
     */
    public boolean newUser = true;

    public AuthUser(String uid, boolean anonymous) {
        this.userInfo = new Info(uid);
        this.anonymous = anonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}

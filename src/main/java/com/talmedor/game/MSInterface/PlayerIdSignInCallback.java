package com.talmedor.game.MSInterface;

public final class PlayerIdSignInCallback implements com.talmedor.game.MSInterface.GPGSManager.GPGSPlayerIdCallback {
    public final SignInCompleteListener listener;
    public PlayerIdSignInCallback(SignInCompleteListener listener) {
        this.listener=listener;
    }
    /**
     * playerId is null when the ID lookup failed, and it is then forwarded with success false
     * before achievements are retried.
     */
    public final void onPlayerIdResult(String playerId) {
        GPGSManager outer=listener.manager;
        GPGSManager.forwardNativeLogin(outer, playerId != null, playerId);
        GPGSManager.retryAchievements(outer);
    }
}

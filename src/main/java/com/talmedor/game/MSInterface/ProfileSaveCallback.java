/*
 * Second step of the profile fetch: it keeps the player ID until the display name arrives. It then
 * forwards both through the first step's manager, sending a null name as "".
 */
package com.talmedor.game.MSInterface;

public final class ProfileSaveCallback implements GPGSManager.GPGSDisplayNameCallback {
    public final ProfileFetchCallback profileCallback;
    public final String playerId;
    public ProfileSaveCallback(ProfileFetchCallback profileCallback, String playerId){
        this.profileCallback=profileCallback;
        this.playerId=playerId;
    }
    public final void onDisplayNameResult(String displayName){
        GPGSManager.forwardNativeProfileData(this.profileCallback.manager ,this.playerId,displayName==null?"":displayName);
    }
}

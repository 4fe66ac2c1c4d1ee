/*
 * First step of a profile fetch. With a player ID, it requests the display name and lets
 * ProfileSaveCallback forward both values. Without an ID, it logs an error and forwards two empty
 * strings.
 */
package com.talmedor.game.MSInterface;

public final class ProfileFetchCallback implements GPGSManager.GPGSPlayerIdCallback {
    public final GPGSManager manager;
    public ProfileFetchCallback(GPGSManager manager){
        this.manager=manager;
    }
    @Override
    public final void onPlayerIdResult(String playerId){
        GPGSManager mgr=this.manager;
        if(playerId==null){
            GPGSManager.logError("Failed to get player ID for profile data");
            GPGSManager.forwardNativeProfileData(mgr,"","");
        }else {
            mgr.getDisplayName(new ProfileSaveCallback(this,playerId));
        }
    }
}

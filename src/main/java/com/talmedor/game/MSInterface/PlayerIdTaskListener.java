/*
 * Handles completion of a Task whose result is a GamePlayer and passes the stored callback that
 * player's ID with a "gp_" prefix; ID "123" becomes "gp_123". When the task failed or gave no
 * result, it logs the exception and passes null. A null callback drops the result.
 */
package com.talmedor.game.MSInterface;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import unnamed.GamePlayer;

public final class PlayerIdTaskListener implements OnCompleteListener{
    public final GPGSManager.GPGSPlayerIdCallback callback;
    public PlayerIdTaskListener(GPGSManager.GPGSPlayerIdCallback callback){
        this.callback=callback;
    }
    @Override
    public final void onComplete(Task task){
        if(task.isSuccessful()&&(task.getResult())!=null){
            String playerId = "gp_" + ((GamePlayer)task.getResult()).getPlayerId();
            GPGSManager.GPGSPlayerIdCallback callback=this.callback;
            if(callback!=null){
                callback.onPlayerIdResult(playerId);
            }
        }else {
            GPGSManager.logError("Failed to get player ID: "+String.valueOf(task.getException()));
            GPGSManager.GPGSPlayerIdCallback callback=this.callback;
            if(callback!=null){
                callback.onPlayerIdResult(null);
            }
        }

    }
}

/*
 * Handles completion of a Google Play services Task whose result is a GamePlayer. It passes that
 * player's display name to the stored callback. When the task failed or had no result, it logs the
 * task's exception and passes null instead. A null callback drops the result either way.
 */
package com.talmedor.game.MSInterface;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import unnamed.GamePlayer;

public final class DisplayNameTaskListener implements OnCompleteListener{
    public final GPGSManager.GPGSDisplayNameCallback callback;
    public DisplayNameTaskListener(GPGSManager.GPGSDisplayNameCallback callback){
        this.callback=callback;
    }
    public final void onComplete(Task task){
        if(task.isSuccessful()&&(task.getResult())!=null){
            String name = ((GamePlayer)task.getResult()).getDisplayName();
            GPGSManager.GPGSDisplayNameCallback callback=this.callback;
            if(callback!=null){
                callback.onDisplayNameResult(name);
            }
        }else {
            GPGSManager.logError("Failed to get display name: "+String.valueOf(task.getException()));
            GPGSManager.GPGSDisplayNameCallback callback=this.callback;
            if(callback!=null){
                callback.onDisplayNameResult(null);
            }
        }

    }
}

/*
 * Receives real-time Remote Config events for MSRemoteConfig. Errors are logged with a readable
 * code name. Each update starts loads of two of the loader's config stores together and, once both
 * finish, passes both tasks to a continuation on the loader's executor, followed by a completion
 * listener.
 */
package com.talmedor.game.MSInterface.Firebase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.cocos2dx.utils.Logger;

import unnamed.CallFunctionContinuation;
import unnamed.ConfigUpdate;
import unnamed.ConfigUpdateError;
import unnamed.ConfigUpdateListener;
import unnamed.JsonConfigLoader;
import unnamed.UpdateCompleteListener;

public final class RemoteConfigUpdateListener implements ConfigUpdateListener {
  public final MSRemoteConfig remoteConfig;

  public RemoteConfigUpdateListener(MSRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  @Override
  public final void onError(ConfigUpdateError error) {

    String errorMessage;
    // Codes 1 to 5 map to names; any other code logs the text "null".
    switch (error.code) {
      case 2:
        errorMessage = "CONFIG_UPDATE_STREAM_ERROR";
        break;
      case 3:
        errorMessage = "CONFIG_UPDATE_MESSAGE_INVALID";
        break;
      case 4:
        errorMessage = "CONFIG_UPDATE_NOT_FETCHED";
        break;
      case 5:
        errorMessage = "CONFIG_UPDATE_UNAVAILABLE";
        break;
      case 1:
        errorMessage = "UNKNOWN";
        break;
      default:
        errorMessage = "null";
    }

    Logger.w("RemoteConfig", "Config update error with code: ".concat(errorMessage), error);
  }

  @Override
  public final void onUpdate(ConfigUpdate configUpdate) {
    Logger.d("RemoteConfig", "Updated keys: " + configUpdate.updatedKeys);

    // Reads the package-private loader field, so MSRemoteConfig.Init must have run before any
    // update arrives.
    JsonConfigLoader loader = remoteConfig.mFirebaseRemoteConfig;

    // Both loads start at once. whenAllComplete waits for both whether each succeeds or fails, so
    // the continuation receives both outcomes.
    Task primaryLoad = loader.primaryStore.loadAsync();
    Task secondaryLoad = loader.secondaryStore.loadAsync();

    Tasks.whenAllComplete(primaryLoad, secondaryLoad)
            .continueWithTask(loader.executor, new CallFunctionContinuation(5, loader, primaryLoad, secondaryLoad))
            .addOnCompleteListener(new UpdateCompleteListener(this));
  }
}

/*
 * Lists the services an implementation must supply: an EventLogger through getPreferences,
 * analytics, a network client, storage and an Android Context.
 */
package unnamed;

import android.content.Context;

public abstract interface ServiceProvider2
{
  public abstract EventLogger getPreferences();
  
  public abstract Analytics getAnalytics();
  
  public abstract NetworkClient getNetworkClient();
  
  public abstract Storage getStorage();
  
  public abstract Context getContext();
}

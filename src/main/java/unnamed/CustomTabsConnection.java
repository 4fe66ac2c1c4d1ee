/*
 * Once the tabs service connects, asks it to warm up and then unbinds at once, so the binding
 * lasts only for that one call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class CustomTabsConnection extends TabsServiceConnection {
	public final Context context;

	public CustomTabsConnection(Context context) {
		this.context = context;
	}

	@Override
	public final void onCustomTabsServiceConnected(ComponentName name, TabsClient client) {
		try {
			client.service.warmup(0L);
		} catch (RemoteException e) {
		}

		Context ownerContext = this.context;
		ownerContext.unbindService(this);
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
	}
}

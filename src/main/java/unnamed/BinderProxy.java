/*
 * Wraps an IBinder so it can act as an IInterface; asBinder returns it unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements RemoteInterface, IInterface {
	public final IBinder binder;

	public BinderProxy(IBinder binderProxy) {
		this.binder = binderProxy;
	}

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}
}

/*
 * Turns an Android IBinder into an object of the implementer's choosing through one method.
 */
package unnamed;

import android.os.IBinder;

public interface BinderConverter {
    Object fromBinder(IBinder iBinder);
}

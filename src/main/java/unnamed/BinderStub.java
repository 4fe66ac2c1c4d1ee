/*
 * Binder subclass that also implements RemoteInterface, with a public version constant of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
    public static final int version = 0;
}

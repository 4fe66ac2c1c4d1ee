/*
 * Binder interface whose descriptor is built by turning dollar signs into dots.
 */
package unnamed;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}

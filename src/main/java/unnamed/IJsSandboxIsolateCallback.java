/*
 * Binder interface type whose descriptor is built by replacing every '$' with '.'.
 */
package unnamed;

import android.os.IInterface;

public interface IJsSandboxIsolateCallback extends IInterface {
    public static final String DESCRIPTOR = "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolateCallback".replace('$', '.');
}

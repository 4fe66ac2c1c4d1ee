/*
 * Declares the Binder interface descriptor, built by turning each '$' in the name into '.'.
 */
package unnamed;

import android.os.IInterface;

public interface JsSandboxIsolateClientInterface extends IInterface {
  public static final String DESCRIPTOR =
    "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolateClient".replace('$', '.');
}

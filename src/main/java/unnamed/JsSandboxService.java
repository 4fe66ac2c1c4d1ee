package unnamed;

import android.os.IInterface;

public interface JsSandboxService extends IInterface {
    // Binder interface descriptor; '$' stands in for '.'.
    String DESCRIPTOR_NAME =
            "org$chromium$android_webview$js_sandbox$common$IJsSandboxService".replace('$', '.');
}

/* Stand-in for Firebase Crashlytics (shrunk, renamed): receives analytics events as breadcrumbs. */
package unnamed;

import android.os.Bundle;

public interface BreadcrumbReceiver {
    boolean isDisabled();

    void registerBreadcrumbReceiver(BreadcrumbSource logger);

    void logFirebaseEvent(Bundle eventParams, String eventName);
}

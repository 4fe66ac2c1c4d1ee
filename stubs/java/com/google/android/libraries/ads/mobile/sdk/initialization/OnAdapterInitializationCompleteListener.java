/* Stand-in for the Google Mobile Ads SDK (next-gen): the listener told when initialization ends. */
package com.google.android.libraries.ads.mobile.sdk.initialization;

import unnamed.db1;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete(db1 initializationStatus);
}

/* Stand-in for the Google Mobile Ads SDK (next-gen): the listener told when the ad inspector
 * closes; the error is null when it opened and closed normally. */
package com.google.android.libraries.ads.mobile.sdk.common;

import unnamed.p5;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(p5 error);
}
